/*
 * Mod entry point: loads ModItems, which registers the scythe and adds it to the tools tab,
 * initializes ServerSideGate, then hooks CropLogic into block use and attack events.
 */
package com.mirelio;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public final class MireLio implements ModInitializer {
	public static final String MOD_ID = "mirelio";

	@Override
	public void onInitialize() {
		ModItems.initialize();
		ServerSideGate.initialize();
		UseBlockCallback.EVENT.register(CropLogic::onUseBlock);
		AttackBlockCallback.EVENT.register(CropLogic::onAttackBlock);
	}
}
