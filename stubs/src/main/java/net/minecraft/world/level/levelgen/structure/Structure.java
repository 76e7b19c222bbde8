// Stand-in of Minecraft 1.21.1: Structure (no world generation runs in the stand-in).
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.MapCodec;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.BlockPos;

public abstract class Structure {
	protected final StructureSettings settings;

	protected Structure(StructureSettings settings) {
		this.settings = settings;
	}

	protected static <S extends Structure> MapCodec<S> simpleCodec(Function<StructureSettings, S> factory) {
		// Reads nothing from data, unlike Minecraft, whose codec decodes the structure settings.
		return MapCodec.unit(() -> factory.apply(new StructureSettings()));
	}

	protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

	public abstract StructureType<?> type();

	public record StructureSettings() {
	}

	public record GenerationContext() {
	}

	public record GenerationStub(BlockPos position) {
	}
}
