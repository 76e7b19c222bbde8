// Stand-in of Mojang's Blaze3D: RenderSystem, holding the render state the mod sets.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
	private static ShaderInstance shader;
	private static final float[] shaderColor = {1, 1, 1, 1};
	private static final float[] fogColor = {0, 0, 0, 1};
	private static ResourceLocation shaderTexture;

	public static void setShader(Supplier<ShaderInstance> supplier) {
		shader = supplier.get();
	}

	public static void setShaderColor(float red, float green, float blue, float alpha) {
		shaderColor[0] = red;
		shaderColor[1] = green;
		shaderColor[2] = blue;
		shaderColor[3] = alpha;
	}

	/**
	 * This stub ignores the unit and keeps only one texture, unlike Blaze3D, which keeps a texture
	 * for each unit.
	 */
	public static void setShaderTexture(int unit, ResourceLocation texture) {
		Minecraft.getInstance().getResourceManager().require(texture, "texture");
		shaderTexture = texture;
	}

	public static void setShaderFogColor(float red, float green, float blue, float alpha) {
		fogColor[0] = red;
		fogColor[1] = green;
		fogColor[2] = blue;
		fogColor[3] = alpha;
	}

	public static float[] getShaderFogColor() {
		return fogColor.clone();
	}
}
