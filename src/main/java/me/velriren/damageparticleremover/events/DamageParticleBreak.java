/*
 * Suppresses damage indicator particles by cancelling outgoing world-particle packets while a
 * shared flag is set. When this plugin's PluginEnableEvent arrives, it writes config defaults to
 * disk, seeds the flag from plugin-enable and registers a ProtocolLib packet listener.
 * RemoveParticlesOnCommand events then overwrite the flag, and the listener reads it on each
 * packet.
 */
package me.velriren.damageparticleremover.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.Plugin;

public class DamageParticleBreak implements Listener {
    Plugin Dpr = Bukkit.getPluginManager().getPlugin("DamageParticleRemover");
    boolean Plugin_enable;

    @EventHandler
    public void onDamageParticleBreak(PluginEnableEvent event) {
        // Only this plug-in's own start registers the listener.
        if (event.getPlugin() != Dpr)
            return;
        // Combined with saveConfig, this writes any bundled default keys missing from config.yml,
        // so plugin-enable is present before it is read.
        Dpr.getConfig().options().copyDefaults(true);
        Dpr.saveConfig();
        // The flag starts from the config; RemoveParticlesOnCommand changes it later.
        Plugin_enable = Dpr.getConfig().getBoolean("plugin-enable");
        ProtocolManager manager = ProtocolLibrary.getProtocolManager();

        manager.addPacketListener(new PacketAdapter(Dpr, ListenerPriority.HIGH, PacketType.Play.Server.WORLD_PARTICLES) {
            @Override
            public void onPacketSending(PacketEvent event) {
                PacketContainer packet = event.getPacket();
                if (event.getPacketType() != PacketType.Play.Server.WORLD_PARTICLES)
                    return;

                // Only the first particle field is checked. Passing the flag instead of true means
                // that with the flag false, a damage indicator packet is marked as not cancelled.
                if (packet.getNewParticles().read(0).getParticle() == Particle.DAMAGE_INDICATOR) {
                    event.setCancelled(Plugin_enable);
                }
            }
        });
    }

    @EventHandler
    public void onRemoveParticlesOnCommand(RemoveParticlesOnCommand event) {
        // Enable, disable and reload all arrive here; the packet listener picks up the new value
        // on the next particle packet.
        Plugin_enable = event.isEnable();
    }
}
