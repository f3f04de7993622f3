/*
 * Contract each /gmt subcommand implements: running with arguments and giving help text.
 */
package com.rc.gmt.cmds;

import org.bukkit.entity.Player;

public interface SubCommand
{
    boolean onCommand(Player player, String[] args);

    String help(Player player);
}
