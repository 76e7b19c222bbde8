/*
 * Defines a worldgen structure type that is built from standard structure settings alone. It
 * reports itself as the type registered in ModStructures. As written, it proposes no generation
 * point.
 */
package by.calterio.irradiation.structure;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class IrradiatedStructure extends Structure {

    public static final MapCodec<IrradiatedStructure> CODEC = simpleCodec(IrradiatedStructure::new);

    /**
     * Only the settings are stored; simpleCodec above relies on this one-argument constructor.
     */
    protected IrradiatedStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        return Optional.empty();
    }

    @Override
    public StructureType<?> type() {
        // This resolves the registry supplier, so registration must be complete before this is
        // called.
        return ModStructures.IRRADIATED_STRUCTURE.get();
    }
}
