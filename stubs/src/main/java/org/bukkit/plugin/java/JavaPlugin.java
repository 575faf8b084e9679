// Stand-in for the Bukkit 1.8.8 API, enough for LobbyFriends to run; not the real server.
package org.bukkit.plugin.java;

import java.io.InputStream;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private String name;

    public JavaPlugin() {
        // The name comes from the plugin.yml next to the plug-in's classes.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            // Falls back to the class name; Bukkit requires a plugin.yml.
            name = in == null ? getClass().getSimpleName() : String.valueOf(new Yaml().<Map<?, ?>>load(in).get("name"));
        } catch (Exception e) {
            name = getClass().getSimpleName();
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final String getName() {
        return name;
    }

    public PluginCommand getCommand(String name) {
        return Bukkit.getPluginCommand(name);
    }
}
