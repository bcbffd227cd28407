// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * Declares only four methods, where Bukkit's Inventory has many more.
 */
public interface Inventory {
  InventoryType getType();

  ItemStack getItem(int index);

  ItemStack[] getStorageContents();

  boolean contains(ItemStack item);
}
