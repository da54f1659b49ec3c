/*
 * Plain item type for the scythe; its harvesting behavior lives in CropLogic.
 */
package com.mirelio;

import net.minecraft.world.item.Item;

public final class ScytheItem extends Item {
  public ScytheItem(Properties properties) {
    super(properties);
  }
}
