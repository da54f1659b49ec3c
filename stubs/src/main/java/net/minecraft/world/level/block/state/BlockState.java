// Stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock, int age) {
  public boolean is(Block block) { return getBlock == block; }
  /**
   * Only Blocks.AIR counts, where Minecraft also treats cave and void air as air.
   */
  public boolean isAir() { return getBlock == Blocks.AIR; }
}
