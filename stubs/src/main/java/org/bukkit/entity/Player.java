// Bukkit API stand-in.
package org.bukkit.entity;

/**
 * Unlike Bukkit's Player, this declares only these three methods besides getInventory.
 */
public interface Player extends HumanEntity {
  boolean isOp();

  boolean hasPermission(String name);

  void sendMessage(String message);
}
