// Stand-in of Minecraft 1.21.1: HumanoidModel (the base of GeckoLib's armor renderer).
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
}
