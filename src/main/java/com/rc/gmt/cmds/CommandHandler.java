/*
 * Routes the /gmt command for players: the first argument, lower-cased, picks a registered
 * subcommand, which gets the remaining arguments. Console and other non-player senders are
 * refused. A missing or unknown name sends the help line of each subcommand, in registration
 * order.
 */
package com.rc.gmt.cmds;

import com.rc.gmt.GuessMyThing;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Runs /gmt NAME ARGS through the subcommand of that name, passing the arguments after the name.
 */
public class CommandHandler implements CommandExecutor
{
    /**
     * Keys are the lowercase names typed after /gmt. The linked map keeps insertion order, so the
     * constructor's order is the order of the help lines.
     */
    private Map<String, SubCommand> commands = new LinkedHashMap<String, SubCommand>();

    public CommandHandler()
    {
        // Each key must be lowercase, or the lower-cased lookup could never find it.
        commands.put("create", new Create());
        commands.put("join", new Join());
        commands.put("listgames", new ListGames());
        commands.put("remove", new Remove());
        commands.put("setdrawerspawn", new SetBuilderSpawn());
        commands.put("setgamelobby", new SetGameLobby());
        commands.put("setlobby", new SetLobby());
        commands.put("setspawn", new SetSpawn());
        commands.put("start", new Start());
        commands.put("stop", new Stop());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if (!(sender instanceof Player))
        {
            sender.sendMessage(GuessMyThing.prefix + ChatColor.RED + "This command is only for players!");

            // Returning true also stops Bukkit from sending the command's usage text.
            return true;
        }
        Player player = (Player) sender;
        // No subcommand, or one that doesn't exist, shows every help line
        if (args.length == 0 || !commands.containsKey(args[0].toLowerCase()))
        {
            for (SubCommand sub : commands.values())
            {
                player.sendMessage(sub.help(player));
            }

            return true;
        }

        // Drops the subcommand's name, so "/gmt join 1" hands ["1"] to Join; the subcommand's
        // return value goes back to Bukkit.
        return commands.get(args[0].toLowerCase()).onCommand(player, Arrays.copyOfRange(args, 1, args.length));
    }
}
