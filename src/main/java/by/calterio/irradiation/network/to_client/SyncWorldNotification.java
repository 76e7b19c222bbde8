/*
 * Has the client play one of eleven warning sounds, chosen by an integer phase sent from the
 * server. The handler runs on the client's main thread and plays the sound only for the local
 * player at that player's position, so no other player hears it through this call.
 */
package by.calterio.irradiation.network.to_client;

import by.calterio.irradiation.sound.ModSounds;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncWorldNotification(int phase) implements CustomPacketPayload {
    public static final Type<SyncWorldNotification> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("irradiation", "sync_world_notif"));
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * The phase is sent as a plain 4-byte int, not a VarInt.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncWorldNotification> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, SyncWorldNotification::phase,
            SyncWorldNotification::new);

    public static void handleClient(final SyncWorldNotification packet, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // Phase n selects ModSounds.WARN_n; for example phase 3 plays WARN_3. Any value
            // outside 0 to 10 matches no case, and since there is no default branch, nothing plays
            // and no error is raised.
            switch (packet.phase) {
                case 0 -> {
                    // Every branch uses the same arguments: the block position under the player's
                    // feet from getOnPos, the PLAYERS sound category, volume 1, pitch 1, and
                    // distanceDelay false, so the sound starts at once. get() resolves the
                    // registered sound when the packet is handled.
                    context.player().level().playLocalSound(context.player().getOnPos(), ModSounds.WARN_0.get(), SoundSource.PLAYERS, 1,1,false);
                }
                case 1 -> {
                    context.player().level().playLocalSound(context.player().getOnPos(), ModSounds.WARN_1.get(), SoundSource.PLAYERS, 1,1,false);
                }
                case 2 -> {
                    context.player().level().playLocalSound(context.player().getOnPos(), ModSounds.WARN_2.get(), SoundSource.PLAYERS, 1,1,false);
                }
                case 3 -> {
                    context.player().level().playLocalSound(context.player().getOnPos(), ModSounds.WARN_3.get(), SoundSource.PLAYERS, 1,1,false);
                }
                case 4 -> {
                    context.player().level().playLocalSound(context.player().getOnPos(), ModSounds.WARN_4.get(), SoundSource.PLAYERS, 1,1,false);
                }
                case 5 -> {
                    context.player().level().playLocalSound(context.player().getOnPos(), ModSounds.WARN_5.get(), SoundSource.PLAYERS, 1,1,false);
                }
                case 6 -> {
                    context.player().level().playLocalSound(context.player().getOnPos(), ModSounds.WARN_6.get(), SoundSource.PLAYERS, 1,1,false);
                }
                case 7 -> {
                    context.player().level().playLocalSound(context.player().getOnPos(), ModSounds.WARN_7.get(), SoundSource.PLAYERS, 1,1,false);
                }
                case 8 -> {
                    context.player().level().playLocalSound(context.player().getOnPos(), ModSounds.WARN_8.get(), SoundSource.PLAYERS, 1,1,false);
                }
                case 9 -> {
                    context.player().level().playLocalSound(context.player().getOnPos(), ModSounds.WARN_9.get(), SoundSource.PLAYERS, 1,1,false);
                }
                case 10 -> {
                    context.player().level().playLocalSound(context.player().getOnPos(), ModSounds.WARN_10.get(), SoundSource.PLAYERS, 1,1,false);
                }
            }
        });
    }
}
