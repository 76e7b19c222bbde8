/*
 * Describes a spherical safe area as a center block position and an integer radius, with a network
 * codec and NBT helpers that SafetyZones uses for syncing and saving.
 */
package by.calterio.irradiation.data.level;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class SafetyZone {
    private final BlockPos pos;
    private int radius;

    /**
     * The reader relies on Java's left-to-right argument evaluation to read x, y, z and radius in
     * the same order the writer wrote them.
     */
    public static final StreamCodec<FriendlyByteBuf, SafetyZone> CODEC = StreamCodec.of(
            (buf, zone) -> {
                buf.writeInt(zone.getPos().getX());
                buf.writeInt(zone.getPos().getY());
                buf.writeInt(zone.getPos().getZ());
                buf.writeInt(zone.getRadius());
            },
            buf -> new SafetyZone(new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()), buf.readInt())
    );

    public SafetyZone(BlockPos pos, int radius) {
        this.pos = pos;
        this.radius = radius;
    }

    public CompoundTag saveToNBT() {
        CompoundTag tag = new CompoundTag();
        tag.putLong("Pos", pos.asLong());
        tag.putInt("Radius", radius);
        return tag;
    }

    public static SafetyZone loadFromNBT(CompoundTag tag) {
        BlockPos blockPos = BlockPos.of(tag.getLong("Pos"));
        int rad = tag.getInt("Radius");
        return new SafetyZone(blockPos, rad);
    }

    public BlockPos getPos() {
        return pos;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * SafetyZones.setRadius calls this and then marks its saved data dirty; changing the radius
     * here alone does not.
     */
    protected void setRadius(int radius) {
        this.radius = radius;
    }
}
