// Bukkit API stand-in.
package org.bukkit.event.inventory;

public enum InventoryAction { MOVE_TO_OTHER_INVENTORY, HOTBAR_SWAP, HOTBAR_MOVE_AND_READD }
