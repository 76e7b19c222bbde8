// Stand-in of Minecraft 1.21.1: GameRenderer; a frame sets up the fog, draws the HUD layers and the open screen, and renders
// the block entities, entities and GeckoLib armor near the player through their registered renderers.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class GameRenderer {
	private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
	private static final float RENDER_DISTANCE = 192.0F;
	private final Minecraft minecraft;
	public FogShape fogShape = FogShape.CYLINDER;
	public float fogStart, fogEnd;
	public List<String> hud = List.of(), screen = List.of(), world = List.of();

	public GameRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public static ShaderInstance getPositionTexShader() {
		return POSITION_TEX;
	}

	public void render(float partialTick) {
		RenderSystem.setShaderFogColor(0.62F, 0.75F, 1.0F, 1.0F);
		// The fog event's defaults come from a fixed 192-block distance rather than the game's
		// render distance setting.
		ViewportEvent.RenderFog fog = NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog(FogShape.CYLINDER, RENDER_DISTANCE * 0.9F, RENDER_DISTANCE));
		boolean custom = fog.isCanceled();
		fogShape = custom ? fog.getFogShape() : FogShape.CYLINDER;
		fogStart = custom ? fog.getNearPlaneDistance() : RENDER_DISTANCE * 0.9F;
		fogEnd = custom ? fog.getFarPlaneDistance() : RENDER_DISTANCE;

		GuiGraphics gui = new GuiGraphics(minecraft);
		// Only the hotbar layer's Post event is posted, whereas the game posts Pre and Post around
		// each HUD layer.
		NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(ResourceLocation.withDefaultNamespace("hotbar"), gui));
		hud = gui.getDrawn();

		GuiGraphics screenGraphics = new GuiGraphics(minecraft);
		if (minecraft.screen != null)
			minecraft.screen.render(screenGraphics, 0, 0, partialTick);
		screen = screenGraphics.getDrawn();

		List<String> drawn = new ArrayList<>();
		Entity player = minecraft.player;
		// Renderers give back text that is collected here instead of drawing anything.
		for (BlockEntity blockEntity : minecraft.level.getBlockEntities()) {
			BlockEntityRenderer<BlockEntity> renderer = BlockEntityRenderers.get(blockEntity.getType());
			if (renderer != null && blockEntity.getBlockPos().distToCenterSqr(player.getX(), player.getY(), player.getZ()) < 64 * 64)
				drawn.add(renderer.render(blockEntity, partialTick));
		}
		for (Entity entity : minecraft.level.getEntities()) {
			EntityRenderer<Entity> renderer = EntityRenderers.get(entity.getType());
			if (renderer != null && entity.distanceToSqr(player.getX(), player.getY(), player.getZ()) < 64 * 64)
				drawn.add(renderer.render(entity, partialTick));
		}
		for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
			ItemStack stack = minecraft.player.getItemBySlot(slot);
			if (stack.getItem() instanceof GeoItem
					&& GeoRenderProvider.of(stack).getGeoArmorRenderer(minecraft.player, stack, slot, null) instanceof GeoArmorRenderer<?> armor) {
				armor.prepForRender(minecraft.player, stack, slot, null);
				drawn.add(armor.render());
			}
		}
		world = drawn;
	}
}
