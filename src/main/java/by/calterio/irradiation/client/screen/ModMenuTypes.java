/*
 * Declares the two menu types in a deferred register under the irradiation namespace. register
 * must attach MENUS to the mod event bus before the holders can be resolved with get. Both types
 * use the menus' buffer-reading constructors, which is how the client rebuilds a menu from the
 * block position that the server sends.
 */
package by.calterio.irradiation.client.screen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.IContainerFactory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "irradiation");

    public static final DeferredHolder<MenuType<?>, MenuType<RadiationSuppressorMenu>> RADIATION_SUPPRESSOR_MENU =
            registerMenuType("radiation_suppressor_menu", RadiationSuppressorMenu::new);

    public static final DeferredHolder<MenuType<?>, MenuType<SuitWorkstationMenu>> SUIT_WORKSTATION_MENU =
            registerMenuType("suit_workstation_menu", SuitWorkstationMenu::new);

    // Menus opened with extra data (the block position) from the server
    private static <T extends AbstractContainerMenu> DeferredHolder<MenuType<?>, MenuType<T>> registerMenuType(String name, IContainerFactory<T> factory) {
        // A plain MenuType factory would get no buffer, while the extension's factory passes one
        // on, so the FriendlyByteBuf constructors are the ones used.
        return MENUS.register(name, () -> IMenuTypeExtension.create(factory));
    }

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
