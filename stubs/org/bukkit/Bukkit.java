// Stand-in for the Bukkit API and server: enables the plug-in and runs console lines.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
  public static final Map<String, Command> commands = new HashMap<>();
  private static final Map<String, Player> players = new HashMap<>();

  /**
   * Returns a new object on each call, where Bukkit hands back one shared server instance.
   */
  public static Bukkit getServer() {
    return new Bukkit();
  }

  /**
   * Matches only the exact name, where Bukkit's getPlayer also accepts a partial name.
   */
  public Player getPlayer(String name) {
    return players.get(name);
  }

  public static void main(String[] args) throws Exception {
    String main = null;
    for (Scanner yml = new Scanner(Bukkit.class.getResourceAsStream("/plugin.yml"), "UTF-8"); yml.hasNextLine(); ) {
      String line = yml.nextLine();
      if (line.startsWith("main:")) main = line.substring(5).trim();
      else if (line.matches("  \\w+:")) commands.put(line.trim().replace(":", ""), new Command());
    }
    ((JavaPlugin) Class.forName(main).newInstance()).onEnable();
    for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
      String[] words = console.nextLine().split(" +");
      CommandSender sender = players.get(words[0]);
      if (words[0].equals("join")) {
        players.put(words[1], new Player(words[1], Integer.parseInt(words[2])));
        continue;
      }
      if (sender != null && words.length > 1) words = Arrays.copyOfRange(words, 1, words.length);
      else sender = System.out::println;
      Command command = commands.get(words[0]);
      if (command == null) System.out.println("Unknown command: " + words[0]);
      else command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
  }
}
