// Stand-in of Minecraft 1.21.1: MobCategory.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, MISC
}
