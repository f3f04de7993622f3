/*
 * Puts the calling player into an existing game chosen by numeric ID. It first checks that they
 * aren't already in a game, that the argument parses as an int and that a game with that ID
 * exists.
 */
package com.rc.gmt.cmds;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;
import com.rc.gmt.GuessMyThing;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Join implements SubCommand
{
    @Override
    public boolean onCommand(Player player, String[] args)
    {
        // Two or more arguments match neither branch, so nothing is sent and the method still
        // returns true.
        if (args.length == 1)
        {
            if (GameManager.getInstance().getPlayerGame(player) != null)
            {
                player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "You are already in a game!");

                return true;
            }
            try
            {
                // Parsed here only as a test; values outside the int range, such as 99999999999,
                // also throw and are reported as not a number.
                Integer.parseInt(args[0]);
            }
            catch (NumberFormatException ex)
            {
                player.sendMessage(GuessMyThing.prefix + ChatColor.RED + args[0] + " isn't a number!");

                return true;
            }
            int id = Integer.parseInt(args[0]);
            Game game = GameManager.getInstance().getGame(id);
            if (game == null)
            {
                player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "A game with the ID " + args[0] + " doesn't exist!");

                return true;
            }
            game.addPlayer(player);
        }
        else if (args.length == 0)
        {
            player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "Please specify a game to join!");

            return true;
        }

        return true;
    }

    @Override
    public String help(Player p)
    {
        return ChatColor.GRAY + "/gmt join <ID> - " + ChatColor.YELLOW + "Join a game";
    }
}
