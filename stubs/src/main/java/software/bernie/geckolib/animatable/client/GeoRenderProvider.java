// Stand-in of GeckoLib 4: GeoRenderProvider, asked once per item through GeoItem.createGeoRenderer.
package software.bernie.geckolib.animatable.client;

import java.util.*;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;

public interface GeoRenderProvider {
	GeoRenderProvider DEFAULT = new GeoRenderProvider() {};
	Map<Item, GeoRenderProvider> PROVIDERS = new HashMap<>();

	static GeoRenderProvider of(ItemStack stack) {
		return PROVIDERS.computeIfAbsent(stack.getItem(), item -> {
			GeoRenderProvider[] provider = {DEFAULT};
			if (item instanceof GeoItem geoItem)
				geoItem.createGeoRenderer(p -> provider[0] = p);
			return provider[0];
		});
	}

	default <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(@Nullable T livingEntity, ItemStack itemStack,
																		@Nullable EquipmentSlot equipmentSlot, @Nullable HumanoidModel<T> original) {
		return null;
	}
}
