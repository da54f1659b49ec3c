package com.mirelio;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.gamerules.GameRule;

/** A world whose game rule mirelio:enabled is false has no area planting or harvesting. */
public final class ServerSideGate {
  private static final GameRule<Boolean> ENABLED = GameRuleBuilder.forBoolean(true)
      .buildAndRegister(Identifier.fromNamespaceAndPath(MireLio.MOD_ID, "enabled"));

  private ServerSideGate() {
  }

  public static void initialize() {
    // Loading this class registers the rule.
  }

  public static boolean allowsMireLio(ServerLevel serverLevel) {
    return serverLevel.getGameRules().get(ENABLED);
  }
}
