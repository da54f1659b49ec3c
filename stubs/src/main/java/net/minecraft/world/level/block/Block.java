// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
  public static final int UPDATE_ALL = 3;

  /**
   * Builds a new state on each call, where Minecraft returns one cached default.
   */
  public BlockState defaultBlockState() { return new BlockState(this, 0); }
}
