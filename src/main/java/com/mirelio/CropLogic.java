/*
 * Plants and harvests supported crops across a 3x3x3 block cube around the targeted position,
 * driven by the use-block and attack-block callbacks. Using a mapped seed or crop item fills air
 * blocks above farmland, taking one item per block from the hand and then the inventory. Attacking
 * with the scythe breaks every fully grown supported crop with drops and costs one durability
 * point per crop. Both handlers run cheap checks on either side and return SUCCESS on the client,
 * but change the world only on the server, after ServerSideGate.allowsMireLio passes.
 */
package com.mirelio;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class CropLogic {
  /**
   * Maps each item to the crop it plants; its values also define which crops the scythe harvests,
   * and getPlantItemForCrop reads it in reverse.
   */
  private static final Map<Item, Block> PLANTABLE_CROPS = Map.of(
      Items.WHEAT_SEEDS, Blocks.WHEAT,
      Items.BEETROOT_SEEDS, Blocks.BEETROOTS,
      Items.CARROT, Blocks.CARROTS,
      Items.POTATO, Blocks.POTATOES);

  private CropLogic() {
  }

  public static InteractionResult onUseBlock(Player player, Level level, InteractionHand hand, BlockHitResult hitResult) {
    // Off-hand, spectator and sneaking use return PASS, so the interaction continues to other
    // handlers.
    if (hand != InteractionHand.MAIN_HAND || player.isSpectator() || player.isShiftKeyDown()) {
      return InteractionResult.PASS;
    }

    Optional<Block> cropBlock = getCropBlockForItem(player.getItemInHand(hand));
    if (cropBlock.isEmpty()) {
      return InteractionResult.PASS;
    }

    // Clicking the top face of farmland moves the center up one block, e.g. farmland at y=64 gives
    // center y=65, so the cube spans y=64..66 and covers the layer resting on that farmland.
    BlockPos centerCropPos = getPlantingCenterCropPos(level, hitResult.getBlockPos(), hitResult.getDirection());
    if (!hasFreeFarmlandTarget(level, centerCropPos)) {
      return InteractionResult.PASS;
    }

    // The client reports SUCCESS once any target exists; items are consumed and blocks placed only
    // in the server branch below.
    if (level.isClientSide()) {
      return InteractionResult.SUCCESS;
    }

    if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer)) {
      return InteractionResult.PASS;
    }
    if (!ServerSideGate.allowsMireLio(serverLevel)) {
      return InteractionResult.PASS;
    }

    int planted = plantCropArea(serverLevel, serverPlayer, hand, centerCropPos, cropBlock.get());
    if (planted <= 0) {
      return InteractionResult.PASS;
    }

    serverPlayer.swing(hand, SwingAnimation.DEFAULT, true);
    return InteractionResult.SUCCESS;
  }

  public static InteractionResult onAttackBlock(
      Player player,
      Level level,
      InteractionHand hand,
      BlockPos centerCropPos,
      Direction direction) {
    if (hand != InteractionHand.MAIN_HAND || player.isSpectator() || player.isShiftKeyDown()) {
      return InteractionResult.PASS;
    }

    ItemStack scytheStack = player.getItemInHand(hand);
    // Needs a held scythe and at least one fully grown supported crop in the cube around the
    // attacked block; otherwise PASS lets the attack proceed.
    if (!scytheStack.is(ModItems.SCYTHE) || !hasMatureSupportedCropInArea(level, centerCropPos)) {
      return InteractionResult.PASS;
    }

    if (level.isClientSide()) {
      return InteractionResult.SUCCESS;
    }

    if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer)) {
      return InteractionResult.PASS;
    }

    if (!ServerSideGate.allowsMireLio(serverLevel)) {
      return InteractionResult.PASS;
    }

    int harvested = harvestMatureCropArea(serverLevel, serverPlayer, centerCropPos);
    if (harvested <= 0) {
      return InteractionResult.PASS;
    }

    // Damage equals the crop count, e.g. 9 harvested crops cost 9 of the 2048 durability points.
    scytheStack.hurtAndBreak(harvested, serverPlayer, EquipmentSlot.MAINHAND);
    serverPlayer.swing(hand, SwingAnimation.DEFAULT, true);
    return InteractionResult.SUCCESS;
  }

  /**
   * Returns how many crops were placed, or 0 if cropBlock has no item in PLANTABLE_CROPS.
   */
  public static int plantCropArea(ServerLevel level, ServerPlayer player, InteractionHand hand,
      BlockPos centerCropPos, Block cropBlock) {
    int planted = 0;
    Item requiredItem = getPlantItemForCrop(cropBlock);
    if (requiredItem == null) {
      return 0;
    }

    for (BlockPos cropPos : centered3x3x3(centerCropPos)) {
      if (!isFreeFarmlandTarget(level, cropPos)) {
        continue;
      }

      // Stops at the first target that cannot be paid for, e.g. 5 free targets with 3 matching
      // items available plant 3 and return 3.
      if (!consumeOnePlantItem(player, hand, requiredItem)) {
        break;
      }

      level.setBlock(cropPos, cropBlock.defaultBlockState(), Block.UPDATE_ALL);
      planted++;
    }

    return planted;
  }

  public static int harvestMatureCropArea(ServerLevel level, Player player, BlockPos centerCropPos) {
    int harvested = 0;

    for (BlockPos cropPos : centered3x3x3(centerCropPos)) {
      BlockState state = level.getBlockState(cropPos);
      if (!isMatureSupportedCrop(state)) {
        continue;
      }

      // Breaks with drops and credits the player as breaker; the count returned feeds scythe
      // damage in onAttackBlock.
      level.destroyBlock(cropPos, true, player);
      harvested++;
    }

    return harvested;
  }

  public static boolean isSupportedCrop(BlockState state) {
    // Both conditions are required: the block must be a PLANTABLE_CROPS value and a CropBlock,
    // which supplies the age check.
    return PLANTABLE_CROPS.containsValue(state.getBlock()) && state.getBlock() instanceof CropBlock;
  }

  public static boolean isMatureSupportedCrop(BlockState state) {
    return isSupportedCrop(state)
        && state.getBlock() instanceof CropBlock cropBlock
        && cropBlock.isMaxAge(state);
  }

  private static boolean hasMatureSupportedCropInArea(Level level, BlockPos centerCropPos) {
    for (BlockPos cropPos : centered3x3x3(centerCropPos)) {
      if (isMatureSupportedCrop(level.getBlockState(cropPos))) {
        return true;
      }
    }

    return false;
  }

  private static BlockPos getPlantingCenterCropPos(Level level, BlockPos clickedPos, Direction face) {
    BlockState clickedState = level.getBlockState(clickedPos);
    if (clickedState.is(Blocks.FARMLAND) && face == Direction.UP) {
      return clickedPos.above();
    }

    return clickedPos;
  }

  private static boolean hasFreeFarmlandTarget(Level level, BlockPos centerCropPos) {
    for (BlockPos cropPos : centered3x3x3(centerCropPos)) {
      if (isFreeFarmlandTarget(level, cropPos)) {
        return true;
      }
    }

    return false;
  }

  private static Optional<Block> getCropBlockForItem(ItemStack stack) {
    return stack.isEmpty() ? Optional.empty() : Optional.ofNullable(PLANTABLE_CROPS.get(stack.getItem()));
  }

  /**
   * Reverse lookup over the map; its values are distinct, so at most one item matches, and null
   * means the block is not plantable here.
   */
  private static Item getPlantItemForCrop(Block cropBlock) {
    for (Map.Entry<Item, Block> entry : PLANTABLE_CROPS.entrySet()) {
      if (entry.getValue() == cropBlock) {
        return entry.getKey();
      }
    }

    return null;
  }

  private static boolean isFreeFarmlandTarget(Level level, BlockPos cropPos) {
    return level.getBlockState(cropPos).isAir() && level.getBlockState(cropPos.below()).is(Blocks.FARMLAND);
  }

  private static boolean consumeOnePlantItem(ServerPlayer player, InteractionHand hand, Item requiredItem) {
    // Instant-build players plant without using up any item.
    if (player.getAbilities().instabuild) {
      return true;
    }

    ItemStack handStack = player.getItemInHand(hand);
    // The held stack is tried first; once it runs out, slots are scanned in index order, so
    // planting can go on from other stacks of the same item.
    if (handStack.is(requiredItem) && !handStack.isEmpty()) {
      handStack.shrink(1);
      player.getInventory().setChanged();
      return true;
    }

    var inventory = player.getInventory();
    for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
      ItemStack stack = inventory.getItem(slot);
      if (stack.is(requiredItem) && !stack.isEmpty()) {
        stack.shrink(1);
        inventory.setChanged();
        return true;
      }
    }

    return false;
  }

  // Center position first, followed by the 26 surrounding positions.
  private static List<BlockPos> centered3x3x3(BlockPos center) {
    List<BlockPos> positions = new ArrayList<>(27);
    // The center goes first so the early-return area checks test it before its neighbours, which
    // follow with the bottom layer (dy=-1) first, then by x, then by z.
    positions.add(center.immutable());

    for (int dy = -1; dy <= 1; dy++) {
      for (int dx = -1; dx <= 1; dx++) {
        for (int dz = -1; dz <= 1; dz++) {
          if (dx == 0 && dy == 0 && dz == 0) {
            continue;
          }

          positions.add(center.offset(dx, dy, dz).immutable());
        }
      }
    }

    return positions;
  }
}
