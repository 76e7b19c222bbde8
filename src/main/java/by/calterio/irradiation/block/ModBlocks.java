/*
 * Declares the mod's blocks in a deferred register under the irradiation namespace and gives each
 * one a block item of the same name in ModItems.ITEMS. Creating the static fields only queues the
 * entries. The blocks reach the game once register has attached BLOCKS to the mod event bus, and
 * the block items only when ModItems.ITEMS is attached too.
 */
package by.calterio.irradiation.block;

import by.calterio.irradiation.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("irradiation");

    public static final DeferredBlock<Block> RADIATION_SUPPRESSOR = registerBlock("radiation_suppressor",
            () -> new RadiationSuppressorBlock(BlockBehaviour.Properties.of()));

    public static final DeferredBlock<Block> SUIT_WORKSTATION = registerBlock("suit_workstation",
            () -> new SuitWorkstationBlock(BlockBehaviour.Properties.of()));

    // Registers the block together with its item
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> void registerBlockItem(String name, DeferredBlock<T> block) {
        // block.get() runs inside the supplier, so the block is looked up only when the item is
        // built, after the block exists.
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
