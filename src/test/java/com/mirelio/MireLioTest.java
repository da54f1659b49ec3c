/*
 * Drives the mod through the Fabric callbacks a game would fire, using in-memory levels and a
 * player whose selected hotbar slot holds whatever hold puts there. Each test starts from a 3x3
 * farmland patch built by farm, ripen adds age-7 wheat on top, and wheat counts crops on the
 * patch, so each outcome comes down to a few numbers checked in one assertEquals.
 */
package com.mirelio;

import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.*;
import java.util.stream.IntStream;

import org.junit.jupiter.api.*;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

class MireLioTest {
  private static final BlockPos CENTER = new BlockPos(0, 1, 0);
  // A 3x3 farmland patch under CENTER.
  private static final List<BlockPos> PATCH =
      IntStream.range(0, 9).mapToObj(i -> new BlockPos(i / 3 - 1, 0, i % 3 - 1)).toList();
  /**
   * JUnit's default lifecycle makes a new test instance for each test method, so every test gets a
   * fresh farm and player.
   */
  private final ServerLevel level = farm(new ServerLevel());
  private final ServerPlayer player = new ServerPlayer();

  @BeforeAll
  static void initialize() {
    // The registry entries and event listeners the initializer adds live in static fields, so it
    // runs once for all tests.
    new MireLio().onInitialize();
  }

  @Test
  void registersTheScytheInTheToolsTab() {
    Item scythe = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("mirelio", "scythe"));
    List<Item> tab = new ArrayList<>();
    CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).invoker().modifyOutput(tab::add);
    assertEquals(List.of(scythe), tab);
    assertEquals(2048, new ItemStack(scythe, 1).getMaxDamage());
  }

  @Test
  void plantsTheCenterFirstThenFreeFarmlandOneSeedEachHeldStackFirst() {
    // Selecting slot 8 shows that planting takes seeds from the selected slot, not from slot 0.
    player.getInventory().selected = 8;
    hold(Items.WHEAT_SEEDS, 1);
    assertEquals(SUCCESS, rightClick(level));
    assertEquals(InteractionHand.MAIN_HAND, player.swung);
    assertEquals(Blocks.WHEAT, level.getBlockState(CENTER).getBlock());
    // On this second click the center is already planted, so the 8 free tiles take 4 seeds from
    // the held stack, then 4 from slot 0, leaving 10 - 4 = 6.
    ItemStack held = hold(Items.WHEAT_SEEDS, 4);
    ItemStack slot = new ItemStack(Items.WHEAT_SEEDS, 10);
    player.getInventory().setItem(0, slot);
    rightClick(level);
    assertEquals(List.of(9, 0, 6), List.of(wheat(level), held.getCount(), slot.getCount()));
  }

  @Test
  void harvestsMatureCropsAndDamagesTheScytheByTheNumberBroken() {
    // All nine crops are ripe except the center at age 6, so 8 break, 1 stays, and the scythe
    // takes 1 damage per broken crop.
    ripen(level).setBlock(CENTER, Blocks.WHEAT.getStateForAge(6), 3);
    ItemStack scythe = hold(ModItems.SCYTHE, 1);
    assertEquals(SUCCESS, leftClick(level));
    assertEquals(List.of(8, 1, 8), List.of(level.drops.size(), wheat(level), scythe.getDamageValue()));
  }

  @Test
  void aWorldWithTheRuleSetToFalsePassesAndChangesNothing() {
    // The rule is set by id, as /gamerule would set it, and ServerSideGate reads it back by that
    // id.
    level.getGameRules().set(Identifier.fromNamespaceAndPath("mirelio", "enabled"), false);
    ItemStack seeds = hold(Items.WHEAT_SEEDS, 9);
    assertEquals(List.of(PASS, 0, 9), List.of(rightClick(level), wheat(level), seeds.getCount()));
    ItemStack scythe = hold(ModItems.SCYTHE, 1);
    assertEquals(List.of(PASS, 9, 0), List.of(leftClick(ripen(level)), wheat(level), scythe.getDamageValue()));
  }

  @Test
  void passesWhenSneakingOrNothingIsMatureAndTheClientChangesNothing() {
    hold(Items.WHEAT_SEEDS, 9);
    player.shiftKeyDown = true;
    assertEquals(PASS, rightClick(level));
    player.shiftKeyDown = false;
    // The client copy gets the same farmland; the click reports SUCCESS there but plants nothing,
    // and with no crops on it the scythe passes.
    Level client = farm(new Level(true));
    assertEquals(SUCCESS, rightClick(client));
    assertEquals(List.of(0, 0), List.of(wheat(level), wheat(client)));
    hold(ModItems.SCYTHE, 1);
    assertEquals(PASS, leftClick(client));
  }

  private static <T extends Level> T farm(T world) {
    PATCH.forEach(pos -> world.setBlock(pos, Blocks.FARMLAND.defaultBlockState(), 3));
    return world;
  }

  private static <T extends Level> T ripen(T world) {
    // Age 7 is wheat's maximum age.
    PATCH.forEach(pos -> world.setBlock(pos.above(), Blocks.WHEAT.getStateForAge(7), 3));
    return world;
  }

  private static int wheat(Level world) {
    // Counts wheat of any age one block above each patch tile.
    return (int) PATCH.stream().filter(pos -> world.getBlockState(pos.above()).is(Blocks.WHEAT)).count();
  }

  private ItemStack hold(Item item, int count) {
    ItemStack stack = new ItemStack(item, count);
    // Returns the stored stack itself, so the test can read the counts and damage the mod changes
    // on it.
    player.getInventory().setItem(player.getInventory().selected, stack);
    return stack;
  }

  private InteractionResult rightClick(Level world) {
    // Targets the top face of the farmland under CENTER, as a click on the ground would.
    return UseBlockCallback.EVENT.invoker().interact(player, world, InteractionHand.MAIN_HAND, new BlockHitResult(CENTER.below(), Direction.UP));
  }

  private InteractionResult leftClick(Level world) {
    // Attacks the crop position itself, not the farmland below it.
    return AttackBlockCallback.EVENT.invoker().interact(player, world, InteractionHand.MAIN_HAND, CENTER, Direction.UP);
  }
}
