// Stand-in.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public final class Registry<T> {
  private final Map<Identifier, T> values = new HashMap<>();

  /**
   * A duplicate key overwrites the old value here, while Minecraft's registry throws.
   */
  public static <T> void register(Registry<? super T> registry, ResourceKey<T> key, T value) { registry.values.put(key.location(), value); }
  public T getValue(Identifier id) { return values.get(id); }
}
