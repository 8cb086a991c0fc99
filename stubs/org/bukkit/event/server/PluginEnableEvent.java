// Bukkit stand-in.
package org.bukkit.event.server;

import org.bukkit.event.*;

public class PluginEnableEvent extends Event {
    private static final HandlerList handlers = new HandlerList();

    public HandlerList getHandlers() { return handlers; }
}
