/*
 * A looping sound bound to one player. It starts at the player's position with no delay, moves
 * with them each tick and stops itself once the player entity is removed.
 */
package by.calterio.irradiation.sound;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class RadiationSfxLoop extends AbstractTickableSoundInstance {
    private final Player player;

    public RadiationSfxLoop(Player player, SoundEvent soundEvent) {
        super(soundEvent, SoundSource.PLAYERS, SoundInstance.createUnseededRandom());
        this.player = player;
        // Looping with a delay of 0 restarts the sound as soon as it ends.
        this.looping = true;
        this.delay = 0;
        this.volume = 1.0F;
        this.x = player.getX();
        this.y = player.getY();
        this.z = player.getZ();
    }

    // Keep the loop on the player until they are removed
    @Override
    public void tick() {
        if (player.isRemoved()) {
            this.stop();
            return;
        }

        this.x = player.getX();
        this.y = player.getY();
        this.z = player.getZ();
    }
}
