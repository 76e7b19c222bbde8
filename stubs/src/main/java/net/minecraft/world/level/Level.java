// Stand-in of Minecraft 1.21.1: Level (blocks, block entities, entities, explosions); ServerLevel and ClientLevel add each side's part.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Keeps blocks, block entities and entities in plain maps with no chunks or loading, so every
 * position reads as present and unset ones as air.
 */
public abstract class Level {
	public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
	public static final ResourceKey<Level> NETHER = dimension("the_nether");
	public static final ResourceKey<Level> END = dimension("the_end");

	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final ResourceKey<Level> dimension;
	private final DamageSources damageSources = new DamageSources();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new HashMap<>();
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
	}

	private static ResourceKey<Level> dimension(String name) {
		return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(name));
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public abstract MinecraftServer getServer();

	/**
	 * Gives an empty lookup here, whereas the game's level returns its full registry access.
	 */
	public HolderLookup.Provider registryAccess() {
		return HolderLookup.Provider.EMPTY;
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	protected Set<BlockPos> blockPositions() {
		return new LinkedHashSet<>(blocks.keySet());
	}

	/** Replaces the block: the server calls the old block's onRemove, and the new block's entity is created. */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// The flags argument is ignored, so unlike the game no neighbor updates, shape updates or
		// client sync follow the change.
		BlockState old = getBlockState(pos);
		if (old == state)
			return false;
		if (state == Blocks.AIR.defaultBlockState())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if (!isClientSide)
			old.onRemove(this, pos, state, false);
		else if (old.getBlock() != state.getBlock())
			removeBlockEntity(pos);
		if (state.getBlock() instanceof EntityBlock entityBlock && getBlockEntity(pos) == null) {
			BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
			if (blockEntity != null)
				setBlockEntity(blockEntity);
		}
		blockChanged(pos);
		return true;
	}

	protected void blockChanged(BlockPos pos) {
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	@SuppressWarnings("unchecked")
	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntity.setLevel(this);
		blockEntities.put(blockEntity.getBlockPos(), blockEntity);
		BlockState state = blockEntity.getBlockState();
		if (state.getBlock() instanceof EntityBlock entityBlock) {
			BlockEntityTicker<?> ticker = entityBlock.getTicker(this, state, blockEntity.getType());
			if (ticker != null)
				tickers.put(blockEntity.getBlockPos(), (BlockEntityTicker<BlockEntity>) ticker);
		}
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity removed = blockEntities.remove(pos);
		tickers.remove(pos);
		if (removed != null)
			removed.setRemoved();
	}

	public List<BlockEntity> getBlockEntities() {
		return new ArrayList<>(blockEntities.values());
	}

	protected void tickBlockEntities() {
		for (var entry : new ArrayList<>(tickers.entrySet())) {
			BlockEntity blockEntity = blockEntities.get(entry.getKey());
			if (blockEntity != null && !blockEntity.isRemoved())
				entry.getValue().tick(this, entry.getKey(), blockEntity.getBlockState(), blockEntity);
		}
	}

	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	/** Adds the entity unless a listener of EntityJoinLevelEvent refuses it. */
	public boolean addFreshEntity(Entity entity) {
		if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled())
			return false;
		entity.setLevel(this);
		entities.put(entity.getId(), entity);
		return true;
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity.getId());
	}

	public Entity getEntity(int id) {
		return entities.get(id);
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities.values());
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities.values())
			if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(area) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	protected void tickEntities() {
		for (Entity entity : getEntities()) {
			if (entity.isRemoved() || entity.level() != this)
				continue;
			entity.tick();
			// Only the Post event fires; NeoForge also posts EntityTickEvent.Pre before the tick,
			// which can cancel it.
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
		}
		entities.values().removeIf(Entity::isRemoved);
	}

	public abstract void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	public Explosion explode(Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator, double x, double y, double z,
							 float radius, boolean fire, ExplosionInteraction interaction) {
		// Source, calculator, fire and interaction are ignored, so unlike the game no blocks break
		// and no fire starts.
		Explosion explosion = new Explosion(this, damageSource, x, y, z, radius);
		if (!isClientSide)
			explosion.explode();
		return explosion;
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT, TRIGGER
	}
}
