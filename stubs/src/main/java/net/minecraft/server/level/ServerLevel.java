// Stand-in.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRule;

public class ServerLevel extends Level {
  private final GameRules gameRules = new GameRules();

  public ServerLevel() { super(false); }
  public GameRules getGameRules() { return gameRules; }

  // Set by id, as /gamerule does.
  public static final class GameRules {
    private final Map<Identifier, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(GameRule<T> rule) { return (T) values.getOrDefault(rule.id(), rule.defaultValue()); }
    /**
     * Stores any value type, with none of the type checks of Minecraft's /gamerule.
     */
    public void set(Identifier rule, Object value) { values.put(rule, value); }
  }
}
