/*
 * Keeps a suit's charge, maximum charge, resistance and absorb flag as an item data component. A
 * named-field codec handles saving and a stream codec handles network sync. The static accessors
 * create the component with defaults 100, 100, 10 and false when a stack lacks it, so even the
 * getters can write to the stack. Setters rebuild the whole record through the other getters, and
 * computeUpgrades derives the maximum, resistance and flag from the ids kept by
 * AntiradSuitUpgradesComponent.
 */
package by.calterio.irradiation.data.component;

import by.calterio.irradiation.item.SuitUpgradeItem;
import by.calterio.irradiation.item.util.SuitUpgrade;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public record AntiradSuitComponent(float charge, float maxCharge, float resistance, boolean absorbs) {
	public static final Codec<AntiradSuitComponent> BASIC_CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.FLOAT.fieldOf("charge").forGetter(AntiradSuitComponent::charge),
			Codec.FLOAT.fieldOf("max_charge").forGetter(AntiradSuitComponent::maxCharge),
			Codec.FLOAT.fieldOf("resistance").forGetter(AntiradSuitComponent::resistance),
			Codec.BOOL.fieldOf("absorbs").forGetter(AntiradSuitComponent::absorbs)
	).apply(instance, AntiradSuitComponent::new));

	public static final StreamCodec<ByteBuf, AntiradSuitComponent> BASIC_STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.FLOAT, AntiradSuitComponent::charge,
			ByteBufCodecs.FLOAT, AntiradSuitComponent::maxCharge,
			ByteBufCodecs.FLOAT, AntiradSuitComponent::resistance,
			ByteBufCodecs.BOOL, AntiradSuitComponent::absorbs,
			AntiradSuitComponent::new
	);
	/**
	 * Clamps to the range 0 to maxCharge. For example, with a maximum of 150, a value of 200
	 * stores 150 and a value of -5 stores 0.
	 */
	public static void setCharge(ItemStack stack, float val) {
		var component = stack.get(ModDataComponents.ANTIRAD_SUIT.get());
		if (component == null)
			initialize(stack);
		stack.set(ModDataComponents.ANTIRAD_SUIT.get(), new AntiradSuitComponent(
				Math.min(getMaxCharge(stack), Math.max(0, val)), getMaxCharge(stack),
				getResistance(stack), shouldAbsorb(stack)));
	}
	/**
	 * On a stack without the component, writes the defaults and returns 100, the same charge that
	 * initialize sets.
	 */
	public static float getCharge(ItemStack stack) {
		var component = stack.get(ModDataComponents.ANTIRAD_SUIT.get());
		if (component != null)
			return component.charge();
		initialize(stack);
		return 100f;
	}
	/**
	 * Lowers charge to the new maximum when charge is above it, but never raises it. For example,
	 * charge 100 with a new maximum of 80 becomes 80. val itself is stored as given.
	 */
	public static void setMaxCharge(ItemStack stack, float val) {
		var component = stack.get(ModDataComponents.ANTIRAD_SUIT.get());
		if (component == null)
			initialize(stack);
		stack.set(ModDataComponents.ANTIRAD_SUIT.get(), new AntiradSuitComponent(
				Math.min(getCharge(stack), val), val,
				getResistance(stack), shouldAbsorb(stack)));
	}
	public static float getMaxCharge(ItemStack stack) {
		var component = stack.get(ModDataComponents.ANTIRAD_SUIT.get());
		if (component != null)
			return component.maxCharge();
		initialize(stack);
		return 100f;
	}
	public static void setResistance(ItemStack stack, float val) {
		var component = stack.get(ModDataComponents.ANTIRAD_SUIT.get());
		if (component == null)
			initialize(stack);
		stack.set(ModDataComponents.ANTIRAD_SUIT.get(), new AntiradSuitComponent(
				getCharge(stack), getMaxCharge(stack),
				val, shouldAbsorb(stack)));
	}
	public static float getResistance(ItemStack stack) {
		var component = stack.get(ModDataComponents.ANTIRAD_SUIT.get());
		if (component != null)
			return component.resistance();
		initialize(stack);
		return 10f;
	}
	public static boolean shouldAbsorb(ItemStack stack) {
		var component = stack.get(ModDataComponents.ANTIRAD_SUIT.get());
		if (component != null)
			return component.absorbs();
		initialize(stack);
		return false;
	}
	public static void setAbsorbs(ItemStack stack, boolean val) {
		var component = stack.get(ModDataComponents.ANTIRAD_SUIT.get());
		if (component == null)
			initialize(stack);
		stack.set(ModDataComponents.ANTIRAD_SUIT.get(), new AntiradSuitComponent(
				getCharge(stack), getMaxCharge(stack),
				getResistance(stack), val));
	}
	/**
	 * Same defaults the getters return when the component is missing.
	 */
	private static void initialize(ItemStack stack) {
		stack.set(ModDataComponents.ANTIRAD_SUIT.get(), new AntiradSuitComponent(
				100f, 100f, 10f, false));
	}

	/**
	 * Starts from a base maximum charge of 100 and resistance of 10, then adds each installed
	 * upgrade's maxCharge and resistance. Ids whose created item is not a SuitUpgradeItem add
	 * nothing, and id 9 turns absorbs on. For example, upgrades adding 50 and 25 charge give a
	 * maximum of 175.
	 */
	public static void computeUpgrades(ItemStack stack) {
		float maxCharge = 100f;
		float resistance = 10f;
		boolean absorbs = false;

		for (var upgradeType : AntiradSuitUpgradesComponent.getUpgrades(stack)) {
			if (!(SuitUpgrade.createFromId(upgradeType).getItem() instanceof SuitUpgradeItem upgrade))
				continue;
			maxCharge += upgrade.upgrade.maxCharge();
			resistance += upgrade.upgrade.resistance();
			if (upgradeType == 9)
				absorbs = true;
		}
		// Setting the maximum first lets setMaxCharge clamp current charge down when upgrades were
		// removed. Charge is not raised when the maximum grows.
		setMaxCharge(stack, maxCharge);
		setResistance(stack, resistance);
		setAbsorbs(stack, absorbs);
	}
}
