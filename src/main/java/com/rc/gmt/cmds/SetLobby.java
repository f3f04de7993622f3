/*
 * Lets an operator save their current location as the single main lobby through the settings
 * manager; it takes no game ID and ignores any arguments.
 */
package com.rc.gmt.cmds;

import com.rc.gmt.GuessMyThing;
import com.rc.gmt.SettingsManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class SetLobby implements SubCommand
{
    @Override
    public boolean onCommand(Player player, String[] args)
    {
        if (player.isOp())
        {
            SettingsManager.getInstance().setLobby(player.getLocation());
            player.sendMessage(GuessMyThing.prefix + ChatColor.GREEN + "Successfully set main lobby!");

            return true;
        }
        // Non-operators only get this message; both paths return true.
        player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "You don't have permission to use that command!");

        return true;
    }

    @Override
    public String help(Player p)
    {
        return ChatColor.GRAY + "/gmt setlobby - " + ChatColor.YELLOW + "Set the main lobby";
    }
}
