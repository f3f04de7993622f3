/*
 * Ends a running game on an operator's request. The single argument must parse as an int and name
 * a game that the game manager knows and that reports itself as started; the game's stop method is
 * then called and success is confirmed.
 */
package com.rc.gmt.cmds;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;
import com.rc.gmt.GuessMyThing;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Stop implements SubCommand
{
    @Override
    public boolean onCommand(Player player, String[] args)
    {
        if (player.isOp())
        {
            // Covers both a missing argument and extra ones with the same message.
            if (args.length != 1)
            {
                player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "Please specify a game to stop!");

                return true;
            }
            try
            {
                Integer.parseInt(args[0]);
            }
            catch (NumberFormatException ex)
            {
                player.sendMessage(GuessMyThing.prefix + ChatColor.RED + args[0] + " isn't a number!");

                return true;
            }
            Game game = GameManager.getInstance().getGame(Integer.parseInt(args[0]));
            if (game != null)
            {
                // Games that exist but haven't started are refused, so stop is only called on
                // started games.
                if (!game.isStarted())
                {
                    player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "Game " + args[0] + " isn't currently started!");

                    return true;
                }
                game.stop();
                // Echoes the game's own ID rather than the raw argument.
                player.sendMessage(GuessMyThing.prefix + ChatColor.GREEN + "Stopped game " + game.getID() + "!");
            }
            else
            {
                player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "A game with the name " + args[0] + " doesn't exist!");
            }

            return true;
        }
        player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "You don't have permission to use that command!");

        return true;
    }

    @Override
    public String help(Player p)
    {
        return ChatColor.GRAY + "/gmt stop <ID> - " + ChatColor.YELLOW + "Stop a game";
    }
}
