// Stand-in of Minecraft 1.21.1: Player (inventory-backed equipment, game mode, open menu, drops, attacks).
package net.minecraft.world.entity.player;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public AbstractContainerMenu containerMenu;
	private GameType gameMode = GameType.SURVIVAL;

	protected Player(Level level) {
		super(EntityType.PLAYER, level);
	}

	public Inventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.offhand.get(0);
			default -> inventory.armor.get(slot.ordinal() - EquipmentSlot.FEET.ordinal());
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.items.set(inventory.selected, stack);
			case OFFHAND -> inventory.offhand.set(0, stack);
			default -> inventory.armor.set(slot.ordinal() - EquipmentSlot.FEET.ordinal(), stack);
		}
	}

	public GameType getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
	}

	public boolean isCreative() {
		return gameMode == GameType.CREATIVE;
	}

	public boolean isSpectator() {
		return gameMode == GameType.SPECTATOR;
	}

	@Override
	public void tick() {
		super.tick();
		inventory.tick();
		if (containerMenu != null && !level().isClientSide && !containerMenu.stillValid(this))
			closeContainer();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}

	public void closeContainer() {
		if (containerMenu != null)
			containerMenu.removed(this);
		containerMenu = null;
	}

	/** Throws the stack in front of the player; only the server spawns the item entity. */
	public ItemEntity drop(ItemStack stack, boolean retainOwnership) {
		// The item spawns at the hitbox top less 0.3, with no throw motion, pickup delay or toss
		// event, unlike Minecraft's throw from eye height.
		if (stack.isEmpty() || level().isClientSide)
			return null;
		ItemEntity entity = new ItemEntity(level(), getX(), getY(1.0) - 0.3, getZ(), stack);
		level().addFreshEntity(entity);
		return entity;
	}

	/**
	 * Always deals 1 damage; Minecraft uses the attack damage attribute, cooldown and critical
	 * hits.
	 */
	public void attack(Entity target) {
		if (target.hurt(damageSources().playerAttack(this), 1.0F) && target instanceof LivingEntity living)
			getMainHandItem().hurtEnemy(living, this);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}
}
