// Stand-in of NeoForge 21.1: IPayloadContext; player() is the receiving side's player.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
	Player player();

	/** The stand-in handles packets on the game thread already, so the work runs at once. */
	default CompletableFuture<Void> enqueueWork(Runnable task) {
		task.run();
		return CompletableFuture.completedFuture(null);
	}
}
