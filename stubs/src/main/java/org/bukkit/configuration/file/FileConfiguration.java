// Stands in for Bukkit's FileConfiguration: flat "key: value" lines, read by Properties.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties {

	public boolean getBoolean(String path) {
		return Boolean.parseBoolean(getProperty(path));
	}

	/**
	 * A missing key throws here; Bukkit returns 0.
	 */
	public double getDouble(String path) {
		return Double.parseDouble(getProperty(path));
	}
}
