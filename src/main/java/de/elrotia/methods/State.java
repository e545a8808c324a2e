/*
 * Game phases; the current phase is static and null until setState runs.
 */
package de.elrotia.methods;

public enum State {

	LOBBYPHASE, INGAME, RESTART;

	private static State currentState;

	public static void setState(State state) {
		currentState = state;
	}

	public static State getState() {
		return currentState;
	}
}
