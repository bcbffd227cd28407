// Stands in for a Minecraft server, which no registry serves, with one player who has a view open.
// Example: 1 stopshulkers.putinender.2 (boxes in the ender chest, then permissions; op: operator)
package org.bukkit.plugin.java;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;

public class StandInServer implements Server, PluginManager, Player, InventoryView {
  public final List<String> messages = new ArrayList<>();
  public final Slots inventory = new Slots(InventoryType.PLAYER, 36);
  public final Slots enderChest = new Slots(InventoryType.ENDER_CHEST, 27);
  public Inventory top = enderChest;
  private final List<String> permissions;
  private final List<Listener> listeners = new ArrayList<>();

  public StandInServer(String... permissions) throws Exception {
    this.permissions = Arrays.asList(permissions);
    Properties yml = new Properties();
    yml.load(getClass().getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
    plugin.server = this;
    plugin.onEnable();
  }

  public PluginManager getPluginManager() { return this; }
  /**
   * Stores the listener and ignores the plugin, where Bukkit binds each handler with its priority.
   */
  public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
  public boolean isOp() { return permissions.contains("op"); }
  /**
   * Only exact names in the list match; in Bukkit, permission defaults and op status also grant
   * permissions.
   */
  public boolean hasPermission(String name) { return permissions.contains(name); }
  public void sendMessage(String message) { messages.add(message); }
  public PlayerInventory getInventory() { return inventory; }
  public HumanEntity getPlayer() { return this; }
  public Inventory getTopInventory() { return top; }

  public boolean click(Inventory clicked, int slot, InventoryAction action, int hotbarButton) throws Exception {
    InventoryClickEvent event = new InventoryClickEvent(this, clicked, slot, action, hotbarButton);
    for (Listener listener : listeners) {
      for (java.lang.reflect.Method method : listener.getClass().getMethods()) {
        // Every public annotated method taking the event runs, in no set order, ignoring priority
        // and ignoreCancelled, unlike Bukkit.
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
          method.invoke(listener, event);
        }
      }
    }
    return event.isCancelled();
  }

  public static class Slots implements PlayerInventory {
    private final InventoryType type;
    public final ItemStack[] items;

    public Slots(InventoryType type, int size) { this.type = type; items = new ItemStack[size]; }
    public InventoryType getType() { return type; }
    public ItemStack getItem(int index) { return items[index]; }
    public ItemStack[] getStorageContents() { return items; }
    public boolean contains(ItemStack item) { return Arrays.asList(items).contains(item); }
  }

  public static void main(String[] args) throws Exception {
    StandInServer server = new StandInServer(Arrays.copyOfRange(args, 1, args.length));
    Arrays.fill(server.enderChest.items, 0, Integer.parseInt(args[0]), new ItemStack(Material.SHULKER_BOX));
    server.inventory.items[0] = new ItemStack(Material.SHULKER_BOX);
    boolean cancelled = server.click(server.inventory, 0, InventoryAction.MOVE_TO_OTHER_INVENTORY, -1);
    System.out.println(server.messages + " cancelled: " + cancelled);
  }
}
