// Bukkit stand-in; the config is plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private FileConfiguration config;

    // Called by the stand-in server before onEnable.
    public void init(PluginDescriptionFile description) { this.description = description; }

    public void onEnable() {}

    public void onDisable() {}

    public PluginDescriptionFile getDescription() { return description; }

    public Server getServer() { return Bukkit.getServer(); }

    public PluginCommand getCommand(String name) { return getServer().getPluginCommand(name); }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() { config = new FileConfiguration(configFile(), getClass().getResourceAsStream("/config.yml")) {}; }

    /**
     * Uses the field directly, so it fails before any load; Bukkit's goes through getConfig.
     */
    public void saveConfig() { config.save(configFile()); }

    private File configFile() { return new File("plugins/" + description.getName(), "config.yml"); }
}
