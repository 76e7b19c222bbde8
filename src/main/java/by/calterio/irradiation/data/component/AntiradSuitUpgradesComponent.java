/*
 * Stores six integer upgrade ids on a suit stack as an item data component. A named-field codec
 * handles saving and a stream codec handles network sync. Zero marks an empty position: the
 * workstation menu fills only zero positions and extracts only nonzero ones. getOrCreate gives
 * each accessor an all-zero component when the stack has none, and every setter copies the other
 * five fields through it. getUpgrades hands the ids in u1..u6 order to
 * AntiradSuitComponent.computeUpgrades.
 */
package by.calterio.irradiation.data.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public record AntiradSuitUpgradesComponent(int u1, int u2, int u3, int u4, int u5, int u6) {
	public static final Codec<AntiradSuitUpgradesComponent> BASIC_CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.INT.fieldOf("u1").forGetter(AntiradSuitUpgradesComponent::u1),
			Codec.INT.fieldOf("u2").forGetter(AntiradSuitUpgradesComponent::u2),
			Codec.INT.fieldOf("u3").forGetter(AntiradSuitUpgradesComponent::u3),
			Codec.INT.fieldOf("u4").forGetter(AntiradSuitUpgradesComponent::u4),
			Codec.INT.fieldOf("u5").forGetter(AntiradSuitUpgradesComponent::u5),
			Codec.INT.fieldOf("u6").forGetter(AntiradSuitUpgradesComponent::u6)
	).apply(instance, AntiradSuitUpgradesComponent::new));


	public static final StreamCodec<ByteBuf, AntiradSuitUpgradesComponent> BASIC_STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.INT, AntiradSuitUpgradesComponent::u1,
			ByteBufCodecs.INT, AntiradSuitUpgradesComponent::u2,
			ByteBufCodecs.INT, AntiradSuitUpgradesComponent::u3,
			ByteBufCodecs.INT, AntiradSuitUpgradesComponent::u4,
			ByteBufCodecs.INT, AntiradSuitUpgradesComponent::u5,
			ByteBufCodecs.INT, AntiradSuitUpgradesComponent::u6,
			AntiradSuitUpgradesComponent::new
	);

	/**
	 * Rebuilds the record with only u1 replaced. All getOrCreate calls run before the set, and the
	 * first may insert the all-zero component, so a stack without one ends with val in u1 and
	 * zeros elsewhere.
	 */
	public static void setU1(ItemStack stack, int val) {
		stack.set(ModDataComponents.ANTIRAD_SUIT_UPGRADES.get(), new AntiradSuitUpgradesComponent(
				val, getOrCreate(stack).u2(), getOrCreate(stack).u3(), getOrCreate(stack).u4(),
				getOrCreate(stack).u5(), getOrCreate(stack).u6()));
	}

	public static void setU2(ItemStack stack, int val) {
		stack.set(ModDataComponents.ANTIRAD_SUIT_UPGRADES.get(), new AntiradSuitUpgradesComponent(
				getOrCreate(stack).u1(), val, getOrCreate(stack).u3(), getOrCreate(stack).u4(),
				getOrCreate(stack).u5(), getOrCreate(stack).u6()));
	}

	public static void setU3(ItemStack stack, int val) {
		stack.set(ModDataComponents.ANTIRAD_SUIT_UPGRADES.get(), new AntiradSuitUpgradesComponent(
				getOrCreate(stack).u1(), getOrCreate(stack).u2(), val, getOrCreate(stack).u4(),
				getOrCreate(stack).u5(), getOrCreate(stack).u6()));
	}

	public static void setU4(ItemStack stack, int val) {
		stack.set(ModDataComponents.ANTIRAD_SUIT_UPGRADES.get(), new AntiradSuitUpgradesComponent(
				getOrCreate(stack).u1(), getOrCreate(stack).u2(), getOrCreate(stack).u3(), val,
				getOrCreate(stack).u5(), getOrCreate(stack).u6()));
	}

	public static void setU5(ItemStack stack, int val) {
		stack.set(ModDataComponents.ANTIRAD_SUIT_UPGRADES.get(), new AntiradSuitUpgradesComponent(
				getOrCreate(stack).u1(), getOrCreate(stack).u2(), getOrCreate(stack).u3(), getOrCreate(stack).u4(),
				val, getOrCreate(stack).u6()));
	}

	public static void setU6(ItemStack stack, int val) {
		stack.set(ModDataComponents.ANTIRAD_SUIT_UPGRADES.get(), new AntiradSuitUpgradesComponent(
				getOrCreate(stack).u1(), getOrCreate(stack).u2(), getOrCreate(stack).u3(), getOrCreate(stack).u4(),
				getOrCreate(stack).u5(), val));
	}

	/**
	 * Sets every position to 0 whatever the stack held before.
	 */
	public static void reset(ItemStack stack) {
		stack.set(ModDataComponents.ANTIRAD_SUIT_UPGRADES.get(), new AntiradSuitUpgradesComponent(
				0, 0, 0, 0, 0, 0));
	}

	/**
	 * Writes an all-zero component when none is present, so reading has a side effect on the
	 * stack. Returns the component read back after that write.
	 */
	public static AntiradSuitUpgradesComponent getOrCreate(ItemStack stack) {
		var component = stack.get(ModDataComponents.ANTIRAD_SUIT_UPGRADES.get());
		if (component == null) {
			stack.set(ModDataComponents.ANTIRAD_SUIT_UPGRADES.get(), new AntiradSuitUpgradesComponent(
					0, 0, 0, 0, 0, 0));
            return stack.get(ModDataComponents.ANTIRAD_SUIT_UPGRADES.get());
		}
		return component;
	}

	/**
	 * Returns an immutable list in position order u1..u6 with zeros included, so callers must
	 * handle empty positions themselves.
	 */
	public static List<Integer> getUpgrades(ItemStack stack) {
		var component = getOrCreate(stack);
		return List.of(component.u1(), component.u2(), component.u3(), component.u4(), component.u5(), component.u6());
	}
}
