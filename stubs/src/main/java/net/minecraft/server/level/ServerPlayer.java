// Stand-in of Minecraft 1.21.1: ServerPlayer (menus, chat, Q-drop, death), with NeoForge's openMenu(provider, pos).
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final Connection connection;
	private int containerCounter;

	public ServerPlayer(ServerLevel level, Connection connection) {
		super(level);
		this.connection = connection;
		connection.player = this;
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	/**
	 * Nothing checks for a null menu from the provider here, so getType throws; Minecraft gives
	 * OptionalInt.empty() in that case.
	 */
	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		containerMenu = menu;
		FriendlyByteBuf extraData = new FriendlyByteBuf();
		extraData.writeBlockPos(pos);
		int id = containerCounter;
		MenuType<?> type = menu.getType();
		Component title = provider.getDisplayName();
		connection.sendToClient(() -> Minecraft.getInstance().openMenu(type, id, title, extraData));
		return OptionalInt.of(id);
	}

	public void sendSystemMessage(Component message) {
		connection.sendToClient(() -> Minecraft.getInstance().chat(message));
	}

	/** Q: the item is asked first, then what is left of the held stack is thrown. */
	public boolean drop(boolean fullStack) {
		ItemStack selected = getInventory().getSelected();
		if (selected.isEmpty() || !selected.getItem().onDroppedByPlayer(selected, this))
			return false;
		return drop(getInventory().removeFromSelected(fullStack), false) != null;
	}

	/**
	 * The player is respawned at once here, while Minecraft waits for the client to ask for the
	 * respawn.
	 */
	@Override
	protected void die(DamageSource source) {
		getServer().getPlayerList().broadcastSystemMessage(Component.literal("Player died (" + source.getMsgId() + ")"), false);
		getServer().getPlayerList().respawn(this);
	}
}
