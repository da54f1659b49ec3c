// Stand-in.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
  public final List<BlockState> drops = new ArrayList<>();
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final boolean clientSide;

  public Level(boolean clientSide) { this.clientSide = clientSide; }
  public boolean isClientSide() { return clientSide; }
  public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
  public void setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); }

  /**
   * Records the state in drops here, while Minecraft spawns item entities instead.
   */
  public void destroyBlock(BlockPos pos, boolean drop, Player breaker) {
    BlockState state = blocks.remove(pos);
    if (state != null && drop) {
      drops.add(state);
    }
  }
}
