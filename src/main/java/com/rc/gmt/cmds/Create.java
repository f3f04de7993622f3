/*
 * Handles the create subcommand: an operator gets a game arena built from their current selection
 * by the game manager, and anyone else gets a red permission message.
 */
package com.rc.gmt.cmds;

import com.rc.gmt.GameManager;
import com.rc.gmt.GuessMyThing;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Create implements SubCommand
{
    @Override
    public boolean onCommand(Player player, String[] args)
    {
        // Both branches return true, so the caller never sees a failed command.
        if (player.isOp())
        {
            GameManager.getInstance().createArenaFromSelection(player);

            return true;
        }
        player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "You don't have permission to use that command!");

        return true;
    }

    @Override
    public String help(Player p)
    {
        return ChatColor.GRAY + "/gmt create - " + ChatColor.YELLOW + "Create a game";
    }
}
