// Stand-in of Minecraft 1.21.1: BlockEntityRenderer; returns a line saying what it drew.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {
	String render(T blockEntity, float partialTick);
}
