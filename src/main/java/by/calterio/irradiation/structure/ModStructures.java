/*
 * Registers the irradiated structure type under the "irradiation" namespace with a deferred
 * register. Its register method must be given the mod event bus before the supplier can be
 * resolved.
 */
package by.calterio.irradiation.structure;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModStructures {

    public static final DeferredRegister<StructureType<?>> STRUCTURES = DeferredRegister.create(BuiltInRegistries.STRUCTURE_TYPE, "irradiation");

    /**
     * The outer lambda is the registry supplier. The inner lambda implements StructureType's
     * single method and returns the codec used to read this structure from data.
     */
    public static final Supplier<StructureType<IrradiatedStructure>> IRRADIATED_STRUCTURE =
            STRUCTURES.register("irradiated_structure", () -> () -> IrradiatedStructure.CODEC);

    public static void register(IEventBus eventBus) {
        STRUCTURES.register(eventBus);
    }

}
