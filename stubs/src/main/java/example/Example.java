// Start example, not part of the mod.
package example;

import java.util.*;
import java.util.regex.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Runs the mod against these stubs: it reads the main entrypoint from fabric.mod.json and
 * initializes it, right-clicks a 3x3 farmland patch while holding 5 wheat seeds, ripens whatever
 * wheat was planted, left-clicks with mirelio:scythe, then prints the results and the Tools &
 * Utilities tab.
 */
public final class Example {
  private Example() {
  }

  public static void main(String[] args) throws Exception {
    Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"")
        .matcher(new String(Example.class.getResourceAsStream("/fabric.mod.json").readAllBytes()));
    main.find();
    ((ModInitializer) Class.forName(main.group(1)).getConstructor().newInstance()).onInitialize();

    ServerLevel level = new ServerLevel();
    ServerPlayer player = new ServerPlayer();
    ItemStack held = new ItemStack(Items.WHEAT_SEEDS, 5);
    player.getInventory().setItem(0, held);
    for (int i = 0; i < 9; i++) {
      level.setBlock(new BlockPos(i / 3 - 1, 0, i % 3 - 1), Blocks.FARMLAND.defaultBlockState(), 3);
    }
    System.out.println("right-click with 5 seeds: " + UseBlockCallback.EVENT.invoker()
        .interact(player, level, InteractionHand.MAIN_HAND, new BlockHitResult(new BlockPos(0, 0, 0), Direction.UP)));
    for (int i = 0; i < 9; i++) {
      BlockPos pos = new BlockPos(i / 3 - 1, 1, i % 3 - 1);
      boolean wheat = level.getBlockState(pos).is(Blocks.WHEAT);
      System.out.print((wheat ? "W" : ".") + (i % 3 == 2 ? "\n" : ""));
      level.setBlock(pos, wheat ? Blocks.WHEAT.getStateForAge(7) : Blocks.AIR.defaultBlockState(), 3);
    }
    System.out.println("seeds left: " + held.getCount());

    Item scythe = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("mirelio", "scythe"));
    player.getInventory().setItem(0, held = new ItemStack(scythe, 1));
    System.out.println("left-click with the scythe: " + AttackBlockCallback.EVENT.invoker()
        .interact(player, level, InteractionHand.MAIN_HAND, new BlockPos(0, 1, 0), Direction.UP));
    System.out.println("crops broken: " + level.drops.size() + ", scythe damage: " + held.getDamageValue());
    List<Item> tab = new ArrayList<>();
    CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).invoker().modifyOutput(tab::add);
    System.out.println("Tools & Utilities tab: " + tab.stream().map(item -> item.getClass().getSimpleName()).toList());
  }
}
