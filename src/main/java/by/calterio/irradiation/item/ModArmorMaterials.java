/*
 * Registers one armor material in the irradiation namespace through a deferred register. The
 * register method must attach it to the mod event bus before the material exists.
 */
package by.calterio.irradiation.item;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModArmorMaterials {

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(BuiltInRegistries.ARMOR_MATERIAL, "irradiation");

    /**
     * Defence is 1 for boots, 3 for leggings, 5 for the chestplate and 1 for the helmet.
     * Enchantability is 20, and repairs use copper ingots through the common tag. No texture
     * layers are listed, and toughness and knockback resistance are both zero.
     */
    public static final Holder<ArmorMaterial> ANTIRAD_ARMOR_MATERIAL = ARMOR_MATERIALS.register("antirad", () -> new ArmorMaterial(
            Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, 1);
                map.put(ArmorItem.Type.LEGGINGS, 3);
                map.put(ArmorItem.Type.CHESTPLATE, 5);
                map.put(ArmorItem.Type.HELMET, 1);
            }), 20, SoundEvents.ARMOR_EQUIP_GENERIC, () ->  Ingredient.of(Tags.Items.INGOTS_COPPER), List.of(), 0f , 0f
    ));

    /**
     * Must run during mod setup so the supplier above is invoked when the armor material registry
     * is built.
     */
    public static void register(IEventBus eventBus) {
        ARMOR_MATERIALS.register(eventBus);
    }

}
