/*
 * A block backed by a SuitWorkstationBlockEntity, which holds its state. On the server, a
 * right-click opens that entity's menu. When the block is replaced by a different block, the
 * entity's drops method is called first. A ticker runs the entity's serverTick on the server only.
 * The codec rebuilds the block from its properties, which BaseEntityBlock requires.
 */
package by.calterio.irradiation.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class SuitWorkstationBlock extends BaseEntityBlock {
    public static final MapCodec<SuitWorkstationBlock> CODEC = simpleCodec(SuitWorkstationBlock::new);

    public SuitWorkstationBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    // Rendered by GeckoLib
    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SuitWorkstationBlockEntity(pos, state);
    }

    // Drop the inventory when the block is broken
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A state change that keeps the same block, such as a property update, keeps the entity,
        // so drops runs only when the block itself is replaced.
        if (state.getBlock() != newState.getBlock()) {
            if (level.getBlockEntity(pos) instanceof SuitWorkstationBlockEntity suitWorkstationBlockEntity) {
                suitWorkstationBlockEntity.drops();
            }
        }

        // The base call removes the block entity, so drops has to come first, while the entity can
        // still be read.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide()) {
            BlockEntity entity = level.getBlockEntity(pos);
            if (entity instanceof SuitWorkstationBlockEntity suitWorkstationBlockEntity) {
                ((ServerPlayer) player).openMenu(suitWorkstationBlockEntity, pos);
            } else {
                throw new IllegalStateException("Our container provider is missing!");
            }
        }

        // Gives SUCCESS on the client and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // With no ticker on the client, serverTick runs only on the server.
        if (level.isClientSide()) {
            return null;
        }

        // createTickerHelper gives null unless the requested type is the workstation's own type,
        // so this lambda only ticks workstation entities.
        return createTickerHelper(blockEntityType, ModBlockEntities.SUIT_WORKSTATION_BLOCK_ENTITY.get(),
                (level1, pos, state1, blockEntity) -> blockEntity.serverTick(level1, pos, state1));
    }
}
