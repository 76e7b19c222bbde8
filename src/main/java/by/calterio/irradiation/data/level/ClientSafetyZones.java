/*
 * Keeps the client's static list of safety zones. setZones replaces the list as a whole, and
 * isSafe runs the same inclusive sphere test that the server-side SafetyZones uses.
 */
package by.calterio.irradiation.data.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class ClientSafetyZones {
    private static List<SafetyZone> zones = new ArrayList<>();

    public static List<SafetyZone> getZones() {
        return new ArrayList<>(zones);
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up here.
     */
    public static void setZones(List<SafetyZone> zones) {
        ClientSafetyZones.zones = zones;
    }

    public static boolean isSafe(BlockPos pos) {
        for (SafetyZone zone : zones) {
            int dx = pos.getX() - zone.getPos().getX();
            int dy = pos.getY() - zone.getPos().getY();
            int dz = pos.getZ() - zone.getPos().getZ();
            long distSq = (long) dx * dx + (long) dy * dy + (long) dz * dz;
            if (distSq <= zone.getRadius() * zone.getRadius()) {
                return true;
            }
        }
        return false;
    }
}
