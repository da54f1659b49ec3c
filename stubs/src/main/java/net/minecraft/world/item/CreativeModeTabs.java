// Stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public final class CreativeModeTabs {
  /**
   * An Identifier here, where Minecraft's constant is a ResourceKey.
   */
  public static final Identifier TOOLS_AND_UTILITIES = Identifier.fromNamespaceAndPath("minecraft", "tools_and_utilities");

  private CreativeModeTabs() {
  }
}
