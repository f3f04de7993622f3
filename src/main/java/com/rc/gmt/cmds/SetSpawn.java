/*
 * Appends a player spawn point to an existing game. After the operator and ID checks, the player's
 * location is saved under the next spawn number, which comes from the settings manager's current
 * spawn count for that game.
 */
package com.rc.gmt.cmds;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;
import com.rc.gmt.GuessMyThing;
import com.rc.gmt.SettingsManager;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SetSpawn implements SubCommand
{
    @Override
    public boolean onCommand(Player player, String[] args)
    {
        if (!player.isOp())
        {
            player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "You don't have permission to use that command!");

            return true;
        }
        // Only the first argument is read; any after it are ignored.
        if (args.length == 0)
        {
            player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "Please specify a game for the spawn to be added!");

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
        int id = Integer.parseInt(args[0]);
        Game game = GameManager.getInstance().getGame(id);
        if (game == null)
        {
            player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "A game with the ID " + args[0] + " does not exist!");

            return true;
        }
        Location l = player.getLocation();
        // Numbers continue from the count, so a game with 3 spawns gets spawn 4, and a game with
        // none stored yet gets spawn 1.
        int i = SettingsManager.getInstance().getSpawnCount(id) + 1;
        SettingsManager.getInstance().setSpawn(id, i, l);
        // The confirmation echoes the chosen number so the operator can track how many spawns the
        // game has.
        player.sendMessage(GuessMyThing.prefix + ChatColor.GREEN + "Successfully set spawn " + i + " for game " + game.getID() + "!");

        return true;
    }

    @Override
    public String help(Player p)
    {
        return ChatColor.GRAY + "/gmt setspawn <ID> - " + ChatColor.YELLOW + "Set a spawn for a game";
    }
}
