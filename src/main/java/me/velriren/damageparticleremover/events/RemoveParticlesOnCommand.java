/*
 * A Bukkit event holding one boolean fixed at construction; getHandlers and the static
 * getHandlerList return the same shared HandlerList, as Bukkit requires of each event class for
 * listeners to be registered for it.
 */
package me.velriren.damageparticleremover.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

// Called by /dpr with the new plugin-enable flag.
public class RemoveParticlesOnCommand extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final boolean IsEnable;

    public RemoveParticlesOnCommand(boolean IsEnable) {
        this.IsEnable = IsEnable;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
