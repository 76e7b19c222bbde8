/*
 * A chestplate armour item that GeckoLib draws in place of the vanilla model. It hands GeckoLib a
 * render provider whose renderer is built on first request and reused afterwards. It also keeps
 * the animation cache that GeckoLib reads through getAnimatableInstanceCache.
 * Util.wearingAntiradSuit recognises the suit by this class.
 */
package by.calterio.irradiation.item;

import by.calterio.irradiation.client.model.AntiradSuitModel;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AntiradSuitArmorItem extends ArmorItem implements GeoItem {
    /**
     * Kept in a field so that every call returns the same cache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AntiradSuitArmorItem(Holder<ArmorMaterial> material, Properties properties) {
        // The armour type is fixed to chestplate, matching the chest slot that Util checks.
        super(material, Type.CHESTPLATE, properties);
    }

    // The suit is rendered by GeckoLib instead of the vanilla armor model
    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(@Nullable T livingEntity, ItemStack itemStack, @Nullable EquipmentSlot equipmentSlot, @Nullable HumanoidModel<T> original) {
                // Built on the first request and then returned to every later call, so one
                // renderer serves every entity wearing this item.
                if (this.renderer == null)
                    this.renderer = new GeoArmorRenderer<>(new AntiradSuitModel());

                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
