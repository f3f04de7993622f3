/*
 * Stores the operator's current location as the lobby spawn of one existing game via the settings
 * manager, separately from the main lobby set by the setlobby command. The game ID must parse as
 * an int and belong to a game held by the game manager.
 */
package com.rc.gmt.cmds;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;
import com.rc.gmt.GuessMyThing;
import com.rc.gmt.SettingsManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class SetGameLobby implements SubCommand
{
    @Override
    public boolean onCommand(Player player, String[] args)
    {
        if (player.isOp())
        {
            // Extra arguments match neither branch, so nothing is sent.
            if (args.length == 1)
            {
                try
                {
                    // Values beyond the int range, such as 3000000000, also fail here and are
                    // reported as not a number.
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
                // Once the game is known to exist, only its id is used; the stored location is
                // wherever the player stands now.
                SettingsManager.getInstance().setGameLobbySpawn(id, player.getLocation());
                player.sendMessage(GuessMyThing.prefix + ChatColor.GREEN + "Successfully set game lobby for game " + id + "!");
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
        return ChatColor.GRAY + "/gmt setgamelobby <ID> - " + ChatColor.YELLOW + "Set the lobby for a game";
    }
}
