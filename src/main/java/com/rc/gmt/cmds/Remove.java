/*
 * Deletes a game by numeric ID for operators. The argument must parse as an int and name an
 * existing game before the game manager is asked to remove it, and each outcome is reported in
 * chat.
 */
package com.rc.gmt.cmds;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;
import com.rc.gmt.GuessMyThing;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Remove implements SubCommand
{
    @Override
    public boolean onCommand(Player player, String[] args)
    {
        if (player.isOp())
        {
            // With two or more arguments neither branch runs, so the player gets no message and
            // the method returns true.
            if (args.length == 1)
            {
                try
                {
                    // This parse only validates; the value is parsed again below.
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
                    // This and the success message print the parsed id, so an argument like 007 is
                    // echoed back as 7.
                    player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "A game with the ID " + id + " doesn't exist!");

                    return true;
                }
                GameManager.getInstance().removeGame(id);
                player.sendMessage(GuessMyThing.prefix + ChatColor.GREEN + "Successfully removed game " + id + "!");
            }
            else if (args.length == 0)
            {
                player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "Please specify a game to remove!");

                return true;
            }

            return true;
        }
        player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "You don't have permission to use that command!");

        return true;
    }

    @Override
    public String help(Player p)
    {
        return ChatColor.GRAY + "/gmt remove <ID> - " + ChatColor.YELLOW + "Remove a game";
    }
}
