/*
 * Registers the mod's two block entity types under the irradiation namespace, each bound to one
 * block from ModBlocks. The types are built lazily through suppliers. register must be called on
 * the mod event bus before any get() on these suppliers, and the block entity constructors read
 * their own type back from these fields.
 */
package by.calterio.irradiation.block;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "irradiation");

    /**
     * build(null) is given no data-fixer type, and the suppressor block is looked up only when the
     * registry fills, not when this class loads.
     */
    public static final Supplier<BlockEntityType<RadiationSuppressorBlockEntity>> RADIATION_SUPPRESSOR_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("radiation_suppressor_block_entity", () -> BlockEntityType.Builder.of(
                    RadiationSuppressorBlockEntity::new, ModBlocks.RADIATION_SUPPRESSOR.get()).build(null));

    public static final Supplier<BlockEntityType<SuitWorkstationBlockEntity>> SUIT_WORKSTATION_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("suit_workstation_block_entity", () -> BlockEntityType.Builder.of(
                    SuitWorkstationBlockEntity::new, ModBlocks.SUIT_WORKSTATION.get()).build(null));

    /**
     * Attaches the deferred register so both types are created during registry events.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITY_TYPES.register(eventBus);
    }
}
