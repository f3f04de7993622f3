/*
 * Records the operator's current location as the builder spawn of an existing game through the
 * settings manager; the help text and reply call it the drawer spawn and the command
 * setdrawerspawn. The ID goes through the same checks as the other per-game commands: it must
 * parse as an int and match a game.
 */
package com.rc.gmt.cmds;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;
import com.rc.gmt.GuessMyThing;
import com.rc.gmt.SettingsManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class SetBuilderSpawn implements SubCommand
{
    @Override
    public boolean onCommand(Player player, String[] args)
    {
        if (player.isOp())
        {
            // Two or more arguments skip both branches and end silently with true.
            if (args.length == 1)
            {
                try
                {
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
                // The game lookup only confirms the game exists; the setting is keyed by the
                // parsed id and uses the player's position at the moment the command runs.
                SettingsManager.getInstance().setBuilderSpawn(id, player.getLocation());
                player.sendMessage(GuessMyThing.prefix + ChatColor.GREEN + "Successfully set drawer spawn for game " + id + "!");
            }
            else if (args.length == 0)
            {
                player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "Please specify a game!");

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
        return ChatColor.GRAY + "/gmt setdrawerspawn <ID> - " + ChatColor.YELLOW + "Set the drawer spawn for a game";
    }
}
