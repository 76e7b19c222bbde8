// Stand-in of GeckoLib 4: the part its renderers share: load the model's geometry (bones), check the texture, run the
// controllers and check that the chosen animations exist in the animation file.
package software.bernie.geckolib.renderer;

import com.google.gson.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.model.GeoModel;

final class GeoRendering {
	static <T extends GeoAnimatable> String render(GeoModel<T> model, T animatable) {
		ResourceManager resources = Minecraft.getInstance().getResourceManager();
		ResourceLocation geo = model.getModelResource(animatable);
		resources.require(geo, "geo model");
		// The geometry and animation JSON are parsed on every call here, whereas GeckoLib loads
		// models and animations once at resource reload and caches them.
		JsonObject geometry = JsonParser.parseString(resources.read(geo)).getAsJsonObject().getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
		if (geometry.getAsJsonArray("bones").isEmpty())
			throw new IllegalStateException("No bones in " + geo);
		ResourceLocation texture = model.getTextureResource(animatable);
		resources.require(texture, "texture");
		List<String> playing = new ArrayList<>();
		for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().getManager().getControllers()) {
			RawAnimation animation = controller.process();
			if (animation == null)
				continue;
			ResourceLocation file = model.getAnimationResource(animatable);
			resources.require(file, "animation file");
			JsonObject animations = JsonParser.parseString(resources.read(file)).getAsJsonObject().getAsJsonObject("animations");
			for (String name : animation.getStages()) {
				if (!animations.has(name))
					throw new IllegalStateException("No animation " + name + " in " + file);
				playing.add(name);
			}
		}
		return "model " + geo + " (" + geometry.getAsJsonArray("bones").size() + " bones), texture " + texture
				+ (playing.isEmpty() ? "" : ", animation " + String.join(",", playing));
	}
}
