// Stand-in for the Bukkit 1.8.8 API, enough for LobbyFriends to run; not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection {
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfiguration() {
        defaults = new MemorySection() {
        };
    }

    public void addDefault(String path, Object value) {
        defaults.set(path, value);
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public void save(File file) throws IOException {
        // Copies missing defaults into this section itself before writing, whereas Bukkit leaves
        // the stored values unchanged and only includes the defaults in what it writes.
        if (options.copyDefaults()) {
            for (String path : defaults.getKeys(true)) {
                Object v = defaults.get(path);
                if (!(v instanceof MemorySection) && raw(path) == null) {
                    set(path, v);
                }
            }
        }
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    public abstract String saveToString();

    public abstract void loadFromString(String contents);
}
