// Stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null, 0);
  private final Item item;
  private int count;
  private int damage;

  public ItemStack(Item item, int count) { this.item = item; this.count = count; }
  public Item getItem() { return item; }
  public int getCount() { return count; }
  public int getDamageValue() { return damage; }
  public int getMaxDamage() { return item.durability; }
  public boolean is(Item other) { return item == other; }
  public boolean isEmpty() { return item == null || count <= 0; }
  public void shrink(int amount) { count -= amount; }

  /**
   * Ignores the player, so creative players take damage here too, unlike in Minecraft.
   */
  public void hurtAndBreak(int amount, Player player, EquipmentSlot slot) {
    damage = Math.min(damage + amount, getMaxDamage());
    count -= damage == getMaxDamage() ? 1 : 0;
  }
}
