/*
 * Stores a single float charge on an item stack as a data component, with a map codec for saving
 * and a stream codec for network sync; the static helpers read and write it through the CHARGE
 * type registered in ModDataComponents.
 */
package by.calterio.irradiation.data.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public record ChargeComponent(float charge) {

    public static final Codec<ChargeComponent> BASIC_CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.FLOAT.fieldOf("charge").forGetter(ChargeComponent::charge)
            ).apply(instance, ChargeComponent::new)
    );

    public static final StreamCodec<ByteBuf, ChargeComponent> BASIC_STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.FLOAT, ChargeComponent::charge, ChargeComponent::new);

    /**
     * Negative values are clamped to 0, so setCharge(stack, -3) stores 0.
     */
    public static void setCharge(ItemStack stack, float val) {
        var component = stack.get(ModDataComponents.CHARGE.get());
        if(component == null) initialize(stack);
        stack.set(ModDataComponents.CHARGE.get(), new ChargeComponent(Math.max(0, val)));
    }

    /**
     * Reading a stack that has no component attaches a zero charge to it as a side effect before
     * returning 0.
     */
    public static float getCharge(ItemStack stack) {
        var component = stack.get(ModDataComponents.CHARGE.get());
        if(component != null)
            return component.charge;
        initialize(stack);
        return 0;
    }

    private static void initialize(ItemStack stack) {
        stack.set(ModDataComponents.CHARGE.get(), new ChargeComponent(0));
    }
}
