// Bukkit stand-in.
package org.bukkit.event.server;

import org.bukkit.event.*;
import org.bukkit.plugin.Plugin;

/**
 * Lacks the static getHandlerList that Bukkit needs to listen for it.
 */
public class PluginEnableEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final Plugin plugin;

    public PluginEnableEvent(Plugin plugin) { this.plugin = plugin; }

    public Plugin getPlugin() { return plugin; }

    public HandlerList getHandlers() { return handlers; }
}
