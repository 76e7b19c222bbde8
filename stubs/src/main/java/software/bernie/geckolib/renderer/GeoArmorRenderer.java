// Stand-in of GeckoLib 4: GeoArmorRenderer, the worn armor piece's model.
package software.bernie.geckolib.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel<LivingEntity> {
	private final GeoModel<T> model;
	private ItemStack currentStack = ItemStack.EMPTY;
	private EquipmentSlot currentSlot;

	public GeoArmorRenderer(GeoModel<T> model) {
		this.model = model;
	}

	/**
	 * Only the stack and slot are kept; GeckoLib also stores the entity and base model for
	 * rendering.
	 */
	public void prepForRender(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
		currentStack = stack;
		currentSlot = slot;
	}

	@SuppressWarnings("unchecked")
	public String render() {
		return currentStack.getItem() + " worn in " + currentSlot + ": " + GeoRendering.render(model, (T) currentStack.getItem());
	}
}
