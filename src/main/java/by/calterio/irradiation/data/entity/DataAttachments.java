/*
 * Registers the irradiation_data attachment type, whose default value is a fresh IrradiationData
 * and which is saved through that class's NBT methods.
 */
package by.calterio.irradiation.data.entity;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class DataAttachments {
    private static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "irradiation");

    // Define the AttachmentType for IrradiationData
    public static final Supplier<AttachmentType<IrradiationData>> IRRADIATION_DATA =
            ATTACHMENT_TYPES.register("irradiation_data", () -> AttachmentType.serializable(IrradiationData::new).build());

    /**
     * Call with the mod event bus so the attachment type is registered before IRRADIATION_DATA is
     * read.
     */
    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
