// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * Bukkit's view also gives the bottom inventory and type; this has two methods.
 */
public interface InventoryView {
  HumanEntity getPlayer();

  Inventory getTopInventory();
}
