/*
 * Registers the scythe item under the mod namespace and lists it in the tools and utilities
 * creative tab.
 */
package com.mirelio;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

public final class ModItems {
  /**
   * 256 * 8 = 2048 durability points; each harvested crop costs one.
   */
  public static final int SCYTHE_DURABILITY = 256 * 8;

  /**
   * Registration happens during class initialization, triggered by the first access such as the
   * call to initialize().
   */
  public static final ScytheItem SCYTHE = register("scythe", ScytheItem::new,
      new Item.Properties().durability(SCYTHE_DURABILITY));

  private ModItems() {
  }

  public static void initialize() {
    CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
        .register(output -> output.accept(SCYTHE));
  }

  private static <T extends Item> T register(String name, Function<Item.Properties, T> itemFactory,
      Item.Properties properties) {
    ResourceKey<Item> itemKey = ResourceKey.create(
        Registries.ITEM,
        Identifier.fromNamespaceAndPath(MireLio.MOD_ID, name));
    // The properties receive the item key before construction, the same key then used for
    // registration.
    T item = itemFactory.apply(properties.setId(itemKey));
    Registry.register(BuiltInRegistries.ITEM, itemKey, item);
    return item;
  }
}
