/*
 * Handles /dpr by looking up version and config text first, then acting on a single argument:
 * info, reload, enable or disable. Player senders pass permission checks before anything runs,
 * while console senders are not checked at all. Enable, disable and reload fire
 * RemoveParticlesOnCommand so DamageParticleBreak updates its filter flag at once; enable and
 * disable also persist plugin-enable to the config file. Every path returns true, so Bukkit never
 * prints the command's usage text.
 */
package me.velriren.damageparticleremover.commands;

import me.velriren.damageparticleremover.events.RemoveParticlesOnCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class DprCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // These lookups run on every invocation before any argument is examined; the versions feed
        // only the info output, and pluginname feeds only the reload reply.
        String pluginversion = Bukkit.getPluginManager().getPlugin("DamageParticleRemover").getDescription().getVersion();
        String protocollibversion = Bukkit.getPluginManager().getPlugin("ProtocolLib").getDescription().getVersion();
        String pluginname = Bukkit.getPluginManager().getPlugin("DamageParticleRemover").getDescription().getName();
        Plugin Dpr = Bukkit.getPluginManager().getPlugin("DamageParticleRemover");

        String mcversion = Dpr.getServer().getBukkitVersion();


        // Read as a string for display, so info shows the config text as written, e.g. "true".
        String pluginenable = Dpr.getConfig().getString("plugin-enable");
        // Prefix and the message texts may contain '&' colour codes, which are converted when each
        // message is sent.
        String Prefix = Dpr.getConfig().getString("prefix");
        String PluginDisableText = Dpr.getConfig().getString("pluginDisableText");
        String PluginEnableText = Dpr.getConfig().getString("pluginEnableText");
        String PermError = Dpr.getConfig().getString("permError");

        if (sender instanceof Player) {
            Player player = (Player) sender;
            // This outer gate admits only dpr.info or dpr.*, so a player holding only dpr.use or
            // dpr.reload gets the permission error text.
            if (player.hasPermission("dpr.info") || player.hasPermission("dpr.*") || player.hasPermission("dpr.*")) {
                if (args.length == 0) {
                    player.sendMessage("You did not provide any arguments when running the command. Try again.");
                    player.sendMessage("Example: /dpr <args>");
                } else if(args.length == 1) {
                    String word = args[0];
                    // If a recognised word's inner permission check fails, nothing is sent and
                    // control reaches the outer return true.
                    if (word.equalsIgnoreCase("info")){
                        if (player.hasPermission("dpr.info") || player.hasPermission("dpr.*")) {
                            player.sendMessage("");
                            player.sendMessage(ChatColor.GOLD + "DamageParticleRemover Version: " + ChatColor.GREEN + pluginversion);
                            player.sendMessage(ChatColor.GOLD + "ProtocolLib Version: " + ChatColor.GREEN + protocollibversion);
                            player.sendMessage(ChatColor.GOLD + "MC Version: " + ChatColor.GREEN + mcversion);
                            player.sendMessage(ChatColor.GOLD + "Plugin Enable: " + ChatColor.DARK_PURPLE + pluginenable);
                            player.sendMessage("");
                            return true;
                        }
                    }
                    else if(word.equalsIgnoreCase("reload")) {
                        if (player.hasPermission("dpr.reload") || player.hasPermission("dpr.*")) {
                            // reloadConfig rereads config.yml from disk before the flag is taken
                            // from it.
                            Dpr.reloadConfig();
                            Dpr.getConfig();
                            Boolean IsEnable = Dpr.getConfig().getBoolean("plugin-enable");

                            // Sends the reloaded flag to DamageParticleBreak, so filtering follows
                            // the edited file without a restart.
                            Bukkit.getServer().getPluginManager().callEvent(new RemoveParticlesOnCommand(IsEnable));
                            player.sendMessage(ChatColor.GREEN + pluginname + " reloaded successfully");
                            return true;
                        }
                    }
                    else if(word.equalsIgnoreCase("enable")) {
                        if (player.hasPermission("dpr.use") || player.hasPermission("dpr.*")) {

                            // The event changes the listener's flag immediately; the set and save
                            // that follow make the choice last across reloads and restarts.
                            Bukkit.getServer().getPluginManager().callEvent(new RemoveParticlesOnCommand(true));
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',  Prefix + PluginEnableText));
                            Dpr.getConfig().set("plugin-enable", true);
                            Dpr.saveConfig();
                            return true;
                        }
                    }
                    else if(word.equalsIgnoreCase("disable")){
                        if (player.hasPermission("dpr.use") || player.hasPermission("dpr.*")) {

                            Bukkit.getServer().getPluginManager().callEvent(new RemoveParticlesOnCommand(false));
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',  Prefix + PluginDisableText));
                            Dpr.getConfig().set("plugin-enable", false);
                            Dpr.saveConfig();
                            return true;
                        }
                    }
                } else {
                    // Reached with two or more arguments.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "You did not provide any arguments when running the command. Try again."));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "Example: /dpr <args>"));
                }
            } else {
                // Permission failure message, built from the configured prefix and permError text.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + PermError));
            }
            return true;
        }

        else {
            // Non-player sender, e.g. the console
            if(args.length == 1){
                // Console path: no permission checks, and a wrong argument count or an unknown
                // word produces no reply.
                String word = args[0];
                if (word.equalsIgnoreCase("info")){
                    sender.sendMessage(ChatColor.GOLD + "DamageParticleRemover Version: " + ChatColor.GREEN + pluginversion);
                    sender.sendMessage(ChatColor.GOLD + "ProtocolLib Version: " + ChatColor.GREEN + protocollibversion);
                    sender.sendMessage(ChatColor.GOLD + "MC Version: " + ChatColor.GREEN + mcversion);
                    sender.sendMessage(ChatColor.GOLD + "Plugin Enable: " + ChatColor.DARK_PURPLE + pluginenable);
                }
                else if(word.equalsIgnoreCase("reload")){
                    Dpr.reloadConfig();
                    Dpr.getConfig();
                    Boolean IsEnable = Dpr.getConfig().getBoolean("plugin-enable");

                    Bukkit.getServer().getPluginManager().callEvent(new RemoveParticlesOnCommand(IsEnable));
                    sender.sendMessage(ChatColor.GREEN + pluginname + " reloaded successfully");
                }
                else if(word.equalsIgnoreCase("enable")){

                    Bukkit.getServer().getPluginManager().callEvent(new RemoveParticlesOnCommand(true));
                    // Console replies use fixed text rather than the configured prefix and
                    // messages.
                    sender.sendMessage("[DamageParticleRemover] " + ChatColor.GREEN + "Enable");
                    Dpr.getConfig().set("plugin-enable", true);
                    Dpr.saveConfig();
                    return true;
                }
                else if(word.equalsIgnoreCase("disable")){

                    Bukkit.getServer().getPluginManager().callEvent(new RemoveParticlesOnCommand(false));
                    sender.sendMessage("[DamageParticleRemover] " + ChatColor.RED + "Disable");
                    Dpr.getConfig().set("plugin-enable", false);
                    Dpr.saveConfig();
                    return true;
                }
            }
        }
        // Reached by console info and reload, by unknown words, and by wrong argument counts.
        return true;
    }
}
