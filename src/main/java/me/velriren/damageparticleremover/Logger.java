/*
 * Writes messages to the server console, each led by its level's colour code and the plug-in's
 * bracketed name, so an ERROR line starts with §c[DamageParticleRemover]: before the text.
 */
package me.velriren.damageparticleremover;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Logger {

    public enum LogLevel {
        ERROR(ChatColor.RED), SUCCESS(ChatColor.GREEN), INFO(ChatColor.GOLD);

        private final ChatColor color;

        LogLevel(ChatColor color) {
            this.color = color;
        }
    }

    public static void log(LogLevel level, String message) {
        Bukkit.getConsoleSender().sendMessage(level.color + "[DamageParticleRemover]: " + message);
    }
}
