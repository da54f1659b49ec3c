// Stand-in.
package net.minecraft.world.level.block;

public final class Blocks {
  public static final Block AIR = new Block();
  public static final Block FARMLAND = new Block();
  public static final CropBlock WHEAT = new CropBlock(7);
  public static final CropBlock BEETROOTS = new CropBlock(3);
  public static final CropBlock CARROTS = new CropBlock(7);
  public static final CropBlock POTATOES = new CropBlock(7);

  private Blocks() {
  }
}
