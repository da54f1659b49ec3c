// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
  public boolean spectator;
  public boolean shiftKeyDown;
  private final Inventory inventory = new Inventory();
  private final Abilities abilities = new Abilities();

  public boolean isSpectator() { return spectator; }
  public boolean isShiftKeyDown() { return shiftKeyDown; }
  public Inventory getInventory() { return inventory; }
  public Abilities getAbilities() { return abilities; }

  public ItemStack getItemInHand(InteractionHand hand) {
    // The off hand always gives EMPTY here, while Minecraft returns the off-hand item.
    return hand == InteractionHand.MAIN_HAND ? inventory.getItem(inventory.selected) : ItemStack.EMPTY;
  }

  public static final class Abilities {
    public boolean instabuild;
  }

  public static final class Inventory {
    public int selected;
    private final ItemStack[] items = new ItemStack[36];

    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot] == null ? ItemStack.EMPTY : items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public void setChanged() { }
  }
}
