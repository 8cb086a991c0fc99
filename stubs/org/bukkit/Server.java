// Bukkit stand-in.
package org.bukkit;

import org.bukkit.command.*;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    ConsoleCommandSender getConsoleSender();

    String getBukkitVersion();

    PluginCommand getPluginCommand(String name);
}
