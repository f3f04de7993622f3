/*
 * Sends an operator one chat line per game from the game manager, showing its ID, its state text
 * and its current player count over its maximum.
 */
package com.rc.gmt.cmds;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;
import com.rc.gmt.GuessMyThing;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ListGames implements SubCommand
{
    @Override
    public boolean onCommand(Player player, String[] args)
    {
        if (!player.isOp())
        {
            player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "You don't have permission to use that command!");

            return true;
        }
        // The header is sent even when there are no games, leaving just this one line.
        player.sendMessage(ChatColor.AQUA + "Games:");
        for (Game g : GameManager.getInstance().getGames())
        {
            player.sendMessage(ChatColor.GRAY + "" + g.getID() + ": " + g.getStateString() + " " + ChatColor.BLUE + g.getPlayers().size() + "/" + g.getMaxPlayers());
        }

        return true;
    }

    @Override
    public String help(Player p)
    {
        return ChatColor.GRAY + "/gmt listgames - " + ChatColor.YELLOW + "List all games";
    }
}
