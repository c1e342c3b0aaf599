// Stand-in for the Bukkit API: a player, and its own handle.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
  private final String name;
  public int ping;

  public Player(String name, int ping) {
    this.name = name;
    this.ping = ping;
  }

  public String getName() {
    return name;
  }

  /**
   * CraftBukkit's getHandle returns a server entity, not the player.
   */
  public Player getHandle() {
    return this;
  }

  public void sendMessage(String message) {
    System.out.println(name + "> " + message);
  }
}
