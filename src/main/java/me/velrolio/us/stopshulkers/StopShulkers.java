/*
 * Blocks non-op players from putting shulker boxes into an ender chest beyond a limit set by
 * permissions. The plugin registers itself as a listener when enabled. Each inventory click with
 * an ender chest as the top inventory finds the shulker item being moved and counts the shulkers
 * already stored there. Once that count reaches the limit from getShulkerLimit, the click is
 * cancelled with a chat message. isShulker decides what counts, both for the moved item and for
 * the stored ones.
 */
package me.velrolio.us.stopshulkers;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class StopShulkers extends JavaPlugin implements Listener {
  
  @Override
  public void onEnable() {
    // Without this registration the click handler below never runs.
    getServer().getPluginManager().registerEvents(this, this);
  }
  
  @SuppressWarnings("deprecation")
  @EventHandler
  public void onMove(InventoryClickEvent e) {
    if(e.getView() == null) {
      return;
    }
    Inventory destInv = e.getView().getTopInventory();
    if(destInv == null || destInv.getType() != InventoryType.ENDER_CHEST) {
      return;
    }
    
    if(e.getWhoClicked() == null || !(e.getWhoClicked() instanceof Player)) {
      return;
    }
    
    Player player = (Player) e.getWhoClicked();
    ItemStack item;
    // A number-key swap moves the item in the pressed hotbar slot, not the clicked one. So that
    // slot is read only when the action is one of the two hotbar kinds and the button is a valid
    // index from 0 to 8; any other click uses the clicked slot's item.
    if(!InventoryAction.HOTBAR_SWAP.equals(e.getAction()) && !InventoryAction.HOTBAR_MOVE_AND_READD.equals(e.getAction()) || e.getHotbarButton() < 0 || e.getHotbarButton() > 8) {
      item = e.getCurrentItem();
    } else {
      item = player.getInventory().getItem(e.getHotbarButton());
    }
    
    if(!isShulker(item)) {
      return;
    }
    
    // A shulker clicked inside the ender chest that already holds it is being rearranged or taken
    // out, so the count must not block it.
    if(destInv.contains(item) && e.getClickedInventory().getType() == InventoryType.ENDER_CHEST) {
      return;
    }
    
    int numShulkers = 0;
    for(ItemStack destItem : destInv.getStorageContents()) {
      if(isShulker(destItem)) {
        numShulkers++;
      }
    }
    
    if(player.isOp()) {
      return;
    }
    
    int numPermShulkers = getShulkerLimit(player);
    
    // The check is strict: with a limit of 2 and two shulkers stored, 2 < 2 fails and the click is
    // cancelled, so the chest holds at most the limit.
    if(numShulkers < numPermShulkers) {
      return;
    }
    
    if(numPermShulkers == 0) {
      player.sendMessage("§cYou can not have shulker boxes in your ender chest!");
    } else if(numPermShulkers == 1) {
      player.sendMessage("§cYou can only have §4" + numPermShulkers + "§c shulker box in your ender chest!");
    } else {
      player.sendMessage("§cYou can only have §4" + numPermShulkers + "§c shulker boxes in your ender chest!");
    }
    e.setCancelled(true);
    
  }
  
  /**
   * Returns the highest i from 1 to 27 whose numbered permission the player has; for example,
   * holding 3 and 10 gives 10. With no numbered permission the limit is 0, and the "any"
   * permission overrides everything with 999.
   */
  private static int getShulkerLimit(Player player) {
    int numPermShulkers = 0;
    for(int i = 1; i <= 27; i++) {
      if(player.hasPermission("stopshulkers.putinender." + i)) {
        numPermShulkers = i;
      }
    }

    if(player.hasPermission("stopshulkers.putinender.any")) {
      numPermShulkers = 999;
    }
    return numPermShulkers;
  }
  
  private static boolean isShulker(ItemStack item) {
    if(item == null) {
      return false;
    }
    
    Material mat = item.getType();
    
    if(mat == null) {
      return false;
    }
    
    // Both the current plain and colored materials and their legacy counterparts are accepted, so
    // items under either naming are counted.
    if(mat == Material.SHULKER_BOX
        || mat == Material.BLACK_SHULKER_BOX
        || mat == Material.BLUE_SHULKER_BOX
        || mat == Material.BROWN_SHULKER_BOX
        || mat == Material.CYAN_SHULKER_BOX
        || mat == Material.GRAY_SHULKER_BOX
        || mat == Material.GREEN_SHULKER_BOX
        || mat == Material.LIGHT_BLUE_SHULKER_BOX
        || mat == Material.LIGHT_GRAY_SHULKER_BOX
        || mat == Material.LIME_SHULKER_BOX
        || mat == Material.MAGENTA_SHULKER_BOX
        || mat == Material.ORANGE_SHULKER_BOX
        || mat == Material.PINK_SHULKER_BOX
        || mat == Material.PURPLE_SHULKER_BOX
        || mat == Material.RED_SHULKER_BOX
        || mat == Material.WHITE_SHULKER_BOX
        || mat == Material.YELLOW_SHULKER_BOX
        
        || mat == Material.LEGACY_BLACK_SHULKER_BOX
        || mat == Material.LEGACY_BLUE_SHULKER_BOX
        || mat == Material.LEGACY_BROWN_SHULKER_BOX
        || mat == Material.LEGACY_CYAN_SHULKER_BOX
        || mat == Material.LEGACY_GRAY_SHULKER_BOX
        || mat == Material.LEGACY_GREEN_SHULKER_BOX
        || mat == Material.LEGACY_LIGHT_BLUE_SHULKER_BOX
        || mat == Material.LEGACY_LIME_SHULKER_BOX
        || mat == Material.LEGACY_MAGENTA_SHULKER_BOX
        || mat == Material.LEGACY_ORANGE_SHULKER_BOX
        || mat == Material.LEGACY_PINK_SHULKER_BOX
        || mat == Material.LEGACY_PURPLE_SHULKER_BOX
        || mat == Material.LEGACY_RED_SHULKER_BOX
        || mat == Material.LEGACY_SILVER_SHULKER_BOX
        || mat == Material.LEGACY_WHITE_SHULKER_BOX
        || mat == Material.LEGACY_YELLOW_SHULKER_BOX
        ) {
      
      return true;
    }
    
    return false;
  }

}
