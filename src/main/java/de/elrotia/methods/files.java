/*
 * Writes a configuration to a file, printing the stack trace rather than throwing if the save
 * fails.
 */
package de.elrotia.methods;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;

public class files {

	public static void savespawnYml(FileConfiguration cfg, File file) {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
