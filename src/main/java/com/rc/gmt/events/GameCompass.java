/*
 * Lets players join games through a compass menu. Right-clicking with a compass whose display name
 * is the aqua "Game Compass" opens the plugin's menu. In that menu, an emerald named "Auto Join"
 * in yellow passes the player to GameManager's auto-add. Any other emerald names a game by the
 * last character of its display name. Clicks that join nothing close the menu and are cancelled.
 */
package com.rc.gmt.events;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;
import com.rc.gmt.GuessMyThing;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class GameCompass implements Listener {
	private GuessMyThing plugin;
	
	public GameCompass(GuessMyThing p){
		this.plugin = p;
	}
	
	@EventHandler
	public void onPlayerUse(PlayerInteractEvent event){
		if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(event.getItem() == null || event.getItem().getType() == null || event.getItem().getType() == Material.AIR){
				return;
			}else{
				if(event.getItem().getType() != Material.COMPASS){
					return;
				}else{
					// Without item meta there is no display name to compare, so such compasses are
					// ignored.
					if(!event.getItem().hasItemMeta()){
						return;
					}
					if(event.getItem().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Game Compass")){
						event.getPlayer().openInventory(plugin.getGameCompassInv());
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onInvUse(InventoryClickEvent event){
		try{
			Player p = (Player) event.getWhoClicked();
			// The menu is recognised only by its inventory name.
			if(event.getInventory().getName() != plugin.getGameCompassInv().getName()){
				return;
			}else{
				// Anything but an emerald, an empty slot too, closes the menu and cancels the click.
				if(event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || event.getCurrentItem().getType() == null || event.getCurrentItem().getType() != Material.EMERALD){
					p.closeInventory();
					event.setCancelled(true);
					return;
				}
				ItemStack item = event.getCurrentItem();
				if(item.getItemMeta().getDisplayName().equals(ChatColor.YELLOW+"Auto Join")){
					GameManager.getInstance().autoAddPlayer(p);
					p.closeInventory();
					event.setCancelled(true);
					return;
				}
				try{
					// This parse is only a check, so a name ending in a non-digit closes the menu
					// instead of failing below. For example, "Game 3" ends in "3" and selects game
					// 3.
					Integer.parseInt(item.getItemMeta().getDisplayName().substring(item.getItemMeta().getDisplayName().length()-1));
				}catch(NumberFormatException e){
					System.out.println(item.getItemMeta().getDisplayName() + " isn't a number");
					p.closeInventory();
					event.setCancelled(true);
					return;
				}
				Game game = GameManager.getInstance().getGame(Integer.parseInt(item.getItemMeta().getDisplayName().substring(item.getItemMeta().getDisplayName().length()-1)));
				if(game == null){
					p.closeInventory();
					event.setCancelled(true);
					return;
				}
				game.addPlayer(p);
				p.closeInventory();
			}
		}catch(NullPointerException e){
			
		}
	}
}
