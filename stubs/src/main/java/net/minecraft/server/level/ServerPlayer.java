// Stand-in.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.SwingAnimation;

public class ServerPlayer extends Player {
  public InteractionHand swung;

  /**
   * Records the hand only, while Minecraft plays the swing.
   */
  public void swing(InteractionHand hand, SwingAnimation animation, boolean broadcast) { swung = hand; }
}
