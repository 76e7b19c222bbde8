/*
 * Holds an exposure level, a charge and a radiation level as the value of the irradiation_data
 * attachment, and writes and reads all three to a compound tag under fixed keys. The getters and
 * setters only store values; no range is enforced here.
 */
package by.calterio.irradiation.data.entity;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.common.util.INBTSerializable;

import org.jetbrains.annotations.UnknownNullability;

public class IrradiationData implements INBTSerializable<CompoundTag> {
    private double exposureLevel = 0;
    private float charge = 0;
    private float radiationLevel;

    public IrradiationData() {
        this.radiationLevel = 0;
    }

    /**
     * The keys must match those read in deserializeNBT for values to survive a save and load.
     */
    @Override
    public @UnknownNullability CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag nbt = new CompoundTag();
        nbt.putDouble("ExposureLevel", exposureLevel);
        nbt.putFloat("Charge", charge);
        nbt.putFloat("RadiationLevel", radiationLevel);

        return nbt;
    }

    /**
     * Keys absent from the tag read back as 0, so an empty tag restores all three fields to zero
     * rather than failing.
     */
    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
        exposureLevel = nbt.getDouble("ExposureLevel");
        charge = nbt.getFloat("Charge");
        radiationLevel = nbt.getFloat("RadiationLevel");
    }

    public double getExposureLevel() {
        return exposureLevel;
    }

    public void setExposureLevel(double exposureLevel) {
        this.exposureLevel = exposureLevel;
    }

    public float getCharge() {
        return charge;
    }

    public void setCharge(float charge) {
        this.charge = charge;
    }

    public void setRadiationLevel(float radiationLevel) {
        this.radiationLevel = radiationLevel;
    }

    public float getRadiationLevel() {
        return radiationLevel;
    }
}
