// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	public static class Options { public void copyDefaults(boolean copy) {} }

	Path file;
	Map<String, Object> values;

	public FileConfiguration(Path file) throws IOException {
		this.file = file;
		values = Files.exists(file) ? new Yaml().load(Files.readString(file)) : new LinkedHashMap<>();
	}

	public Options options() { return new Options(); }
	/**
	 * Keeps dotted paths as flat keys, where Bukkit nests them into sections.
	 */
	public void set(String path, Object value) { values.put(path, value); }
	public double getDouble(String path) { return values.get(path) instanceof Number number ? number.doubleValue() : 0; }
	public String getString(String path) { return (String) values.get(path); }

	public void save() {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dumpAsMap(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
