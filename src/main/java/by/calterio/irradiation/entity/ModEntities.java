/*
 * Registers the mod's one entity type, a radiation emitter one block wide and tall in the misc
 * category, through a deferred register under the "irradiation" namespace. The register method
 * must be given the mod event bus so that the entry is created during registration.
 */
package by.calterio.irradiation.entity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "irradiation");
    /**
     * The supplier only yields the built type once registration has run.
     */
    public static final Supplier<EntityType<RadiationEmitter>> RADIATION_EMITTER = ModEntities.ENTITIES.register("radiation_emitter",
            () -> EntityType.Builder.of(RadiationEmitter::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .build("radiation_emitter"));

    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
