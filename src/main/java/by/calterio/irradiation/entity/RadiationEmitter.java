/*
 * Defines an invisible, unclickable and unpushable entity that imposes a fixed radiation level on
 * living entities around it. Its level and range are held in synced entity data, so the server's
 * values reach clients, and they are saved to and read back from the entity's tag. On the server,
 * each tick it finds living entities in a cube around itself, skips configured immune types and
 * those standing on safety-zone blocks, and sets their radiation level. On the client it scatters
 * end rod particles through roughly the same cube, leaving out positions inside safety zones.
 */
package by.calterio.irradiation.entity;

import by.calterio.irradiation.Config;
import by.calterio.irradiation.data.entity.DataAttachments;
import by.calterio.irradiation.data.entity.IrradiationData;
import by.calterio.irradiation.data.level.ClientSafetyZones;
import by.calterio.irradiation.data.level.SafetyZones;
import by.calterio.irradiation.network.to_client.SyncRadiationLevel;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.PacketDistributor;

public class RadiationEmitter extends Entity {
    /**
     * Both values are synced entity data, so client ticks, which size the particle cloud by range,
     * see the server's settings.
     */
    public static final EntityDataAccessor<Float> RANGE = SynchedEntityData.defineId(RadiationEmitter.class, EntityDataSerializers.FLOAT);
    public static final EntityDataAccessor<Integer> RAD_LEVEL = SynchedEntityData.defineId(RadiationEmitter.class, EntityDataSerializers.INT);

    public RadiationEmitter(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // These defaults apply to a fresh emitter with no save data: level 2 and a range of 16
        // blocks.
        builder.define(RAD_LEVEL, 2);
        builder.define(RANGE, 16f);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compoundTag) {
        // A tag without these keys reads as 0, which gives level 0 and range 0 rather than the
        // defaults.
        setRadLevel(compoundTag.getInt("RadLevel"));
        setRange(compoundTag.getFloat("RadRange"));
    }

    @Override
    public void tick() {
        super.tick();

        if (!level().isClientSide) {
            // The box starts as the emitter's one-block cell and grows by range on every side, so
            // range 16 spans 33 blocks per axis.
            AABB area = new AABB(getX(), getY(), getZ(), getX() + 1, getY() + 1, getZ() + 1).inflate(getRange());
            List<LivingEntity> affected = level().getEntitiesOfClass(LivingEntity.class, area, (entity) -> !Config.unaffectedByRadEntities.contains(entity.getType()));
            SafetyZones safetyZones = SafetyZones.get((ServerLevel) level());
            for (Entity entity : affected) {
                // Safety is tested at the block under each entity, as given by getOnPos.
                if(!safetyZones.isSafe(entity.getOnPos())) {
                    IrradiationData data = entity.getData(DataAttachments.IRRADIATION_DATA);
                    // The level is overwritten rather than added to, so overlapping emitters do
                    // not stack.
                    data.setRadiationLevel(getRadLevel());
                    // Only players are synced, and the value goes to every connected client.
                    if (entity instanceof Player player)
                        PacketDistributor.sendToAllPlayers(new SyncRadiationLevel(data.getRadiationLevel(), player.getId()));
                }
            }
        } else {
            RandomSource random = level().random;
            // The particle count per tick scales with range: range 16 gives 32 particles, and
            // range 0 gives none.
            for (int i = 0; i < getRange() * 2; i++) {
                // Each coordinate is uniform within plus or minus range of the emitter, filling a
                // cube close to the server's effect area.
                double randomX = (random.nextDouble() - 0.5d) * getRange() * 2.0D + getX();
                double randomY = (random.nextDouble() - 0.5d) * getRange() * 2.0D + getY();
                double randomZ = (random.nextDouble() - 0.5d) * getRange() * 2.0D + getZ();
                BlockPos randomPos = BlockPos.containing(randomX, randomY, randomZ);
                // Uses the client-side zone list so that no particles appear inside safety zones.
                if (!ClientSafetyZones.isSafe(randomPos))
                    level().addParticle(ParticleTypes.END_ROD, randomX, randomY, randomZ, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compoundTag) {
        compoundTag.putInt("RadLevel", getRadLevel());
        compoundTag.putFloat("RadRange", getRange());
    }

    public void setRange(float val) {
        entityData.set(RANGE, val);
    }

    public float getRange() {
        return entityData.get(RANGE);
    }
    public void setRadLevel(int val) {
        entityData.set(RAD_LEVEL, val);
    }

    public int getRadLevel() {
        return entityData.get(RAD_LEVEL);
    }

    /**
     * The emitter is never rendered, never targeted by clicks and never pushed.
     */
    @Override
    public boolean isInvisible() {
        return true;
    }

    @Override
    public boolean isPickable() {
        return false;
    }

    @Override
    public boolean isPushable() {
        return false;
    }
}
