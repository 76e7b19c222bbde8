/*
 * Keeps a per-dimension list of safety zones in that level's saved data and answers whether a
 * block lies inside any of them. Adding a zone rejects a second zone at the same center, marks the
 * data for saving and sends the full list to every player. update drops zones whose center block
 * is no longer a radiation suppressor.
 */
package by.calterio.irradiation.data.level;

import by.calterio.irradiation.Irradiation;
import by.calterio.irradiation.block.ModBlocks;
import by.calterio.irradiation.network.to_client.SyncSafetyZones;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.neoforge.network.PacketDistributor;

public class SafetyZones extends SavedData {
    /**
     * This list is shared by all methods; getZones hands out a new list, so adding to or removing
     * from the returned list leaves this one unchanged.
     */
    private List<SafetyZone> SAFETY_ZONES = new ArrayList<>();
    private static final Factory<SafetyZones> FACTORY = new Factory<>(SafetyZones::new, SafetyZones::load);

    // Save data for the level
    public static SafetyZones get(ServerLevel level) {
        // Uses the given level's own data storage, so each dimension has a separate set of zones.
        return level.getDataStorage().computeIfAbsent(FACTORY, "safety_zones");
    }

    @Override
    public CompoundTag save(CompoundTag compoundTag, HolderLookup.Provider provider) {
        ListTag zonesList = new ListTag();

        for (SafetyZone zone : SAFETY_ZONES) {
            zonesList.add(zone.saveToNBT());
        }

        compoundTag.put("SafetyZones", zonesList);
        return compoundTag;
    }

    // Load the safety zone data from NBT
    public static SafetyZones load(CompoundTag tag, HolderLookup.Provider provider) {
        SafetyZones data = new SafetyZones();
        ListTag safetyZones = tag.getList("SafetyZones", Tag.TAG_COMPOUND);
        for (Tag t : safetyZones) {
            CompoundTag zoneTag = (CompoundTag) t;

            SafetyZone safetyZone = SafetyZone.loadFromNBT(zoneTag);
            data.SAFETY_ZONES.add(safetyZone);
        }

        return data;
    }

    public List<SafetyZone> getZones() {
        return new ArrayList<>(SAFETY_ZONES);
    }

    /**
     * Changes the zone object in place. getZones and getZone return the same zone objects this
     * list holds, so a zone taken from either one is affected.
     */
    public void setRadius(SafetyZone zone, int radius) {
        zone.setRadius(radius);
        setDirty();
    }

    /**
     * Returns the first zone whose center equals pos, or null if none does.
     */
    public SafetyZone getZone(BlockPos pos) {
        for (SafetyZone zone : SAFETY_ZONES) {
            if (zone.getPos().equals(pos)) {
                return zone;
            }
        }
        return null;
    }

    public void add(SafetyZone zone) {
        if (zoneExistsAt(zone.getPos())) {
            Irradiation.LOGGER.warn("Refusing safety zone creation at {} as it already exists", zone.getPos().toString());
            return;
        }
        SAFETY_ZONES.add(zone);
        setDirty();
        PacketDistributor.sendToAllPlayers(new SyncSafetyZones(getZones()));
    }

    public void removeZone(BlockPos pos) {
        SAFETY_ZONES.removeIf(zone -> zone.getPos().equals(pos));
        setDirty();
    }

    /**
     * Squared distances are summed as long, and the edge counts as inside. E.g. a zone at (0,64,0)
     * with radius 5 and pos (3,64,4): 9+0+16=25, which is at most 25, so the block is safe.
     */
    public boolean isSafe(BlockPos pos) {
        for (SafetyZone zone : SAFETY_ZONES) {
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

    public boolean zoneExistsAt(BlockPos pos) {
        for (SafetyZone zone : SAFETY_ZONES) {
            if (zone.getPos().equals(pos)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Positions are gathered first so removeIf never runs while this method is looping over the
     * zone list; each zone whose center fails isZoneValid is removed.
     */
    public void update(Level level) {
        List<BlockPos> list = new ArrayList<>();
        for (SafetyZone zone : SAFETY_ZONES) {
            list.add(zone.getPos());
        }
        for (BlockPos pos: list) {
            SAFETY_ZONES.removeIf(z -> z.getPos().equals(pos) && !isZoneValid(pos, level));
        }
    }

    /**
     * When the check fails, this also marks the data dirty, so the removal made by update gets
     * saved.
     */
    private boolean isZoneValid(BlockPos pos, Level level) {
        if (level.getBlockState(pos).is(ModBlocks.RADIATION_SUPPRESSOR))
            return true;
        setDirty();
        return false;
    }
}
