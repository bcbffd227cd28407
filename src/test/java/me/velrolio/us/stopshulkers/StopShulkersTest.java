/*
 * Loads the plugin through StandInServer with permissions .1 and .2, then checks which clicks it
 * cancels once the open ender chest holds two shulker boxes.
 */
package me.velrolio.us.stopshulkers;

import static org.bukkit.Material.*;
import static org.bukkit.event.inventory.InventoryAction.*;
import static org.junit.Assert.*;

import java.util.Collections;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Test;

public class StopShulkersTest {

  @Test
  public void limitsShulkerBoxesInTheEnderChest() throws Exception {
    StandInServer server = new StandInServer("stopshulkers.putinender.1", "stopshulkers.putinender.2");
    server.inventory.items[0] = new ItemStack(RED_SHULKER_BOX);
    // A legacy box type also counts, so with one box already stored, the shift-click below is
    // allowed.
    server.enderChest.items[0] = new ItemStack(LEGACY_SILVER_SHULKER_BOX);
    assertFalse(server.click(server.inventory, 0, MOVE_TO_OTHER_INVENTORY, -1));
    server.enderChest.items[1] = new ItemStack(SHULKER_BOX);
    assertTrue(server.click(server.inventory, 0, MOVE_TO_OTHER_INVENTORY, -1));
    // Hotbar key 0 points at the red box in inventory slot 0, so swapping it into the ender chest
    // is refused too.
    assertTrue(server.click(server.enderChest, 5, HOTBAR_SWAP, 0));
    assertFalse(server.click(server.enderChest, 1, MOVE_TO_OTHER_INVENTORY, -1));
    server.top = server.inventory;
    server.inventory.items[1] = new ItemStack(SHULKER_BOX);
    assertFalse(server.click(server.inventory, 0, MOVE_TO_OTHER_INVENTORY, -1));
    // Only the two refused moves into the ender chest should send a message, each quoting 2.
    assertEquals(Collections.nCopies(2, "§cYou can only have §42§c shulker boxes in your ender chest!"), server.messages);
  }
}
