/*
 * Registers this mod's sound events in the "irradiation" namespace through a deferred register.
 * Each static field is a supplier created when the class loads. The supplier resolves to a real
 * SoundEvent only after register has attached the deferred register to the mod event bus and
 * registration has run. There are five radiation-level sounds and eleven warning sounds, numbered
 * 0 to 10.
 */
package by.calterio.irradiation.sound;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {

    /**
     * These must be declared before the fields that follow. Static fields start in source order,
     * so registerSoundEvent needs SOUNDS to exist already.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, "irradiation");

    /**
     * Calling get on any of these suppliers before registration has completed fails, so read them
     * only at runtime, for example when a sound plays.
     */
    public static final Supplier<SoundEvent> RAD_LVL1 = registerSoundEvent("radiation_level_1");
    public static final Supplier<SoundEvent> RAD_LVL2 = registerSoundEvent("radiation_level_2");
    public static final Supplier<SoundEvent> RAD_LVL3 = registerSoundEvent("radiation_level_3");
    public static final Supplier<SoundEvent> RAD_LVL4 = registerSoundEvent("radiation_level_4");
    public static final Supplier<SoundEvent> RAD_LVL5 = registerSoundEvent("radiation_level_5");

    public static final Supplier<SoundEvent> WARN_0 = registerSoundEvent("warn_0");
    public static final Supplier<SoundEvent> WARN_1 = registerSoundEvent("warn_1");
    public static final Supplier<SoundEvent> WARN_2 = registerSoundEvent("warn_2");
    public static final Supplier<SoundEvent> WARN_3 = registerSoundEvent("warn_3");
    public static final Supplier<SoundEvent> WARN_4 = registerSoundEvent("warn_4");
    public static final Supplier<SoundEvent> WARN_5 = registerSoundEvent("warn_5");
    public static final Supplier<SoundEvent> WARN_6 = registerSoundEvent("warn_6");
    public static final Supplier<SoundEvent> WARN_7 = registerSoundEvent("warn_7");
    public static final Supplier<SoundEvent> WARN_8 = registerSoundEvent("warn_8");
    public static final Supplier<SoundEvent> WARN_9 = registerSoundEvent("warn_9");
    public static final Supplier<SoundEvent> WARN_10 = registerSoundEvent("warn_10");

    /**
     * The entry's registry name and the sound's id use the same string, so "warn_3" becomes
     * irradiation:warn_3 in both places. A variable-range event makes how far the sound can be
     * heard grow with the volume it is played at.
     */
    private static Supplier<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("irradiation", name);
        return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }

    /**
     * Call this once with the mod event bus during mod construction, before registries are filled.
     */
    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
