// Stand-in.
package net.minecraft.world.item;

public final class Items {
  /**
   * Plain unregistered items, unlike Minecraft's, which are registered when created.
   */
  public static final Item WHEAT_SEEDS = new Item(new Item.Properties());
  public static final Item BEETROOT_SEEDS = new Item(new Item.Properties());
  public static final Item CARROT = new Item(new Item.Properties());
  public static final Item POTATO = new Item(new Item.Properties());

  private Items() {
  }
}
