// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.*;

/**
 * Unlike Bukkit's event, which extends InventoryInteractEvent and takes a raw slot, this takes the
 * clicked inventory and slot directly.
 */
public class InventoryClickEvent {
  private final InventoryView view;
  private final Inventory clicked;
  private final int slot;
  private final InventoryAction action;
  private final int hotbarButton;
  private boolean cancel;

  public InventoryClickEvent(InventoryView view, Inventory clicked, int slot, InventoryAction action, int hotbarButton) {
    this.view = view;
    this.clicked = clicked;
    this.slot = slot;
    this.action = action;
    this.hotbarButton = hotbarButton;
  }

  public InventoryView getView() { return view; }

  public HumanEntity getWhoClicked() { return view.getPlayer(); }

  public Inventory getClickedInventory() { return clicked; }

  /**
   * Reads the given inventory at the index, where Bukkit resolves a raw slot through the view.
   */
  public ItemStack getCurrentItem() { return clicked.getItem(slot); }

  public InventoryAction getAction() { return action; }

  public int getHotbarButton() { return hotbarButton; }

  /**
   * A plain flag here; in Bukkit, cancelling sets the event result to deny.
   */
  public boolean isCancelled() { return cancel; }

  public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
