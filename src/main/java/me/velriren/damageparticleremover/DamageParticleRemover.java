/*
 * Plugin entry point that refuses to start on server versions it does not recognise and otherwise
 * wires up the particle listener and the dpr command. On enable, setupManager decides
 * compatibility from the server's implementation package; a failure disables the plugin before
 * anything is registered. A success registers DamageParticleBreak, the command executor and the
 * tab completer, then hands UpdateChecker a callback that compares the reported latest version
 * with this plugin's own. On disable it only prints a console message.
 */
package me.velriren.damageparticleremover;

import me.velriren.damageparticleremover.commands.DprCommand;
import me.velriren.damageparticleremover.commands.DprTabCompletion;
import me.velriren.damageparticleremover.events.DamageParticleBreak;
import me.velriren.damageparticleremover.utils.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class DamageParticleRemover extends JavaPlugin {

    @Override
    public void onEnable() {
        // Plugin startup logic
        if(!setupManager()) {
            Logger.log(Logger.LogLevel.ERROR,"Failed to setup Dpr! Running non-compatible version!");
            // Disabling here and returning means no listener or command is attached on an
            // unrecognised server.
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        // This listener acts on this plugin's own PluginEnableEvent, which the server fires after
        // onEnable returns, so registering it here lets it install the packet filter.
        getServer().getPluginManager().registerEvents(new DamageParticleBreak(), this);
        getCommand("dpr").setExecutor(new DprCommand());
        getCommand("dpr").setTabCompleter(new DprTabCompletion());
        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "[DamageParticleRemover]: Plugin is enable!");


        new UpdateChecker(this, 95506).getLatestVersion(version -> {
            String pluginversion = this.getDescription().getVersion();
            // A plain case-insensitive string match: "1.2" against "1.2" logs up to date, while
            // any other string, older or newer, is reported as available.
            if (this.getDescription().getVersion().equalsIgnoreCase(version)){
                Logger.log(Logger.LogLevel.SUCCESS, "is up to date.");
            }else{
                Logger.log(Logger.LogLevel.INFO, "Version " + version + " is now available (current " + pluginversion + ")");
            }
        });
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        getServer().getConsoleSender().sendMessage(ChatColor.RED + "[DamageParticleRemover]: Plugin is disabled!");
    }
    /**
     * Takes the fourth dot-separated segment of the server class's package, e.g. "v1_18_R2" from a
     * package like org.bukkit.craftbukkit.v1_18_R2. It returns true only for the listed 1.13 to
     * 1.19 revisions, and false when the package has fewer than four segments.
     */
    private boolean setupManager() {
        String sversion = "N/A";
        Integer version_check = null;
        try {
            sversion = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
        }catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
        if(sversion.equals("v1_19_R1")) {
            version_check = 1;
        }else if(sversion.equals("v1_18_R1") || sversion.equals("v1_18_R2")) {
            version_check = 1;
        }else  if (sversion.equals("v1_17_R1")) {
            version_check = 1;
        } else if (sversion.equals("v1_16_R1") ||
                sversion.equals("v1_16_R2") ||
                sversion.equals("v1_16_R3")) {
            version_check = 1;
        } else if (sversion.equals("v1_15_R1")) {
            version_check = 1;
        } else if (sversion.equals("v1_14_R1")) {
            version_check = 1;
        } else if(sversion.equals("v1_13_R1") || sversion.equals("v1_13_R2")) {
            version_check = 1;
        }
        // version_check stays null when no branch matched, which marks the version as unsupported.
        return version_check != null;
    }
}
