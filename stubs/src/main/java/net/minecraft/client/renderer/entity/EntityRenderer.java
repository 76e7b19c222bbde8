// Stand-in of Minecraft 1.21.1: EntityRenderer; resolves the entity's texture (invisible entities draw nothing else).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	public abstract ResourceLocation getTextureLocation(T entity);

	/**
	 * This returns a text line instead of drawing the entity.
	 */
	public String render(T entity, float partialTick) {
		ResourceLocation texture = getTextureLocation(entity);
		Minecraft.getInstance().getResourceManager().require(texture, "texture");
		return entity.getType() + " #" + entity.getId() + ": " + getClass().getSimpleName() + ", texture " + texture + (entity.isInvisible() ? ", invisible" : "");
	}
}
