/*
 * Registers three item data component types under the irradiation namespace through one deferred
 * register. Each type gets its record's map codec so it persists with the item, and its stream
 * codec so it is synchronized to clients. The holders resolve only after register has attached the
 * deferred register to the mod event bus, so calls such as CHARGE.get() depend on that having
 * happened.
 */
package by.calterio.irradiation.data.component;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister.DataComponents DATA_COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "irradiation");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<AntiradSuitComponent>> ANTIRAD_SUIT =
            DATA_COMPONENTS.registerComponentType(
                    "antirad_suit",
                    builder -> builder
                            .persistent(AntiradSuitComponent.BASIC_CODEC)
                            .networkSynchronized(AntiradSuitComponent.BASIC_STREAM_CODEC));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ChargeComponent>> CHARGE =
            DATA_COMPONENTS.registerComponentType(
                    "charge",
                    builder -> builder
                            .persistent(ChargeComponent.BASIC_CODEC)
                            .networkSynchronized(ChargeComponent.BASIC_STREAM_CODEC));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<AntiradSuitUpgradesComponent>> ANTIRAD_SUIT_UPGRADES =
            DATA_COMPONENTS.registerComponentType(
                    "antirad_suit_upgrades",
                    builder -> builder
                            .persistent(AntiradSuitUpgradesComponent.BASIC_CODEC)
                            .networkSynchronized(AntiradSuitUpgradesComponent.BASIC_STREAM_CODEC));

    /**
     * Call once with the mod event bus during setup; until then the holders above have no
     * registered value.
     */
    public static void register(IEventBus bus) {
        DATA_COMPONENTS.register(bus);
    }
}
