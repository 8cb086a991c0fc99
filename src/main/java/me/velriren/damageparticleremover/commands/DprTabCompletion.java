/*
 * Completes the first /dpr argument with whichever of info, reload, enable and disable start with
 * its lowercased text: "RE" gives [reload], an empty word gives all four, and any second argument
 * gives [].
 */
package me.velriren.damageparticleremover.commands;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class DprTabCompletion implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        return Stream.of("info", "reload", "enable", "disable")
                .filter(word -> args.length == 1 && word.startsWith(args[0].toLowerCase()))
                .collect(Collectors.toList());
    }
}
