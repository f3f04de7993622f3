/*
 * Gives each joining player the plugin's game compass when the "compass-on-join" config value is
 * true.
 */
package com.rc.gmt.events;

import com.rc.gmt.GuessMyThing;
import com.rc.gmt.SettingsManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
	private GuessMyThing plugin;
	
	public PlayerJoin(GuessMyThing p){
		this.plugin = p;
	}
	
	@EventHandler
	public void join(PlayerJoinEvent e){
		Player p = e.getPlayer();
		
		// Give Compass if config settings is enabled
		if(SettingsManager.getInstance().getConfig().getBoolean("compass-on-join")){
			// Players who already carry the compass don't get another copy on rejoining.
			if(!p.getInventory().contains(plugin.getGameCompass())){
				p.getInventory().addItem(plugin.getGameCompass());
			}
		}
	}
}
