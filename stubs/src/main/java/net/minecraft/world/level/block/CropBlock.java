// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends Block {
  private final int maxAge;

  public CropBlock(int maxAge) { this.maxAge = maxAge; }
  public boolean isMaxAge(BlockState state) { return state.age() >= maxAge; }
  /**
   * Accepts any age, where Minecraft throws for an age outside 0 to the maximum.
   */
  public BlockState getStateForAge(int age) { return new BlockState(this, age); }
}
