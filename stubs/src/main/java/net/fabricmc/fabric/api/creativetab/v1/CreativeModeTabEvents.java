// Stand-in.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.*;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class CreativeModeTabEvents {
  private static final Map<Identifier, Event<ModifyOutput>> EVENTS = new HashMap<>();

  private CreativeModeTabEvents() {
  }

  public static Event<ModifyOutput> modifyOutputEvent(Identifier tab) {
    return EVENTS.computeIfAbsent(tab, key -> new Event<>(listeners -> output ->
        listeners.forEach(listener -> listener.modifyOutput(output))));
  }

  public interface ModifyOutput {
    void modifyOutput(Consumer<Item> output);
  }
}
