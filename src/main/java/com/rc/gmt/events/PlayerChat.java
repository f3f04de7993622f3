/*
 * Turns chat into guessing for players in a game. During the countdown their chat is blocked with
 * a notice. In play, a message containing the round's word marks the player as having got it.
 */
package com.rc.gmt.events;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;

import org.apache.commons.lang3.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event){
		Player p = event.getPlayer();
		Game game = GameManager.getInstance().getPlayerGame(p);
		if(game == null){
			return;
		}else{
			if(game.getState() == Game.GameState.COUNTDOWN){
				event.getPlayer().sendMessage(ChatColor.RED + "Chat is currently disabled!");
				event.setCancelled(true);
				return;
			}
			if(game.getState() != Game.GameState.INGAME){
				return;
			}else{
				// The match ignores case and can sit anywhere in the message, so "is it a House?"
				// guesses "house". The message is then hidden from chat.
				if(StringUtils.containsIgnoreCase(event.getMessage(), game.getWord())){
					game.setGotWord(p);
					event.setCancelled(true);
				}
			}
		}
	}
}
