/*
 * Packs colour bytes into one ARGB int and tells whether an entity wears the antirad suit in its
 * chest slot.
 */
package by.calterio.irradiation;

import by.calterio.irradiation.item.AntiradSuitArmorItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class Util {

    // Packs the colour components into an ARGB int
    public static int rgbaToInt(int r, int g, int b, int a) {
        // Each part is cut to its low byte, so r=256 adds nothing to red.
        return (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF);
    }

    public static boolean wearingAntiradSuit(LivingEntity entity) {
        return entity.getItemBySlot(EquipmentSlot.CHEST).getItem() instanceof AntiradSuitArmorItem;
    }
}
