// Bukkit stand-in.
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    PluginDescriptionFile getDescription();

    FileConfiguration getConfig();

    void reloadConfig();

    void saveConfig();

    Server getServer();
}
