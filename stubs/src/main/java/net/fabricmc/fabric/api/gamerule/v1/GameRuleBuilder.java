// Stand-in.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.GameRule;

public record GameRuleBuilder<T>(T defaultValue) {
  public static GameRuleBuilder<Boolean> forBoolean(boolean defaultValue) { return new GameRuleBuilder<>(defaultValue); }
  /**
   * Registers nothing here, unlike Fabric, which adds the rule to the registry.
   */
  public GameRule<T> buildAndRegister(Identifier id) { return new GameRule<>(id, defaultValue); }
}
