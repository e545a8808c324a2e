/*
 * Runs the Cores plugin end to end. Each test starts a separate server JVM in a temporary folder,
 * writes a script of console commands to it, and checks the printed output and the YAML files the
 * plugin writes. Most tests build the map with ARENA through game, and many start a round with
 * ROUND. run returns only once the server closes its output.
 */
package de.elrotia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;

public class CoresTest {

	/**
	 * Places four beacons. An op named Admin then records the lobby spawn where it joins, the red
	 * spawn at 100 64 0 and the blue spawn at -100 64 0. Admin also records each core while
	 * standing on it: red at x 110, blue at x -110, core 1 at z -10 and core 2 at z 10.
	 */
	static final String ARENA = lines("setblock 110 63 -10 BEACON", "setblock 110 63 10 BEACON", "setblock -110 63 -10 BEACON", "setblock -110 63 10 BEACON",
			"join Admin", "op Admin", "chat Admin /cores setspawn lobby",
			"tp Admin 100 64 0", "chat Admin /cores setspawn red", "tp Admin -100 64 0", "chat Admin /cores setspawn blue",
			"tp Admin 110 64 -10", "chat Admin /cores setcore red 1", "tp Admin 110 64 10", "chat Admin /cores setcore red 2",
			"tp Admin -110 64 -10", "chat Admin /cores setcore blue 1", "tp Admin -110 64 10", "chat Admin /cores setcore blue 2", "quit Admin");

	/**
	 * An op named A forces the start, and the wait of 240 lets the round begin, as the start test
	 * shows with the same steps.
	 */
	static final String ROUND = lines("op A", "chat A /start", "wait 240");

	/**
	 * Each command, the last one included, ends in a newline so that it is read as a full console
	 * line.
	 */
	static String lines(String... lines) {
		return String.join("\n", lines) + "\n";
	}

	/**
	 * Closing the console stream after writing the script gives the server end of input. The \A
	 * delimiter then reads the whole merged output as one token, and no output gives an empty
	 * string.
	 */
	static String run(File dir, String script) throws Exception {
		Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"), "org.bukkit.craftbukkit.Main")
				.directory(dir).redirectErrorStream(true).start();
		try (OutputStream console = server.getOutputStream()) {
			console.write(script.getBytes(StandardCharsets.UTF_8));
		}
		try (Scanner output = new Scanner(server.getInputStream(), "UTF-8")) {
			return output.useDelimiter("\\A").hasNext() ? output.next() : "";
		}
	}

	/**
	 * Creates plugins/Cores if needed, overwrites any config already there with the map Arena, and
	 * returns dir so calls can chain.
	 */
	static File mapSet(File dir) throws Exception {
		File config = new File(dir, "plugins/Cores/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), lines("Prefix: '&8[&3Cores&8] &7'", "Map: Arena").getBytes(StandardCharsets.UTF_8));
		return dir;
	}

	static String game(String script) throws Exception {
		return run(mapSet(Files.createTempDirectory("cores").toFile()), ARENA + script);
	}

	@Test
	public void refusesThePlaceholderMapAndEnablesOnceItIsSet() throws Exception {
		File dir = Files.createTempDirectory("cores").toFile();
		String refused = run(dir, "");
		assertTrue(refused.contains("[Server] [Cores] Cores konnte aufgrund fehlender Informationen nicht aktiviert werden."));
		assertFalse(refused.contains("MOTD"));
		assertTrue(new String(Files.readAllBytes(new File(dir, "plugins/Cores/config.yml").toPath()), StandardCharsets.UTF_8).contains("Map: Trage hier den Mapnamen ein"));
		String enabled = run(mapSet(dir), "");
		assertTrue(enabled.contains("[Server] MOTD: LOBBY;\n"));
		assertTrue(enabled.contains("[Server] [Cores] Das Plugin Cores wurde erfolgreich aktiviert."));
		assertTrue(enabled.contains("[Server] Game rule showDeathMessages is now false"));
	}

	@Test
	public void coresCommandSetsSpawnsAndCores() throws Exception {
		File dir = mapSet(Files.createTempDirectory("cores").toFile());
		String out = run(dir, ARENA + lines("join Admin", "op Admin", "chat Admin /cores", "chat Admin /cores setspawn green",
				"chat Admin /cores setcore green 1", "chat Admin /cores setcore red 3", "join B", "chat B /cores", "chat B /cores setspawn red"));
		String spawns = new String(Files.readAllBytes(new File(dir, "plugins/Cores/spawns.yml").toPath()), StandardCharsets.UTF_8);
		assertTrue(spawns.contains(lines("    red:", "      X: 100.0", "      Y: 64.0", "      Z: 0.0", "      World: world")));
		assertTrue(spawns.contains(lines("    blue:", "      '1':", "        X: -110.0", "        Y: 63.0", "        Z: -10.0")));
		assertTrue(out.contains("[Admin] [Cores] Du hast den 2. Core für blue erfolgreich gesetzt."));
		assertTrue(out.contains("[Admin] [Cores] /cores setcore [red/blue] [1/2]"));
		assertTrue(out.contains("[Admin] [Cores] Es gibt keinen Spawn mit diesem Namen."));
		assertTrue(out.contains("[Admin] [Cores] Diese Team exestiert nicht."));
		assertTrue(out.contains("[Admin] [Cores] Die Zahl 3 ist kein gültiger Wert."));
		assertTrue(out.contains("[B] [Cores] Dieses Plugin (•\ufffd? Cores) wurde von Plugindev programmiert."));
		assertFalse(out.contains("[B] [Cores] Befehle"));
	}

	@Test
	public void joinAndTeamMenu() throws Exception {
		String out = game(lines("join A", "look A", "rightclick A", "look A", "click A 0", "rightclick A", "look A", "click A 0", "click A 8",
				"pex user A group set Premium", "join B", "join C", "join D", "rightclick B", "click B 0", "rightclick C", "click C 0", "rightclick D", "click D 0", "rightclick A", "click A 0", "look A"));
		assertTrue(out.contains("[look A] inventory container.inventory | 0: 1 BEACON &b•&3\ufffd? &3Team auswählen"));
		assertTrue(out.contains("[look A] open &b•&3\ufffd? &3Cores &8▎ &7Teamauswahl | 0: 1 WOOL:14 &4•&c\ufffd? &cTeam Rot | 8: 1 WOOL:11"));
		assertTrue(out.contains("[A] [Cores] Du bist dem Roten Team beigetreten."));
		assertTrue(out.contains("&cTeam Rot [&8» &cA] | 8"));
		assertTrue(out.contains("[A] [Cores] Du bist bereits im Roten Team."));
		assertTrue(out.contains("[A] [Cores] Du bist dem Blauen Team beigetreten."));
		assertTrue(out.contains("[D] [Cores] Du bist dem Roten Team beigetreten."));
		assertTrue(out.contains("[A] [Cores] Das Team Rot ist bereits voll."));
		assertTrue(out.contains("[look A] prefix &6Prem &8\ufffd? &7"));
	}

	@Test
	public void startShortensTheCountdownAndStartsTheRound() throws Exception {
		String out = game(lines("join A", "op A", "chat A /start", "join B", "chat B /start", "chat A /start", "wait 240", "look A", "look B"));
		assertTrue(out.contains("[A] [Cores] Es werden 4 Spieler benötigt, damit du das Spiel starten kannst."));
		assertTrue(out.contains("[B] [Cores] Du kannst mit deinem aktuellen Rang das Spiel nicht starten."));
		assertTrue(out.contains("[B] [Cores] Das Spiel startet in 10 Sekunden."));
		assertTrue(out.contains("[Server] MOTD: INGAME;"));
		assertTrue(out.contains("[look A] world 100.0 64.0 0.0, SURVIVAL, health 20.0, level 0\n[look A] inventory container.inventory\n"));
		assertTrue(out.contains("[look B] world -100.0 64.0 0.0, SURVIVAL"));
		assertTrue(out.contains("[look B] prefix &b█"));
		assertTrue(out.contains("8 &4•&c\ufffd? &cTeam Rot | 7 &a\ufffd?\ufffd &8▎ &cLeftCore | 6 &a\ufffd?\ufffd &8▎ &cRightCore | 5 &0 | 4 &3•&b\ufffd? &bTeam Blau | 3 &a"));
	}

	@Test
	public void chatFollowsThePhase() throws Exception {
		String out = game(lines("join A", "join B", "join C", "pex user B group set Owner", "chat B hallo", "chat C 100%", ROUND, "chat A hi 100%", "chat B @a hallo"));
		assertTrue(out.contains("[A] Owner \ufffd? B » hallo\n"));
		assertTrue(out.contains("[A] C » 100%\n"));
		assertTrue(out.contains("[C] Team ▎ A » hi 100%\n"));
		assertFalse(out.contains("[B] Team ▎ A"));
		assertTrue(out.contains("[C] Alle ▎ B »  hallo\n"));
	}

	@Test
	public void coresAndSpawnsAreProtectedInSurvival() throws Exception {
		String out = game(lines("join A", "join B", "setblock 110 63 8 STONE", ROUND, "break A 110 63 8", "place A 110 64 8 STONE",
				"break A 100 63 0", "place A 100 64 1 STONE", "break A 110 63 -10", "break B 110 63 -10",
				"gamemode B CREATIVE", "break B -110 63 10", "gamemode B SURVIVAL", "break A -110 63 10"));
		assertTrue(out.contains("[A] [Cores] In der nähe eines Cores dürfen keine Blöcke abgebaut werden."));
		assertTrue(out.contains("[A] [Cores] In der nähe eines Cores dürfen keine Blöcke platziert werden."));
		assertTrue(out.contains("[A] [Cores] In der nähe eines Spawns dürfen keine Blöcke abgebaut werden."));
		assertTrue(out.contains("[A] [Cores] In der nähe eines Spawns dürfen keine Blöcke platziert werden."));
		assertTrue(out.contains("[A] [Cores] Du darfst deinen eigenen Core nicht abbauen."));
		assertTrue(out.contains("[A] [Cores] Der Rote LeftCore wurde von B ausgelöscht."));
		assertFalse(out.contains("[B] [Cores] Du darfst"));
		assertFalse(out.contains("Der Blaue RightCore"));
	}

	@Test
	public void roundEndsWhenBothCoresOfATeamAreBroken() throws Exception {
		String out = game(lines("join A", "join B", ROUND, "dig A -110 63 -10", "wait 20", "look B", "break A -110 63 -10", "break A -110 63 10",
				"wait 100", "look A", "wait 300", "look A"));
		assertTrue(out.contains("[B] [Cores] Euer LeftCore wird angegriffen."));
		assertTrue(out.contains("| 3 &6\ufffd?\ufffd &8▎ &bLeftCore | 2 &a"));
		assertTrue(out.contains("[B] [Cores] Der Blaue RightCore wurde von A ausgelöscht."));
		assertTrue(out.contains("[B] Title times 10 45 10\n[B] Title Rot\n[B] Subtitle hat das Spiel gewonnen.\n[B] [Cores] Das Team Rot hat die Runde gewonnen."));
		assertTrue(out.contains("[Server] MOTD: RESTARTING;"));
		assertTrue(out.contains("[look A] world 0.5 64.0 0.5, ADVENTURE, health 20.0, level 0"));
		assertTrue(out.contains("[B] [Cores] Der Server startet in 0 Sekunden new.\n[Server] Stopping the server"));
		assertFalse(out.substring(out.indexOf("Stopping the server")).contains("[look A]"));
	}

	@Test
	public void friendlyFireIsCancelled() throws Exception {
		String out = game(lines("join A", "join B", "join C", ROUND, "hit A C 5", "hit A B 5", "look C", "look B"));
		assertTrue(out.contains("[look C] world 100.0 64.0 0.0, SURVIVAL, health 20.0"));
		assertTrue(out.contains("[look B] world -100.0 64.0 0.0, SURVIVAL, health 15.0"));
	}

	@Test
	public void deathIsAnnouncedAndRespawnsAtTheTeamSpawn() throws Exception {
		String out = game(lines("join A", "join B", ROUND, "tp B 0 64 0", "hit A B 20", "look B"));
		assertTrue(out.contains("[A] [Cores] B wurde von A getötet.\n[B] [Cores] B wurde von A getötet."));
		assertTrue(out.contains("[look B] world -100.0 64.0 0.0, SURVIVAL, health 20.0"));
	}

	@Test
	public void lastPlayerOfATeamLeavingEndsTheRound() throws Exception {
		String out = game(lines("join E", "rightclick E", "click E 0", "quit E", "join A", "rightclick A", "look A", "join B", "join C", ROUND, "quit B"));
		assertTrue(out.contains("&cTeam Rot | 8"));
		assertTrue(out.contains("[A] [Cores] Der Spieler B hat das Spiel verlassen."));
		assertTrue(out.contains("[C] [Cores] Das Team Rot hat die Runde gewonnen."));
	}
}
