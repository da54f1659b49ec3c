// Stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
  final int durability;

  public Item(Properties properties) { durability = properties.durability; }

  public static class Properties {
    private int durability;

    public Properties durability(int durability) { this.durability = durability; return this; }
    /**
     * Ignores the key, which Minecraft requires.
     */
    public Properties setId(ResourceKey<Item> key) { return this; }
  }
}
