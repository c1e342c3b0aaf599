/*
 * Handles the ping command: it picks a target player from the sender and arguments, reads the ping
 * field from that player's server-side handle by reflection, and reports it to the sender.
 */
package com.telleBex.Ping;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
  extends JavaPlugin
{
  public void onEnable()
  {
    getCommand("ping").setExecutor(new CommandExecutor() {
      public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
      try
      {
      	String player_Name;
      	Object player_MC;
      	// A player with no name, or with more than one, checks its own ping; a single name is looked up.
      	if ((sender instanceof Player) && args.length != 1) {
      		player_Name = ((Player)sender).getName();
      	} else if (args.length == 1) {
        player_Name = args[0];
      } else {
        player_Name = null;
      }
      	// Reached only when a non-player sender gives zero or several arguments.
      	if (player_Name == null){
      		sender.sendMessage("§aConsole doesn't have a ping.");
      		return true;
      	}
      
      Player player = Bukkit.getServer().getPlayer(player_Name);
      	
      if (player == null){
        sender.sendMessage(String.format("§aInvalid player named '§a%s§a'", new Object[] { args[0] }));
        return true;
      }
      	
      // "Your" appears only when no argument was typed.
      final String player_Possessive = args.length == 0 ? "§aYour" : String.format("§a%s§a's", new Object[] { player.getName() });
        
        // The ping value lives on the server's internal player object
        Method player_getHandle = player.getClass().getMethod("getHandle", new Class[0]);
        // An empty argument array calls the no-argument getHandle on this player.
        player_MC = player_getHandle.invoke(player, new Object[0]);
        
        // getField sees public fields only, inherited ones included; if none is found it throws
        // into the catch below.
        Field player_ping = player_MC.getClass().getField("ping");
        
        // The value is turned into text and parsed to Integer so %d can format it.
        sender.sendMessage(String.format(player_Possessive + " ping is §a%d", new Object[] { Integer.valueOf(String.valueOf(player_ping.get(player_MC))) }));
      }
      
      catch (Exception ex)
      {
        ex.printStackTrace();
        sender.sendMessage("§aCould not read the ping.");
      }
      // Every path returns true, so Bukkit never sends the command's usage text.
      return true;
      }
    });
  }
}
