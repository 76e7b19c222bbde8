/*
 * Keeps a single countdown and a count of warnings sent in the overworld's saved data, so every
 * dimension shares one instance. Each decrement lowers the countdown by one, updates the static
 * canGenerateStructures flag and marks the data for saving.
 */
package by.calterio.irradiation.data.level;

import by.calterio.irradiation.Config;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public class Countdown extends SavedData {
    public static boolean canGenerateStructures = false;
    /**
     * A new instance starts at -48000 when instantRadiation is set, so it is already below zero;
     * otherwise it starts at 24000 times gracePeriod, e.g. 72000 for a gracePeriod of 3.
     */
    private long countdown = Config.instantRadiation ? -48000L : 24000L * Config.gracePeriod;
    private int warningsSent = 0;

    private static final Factory<Countdown> FACTORY = new Factory<>(Countdown::new, Countdown::load);

    // Save data for the level
    public static Countdown get(MinecraftServer level) {
        return level.overworld().getDataStorage().computeIfAbsent(FACTORY, "countdown");
    }

    @Override
    public CompoundTag save(CompoundTag compoundTag, HolderLookup.Provider provider) {
        compoundTag.putLong("Countdown", countdown);
        compoundTag.putInt("WarningsSent", warningsSent);
        return compoundTag;
    }

    // Load the countdown data from NBT
    public static Countdown load(CompoundTag tag, HolderLookup.Provider provider) {
        Countdown data = new Countdown();
        data.setCountdown(tag.getLong("Countdown"));
        data.setWarningsSent(tag.getInt("WarningsSent"));
        return data;
    }

    public int getWarningsSent() {
        return warningsSent;
    }

    public void addWarning() {
        warningsSent++;
        setDirty();
    }

    public void setWarningsSent(int warningsSent) {
        this.warningsSent = warningsSent;
        setDirty();
    }

    public long getCountdown() {
        return countdown;
    }

    public void decrementCountdown() {
        countdown--;
        // the flag follows this world's countdown: true once it drops below 0
        canGenerateStructures = countdown < 0;

        setDirty();
    }

    public void setCountdown(long val) {
        countdown = val;
        setDirty();
    }
}
