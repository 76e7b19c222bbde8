/*
 * Plays a burst of sounds for the local player when the server sends an empty signal packet. The
 * payload carries no fields; all seven sound calls run together in one task queued on the client's
 * main thread, all at the player's position.
 */
package by.calterio.irradiation.network.to_client;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncWorldScreech() implements CustomPacketPayload {
    public static final Type<SyncWorldScreech> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("irradiation", "sync_world_screech"));
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * unit writes zero bytes and decodes every packet to this one shared instance, which works
     * because the record has no state.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncWorldScreech> STREAM_CODEC = StreamCodec.unit(new SyncWorldScreech());

    public static void handleClient(final SyncWorldScreech packet, final IPayloadContext context) {
        // All seven calls run in the same task, so they start together and layer on top of each
        // other.
        context.enqueueWork(() -> {
            var level = context.player().level();
            Player dude = context.player();
            // Each call uses volume 2.0 and pitch 0.5, which plays the sounds at half speed and
            // lower. AMBIENT_CAVE is held as a Holder, so value() unwraps it; the other sound
            // events here are passed directly.
            level.playLocalSound(dude.getOnPos(), SoundEvents.AMBIENT_CAVE.value(), SoundSource.PLAYERS, 2.0f, 0.5f, false);
            // The same cave sound is started three times in a row, giving three overlapping
            // copies.
            level.playLocalSound(dude.getOnPos(), SoundEvents.AMBIENT_CAVE.value(), SoundSource.PLAYERS, 2.0f, 0.5f, false);
            level.playLocalSound(dude.getOnPos(), SoundEvents.AMBIENT_CAVE.value(), SoundSource.PLAYERS, 2.0f, 0.5f, false);
            level.playLocalSound(dude.getOnPos(), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.PLAYERS, 2.0f, 0.5f, false);
            level.playLocalSound(dude.getOnPos(), SoundEvents.BLAZE_DEATH, SoundSource.PLAYERS, 2.0f, 0.5f, false);
            level.playLocalSound(dude.getOnPos(), SoundEvents.ENDER_DRAGON_DEATH, SoundSource.PLAYERS, 2.0f, 0.5f, false);
            level.playLocalSound(dude.getOnPos(), SoundEvents.WITHER_DEATH, SoundSource.PLAYERS, 2.0f, 0.5f, false);
        });
    }
}
