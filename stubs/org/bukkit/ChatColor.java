// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
    DARK_PURPLE('5'), GOLD('6'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) { this.code = code; }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Replaces every such char; Bukkit replaces only those before a colour code.
        return textToTranslate.replace(altColorChar, '\u00a7');
    }

    public String toString() { return "\u00a7" + code; }
}
