// Stand-in of Minecraft 1.21.1: LivingEntity (health, equipment, damage through NeoForge's events, death).
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
	private float health = getMaxHealth();
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	public abstract ItemStack getItemBySlot(EquipmentSlot slot);

	public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	/**
	 * A fixed 20 here; Minecraft reads the max health attribute.
	 */
	public float getMaxHealth() {
		return 20.0F;
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(getMaxHealth(), health));
	}

	public boolean isAlive() {
		return !isRemoved() && health > 0;
	}

	/**
	 * No armor, absorption or invulnerability ticks are applied here, unlike Minecraft.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (level().isClientSide || !isAlive())
			return false;
		float damage = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, amount)).getNewDamage();
		setHealth(health - damage);
		if (health <= 0)
			die(source);
		return true;
	}

	/**
	 * The entity is removed at once, with no death animation or loot drop as in Minecraft.
	 */
	protected void die(DamageSource source) {
		discard();
	}

	@Override
	public void tick() {
		super.tick();
		if (!level().isClientSide)
			detectEquipmentUpdates();
	}

	// Equipment is compared with the last tick's, as the game does, and changes are announced
	private void detectEquipmentUpdates() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
			ItemStack now = getItemBySlot(slot);
			if (!ItemStack.matches(last, now)) {
				lastEquipment.put(slot, now.copy());
				NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, last, now));
			}
		}
	}

	public void swing(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty())
			stack.getItem().onEntitySwing(stack, this, hand);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("Health"))
			setHealth(tag.getFloat("Health"));
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putFloat("Health", health);
	}
}
