/*
 * Force-starts a game for an operator. After checking that the ID parses and names a game that
 * isn't already started, it moves a game not yet counting down into the pre-game stage and then
 * launches a two-second game countdown. Its checks mirror the stop command, which handles the
 * opposite case.
 */
package com.rc.gmt.cmds;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;
import com.rc.gmt.GuessMyThing;
import com.rc.gmt.countdowns.GameCountdown;
import com.rc.gmt.countdowns.LobbyCountdown;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Start implements SubCommand
{
    @Override
    public boolean onCommand(Player player, String[] args)
    {
        if (player.isOp())
        {
            // Zero arguments and two or more both land here with the same message.
            if (args.length != 1)
            {
                player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "Please specify a game to start!");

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
                // A started game is refused, so the countdown below is only created for a game
                // that hasn't begun.
                if (game.isStarted())
                {
                    player.sendMessage(GuessMyThing.prefix + ChatColor.RED + "Game " + args[0] + " is already started!");

                    return true;
                }
                // A waiting game or one in its lobby goes to the pre-game countdown first, which
                // sends its players to their spawns, or tells them there aren't enough to start;
                // the countdown is then cut to 2 seconds.
                if (game.getState() != Game.GameState.COUNTDOWN)
                {
                    LobbyCountdown.cancel(game);
                    game.goToPreGame();
                }
                // Reached both from the branch above and for a game already in COUNTDOWN, so that
                // game also gets a new two-second countdown.
                new GameCountdown(game, 2);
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
        return ChatColor.GRAY + "/gmt start <ID> - " + ChatColor.YELLOW + "Start a game";
    }
}
