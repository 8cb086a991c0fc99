// Bukkit stand-in.
package org.bukkit;

public enum Particle { CRIT, DAMAGE_INDICATOR }
