// Stands in for Bukkit's JavaPlugin: its server and its config under plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private final Path file = Paths.get("plugins", getClass().getSimpleName(), "config.yml");
	private final FileConfiguration config = new FileConfiguration();

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public void saveDefaultConfig() {
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			if (Files.notExists(file)) {
				Files.createDirectories(file.getParent());
				Files.copy(in, file);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		try (InputStream in = Files.newInputStream(file)) {
			config.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Stays empty until reloadConfig runs, unlike Bukkit, whose getConfig loads the file on first
	 * call.
	 */
	public FileConfiguration getConfig() {
		return config;
	}
}
