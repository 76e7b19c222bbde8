// Stand-in of Minecraft 1.21.1: the game's entry point. Loads the mod, starts a world in run/, logs one player in, and reads
// console commands (the player's hands and the server console) from standard input until its end.
package net.minecraft.client.main;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Takes the place of the game's launcher: instead of parsing launch options and opening a window,
 * it loads the mod, builds a server and a client in one thread that share a Connection, logs one
 * player in, and turns console lines into player actions and server commands. After each line
 * runs, queued packets are flushed, server changes are broadcast and flushed again, so both twins
 * agree before run returns what was printed. A tick advances the server, then the client, then
 * draws one frame.
 */
public class Main {
	private final MinecraftServer server;
	private final Minecraft minecraft;
	private final Connection connection = new Connection();
	private final List<String> messages = new ArrayList<>();
	private StringBuilder output = new StringBuilder();
	private final Consumer<String> echo;

	private Main(Path gameDir, Consumer<String> echo) {
		this.echo = echo;
		// All game output is routed through MinecraftServer.out, so messages and output collect it
		// as well as echo.
		MinecraftServer.out = line -> {
			messages.add(line);
			output.append(line).append('\n');
			echo.accept(line);
		};
		ModLoader.load(gameDir);
		minecraft = new Minecraft(connection);
		server = new MinecraftServer();
		server.getPlayerList().placeNewPlayer(connection);
		connection.flush();
	}

	/** Starts a fresh world (the mod loads once per JVM); the game's messages go to echo as they come. */
	public static Main start(Path gameDir, Consumer<String> echo) {
		return new Main(gameDir, echo);
	}

	public static void main(String[] args) throws Exception {
		// Only the game directory is read from the arguments, defaulting to run, where the game's
		// launcher parses named options.
		Main game = start(Path.of(args.length > 0 ? args[0] : "run"), System.out::println);
		System.out.println("Irradiation stand-in game started. Player at 0.5 64 0.5 in minecraft:overworld. Type commands, one a line.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.isBlank()) {
				System.out.println("> " + line.trim());
				game.run(line);
			}
		}
		game.stop();
	}

	public MinecraftServer server() {
		return server;
	}

	public Minecraft client() {
		return minecraft;
	}

	public ServerPlayer player() {
		return server.getPlayerList().getPlayers().get(0);
	}

	public void stop() {
		server.getPlayerList().remove(player());
		connection.flush();
		say("Logged out.");
	}

	/** Runs one console line; returns what it printed. */
	public String run(String line) {
		output = new StringBuilder();
		String[] args = line.trim().split("\\s+");
		try {
			execute(args);
		} catch (RuntimeException e) {
			say("Error: " + (e.getMessage() != null ? e.getMessage() : e.toString()));
		}
		connection.flush();
		server.broadcastChanges();
		connection.flush();
		return output.toString();
	}

	private void say(String text) {
		output.append(text).append('\n');
		echo.accept(text);
	}

	private void execute(String[] args) {
		ServerPlayer player = player();
		LocalPlayer localPlayer = minecraft.player;
		switch (args[0]) {
			case "tick" -> {
				int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 1;
				for (int i = 0; i < ticks; i++)
					tick();
				say("Ticked " + ticks);
			}
			case "give" -> {
				ItemStack stack = new ItemStack(item(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 1);
				say("Gave " + stack);
				if (!player.getInventory().add(stack))
					player.drop(stack, false);
			}
			case "item" -> {
				Item item = item(args[2]);
				EquipmentSlot slot = EquipmentSlot.valueOf(args[1].toUpperCase());
				player.setItemSlot(slot, new ItemStack(item, args.length > 3 ? Integer.parseInt(args[3]) : 1));
				say("Set " + args[1] + " to " + player.getItemBySlot(slot));
			}
			case "setblock" -> {
				ResourceLocation id = ResourceLocation.parse(args[4]);
				Block block = BuiltInRegistries.BLOCK.get(id);
				if (block == null)
					throw new IllegalArgumentException("Unknown block: " + id);
				player.level().setBlock(pos(args, 1), block.defaultBlockState(), 3);
				say("Changed the block at " + pos(args, 1).toShortString() + " to " + id);
			}
			case "tp" -> {
				ServerLevel target = args.length > 4 ? server.getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(args[4]))) : player.serverLevel();
				if (target == null)
					throw new IllegalArgumentException("Unknown dimension: " + args[4]);
				player.setPos(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]));
				if (target != player.level()) {
					player.serverLevel().removeEntity(player);
					target.addFreshEntity(player);
					server.getPlayerList().sendLevelInfo(player);
				}
				say("Teleported to " + args[1] + " " + args[2] + " " + args[3] + " in " + target.dimension().location());
			}
			case "summon" -> summon(args, player);
			case "use" -> {
				if (args.length > 3) {
					BlockHitResult hit = new BlockHitResult(pos(args, 1));
					// The client uses the block at once, but the server's use waits for the next
					// flush, so "Nothing to use there" prints before the server's message.
					InteractionResult clientResult = localPlayer.level().getBlockState(hit.getBlockPos()).useWithoutItem(localPlayer.level(), localPlayer, hit);
					connection.sendToServer(() -> say("Used block at " + hit.getBlockPos().toShortString() + ": "
							+ player.level().getBlockState(hit.getBlockPos()).useWithoutItem(player.level(), player, hit)));
					if (!clientResult.consumesAction())
						say("Nothing to use there");
				} else {
					// as the game does: each hand holding something in turn, until one's use takes the action
					for (InteractionHand hand : InteractionHand.values()) {
						if (localPlayer.getItemInHand(hand).isEmpty())
							continue;
						InteractionResult clientResult = useItem(localPlayer, hand);
						connection.sendToServer(() -> say("Used " + player.getItemInHand(hand) + ": " + useItem(player, hand)));
						if (clientResult.consumesAction())
							break;
					}
				}
			}
			case "click" -> menu(player).quickMove(player, Integer.parseInt(args[1]));
			case "swap" -> {
				int target = args[2].equals("offhand") ? 40 : Integer.parseInt(args[2]);
				if (!menu(player).swap(Integer.parseInt(args[1]), target, player))
					say("That slot does not take the item");
			}
			case "press" -> {
				String label = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
				Screen screen = screen();
				Button button = screen.getButtons().stream().filter(b -> b.getMessage().getString().equals(label)).findFirst()
						.orElseThrow(() -> new IllegalArgumentException("No button " + label));
				if (!button.active)
					say("The button " + label + " is inactive");
				button.onPress();
			}
			case "close" -> screen().onClose();
			case "drop" -> connection.sendToServer(() -> player.drop(false));
			case "swing" -> {
				localPlayer.swing(InteractionHand.MAIN_HAND);
				connection.sendToServer(() -> player.swing(InteractionHand.MAIN_HAND));
			}
			case "attack" -> {
				Entity target = player.level().getEntity(Integer.parseInt(args[1]));
				if (target == null)
					throw new IllegalArgumentException("No entity #" + args[1]);
				connection.sendToServer(() -> player.attack(target));
				localPlayer.swing(InteractionHand.MAIN_HAND);
				connection.sendToServer(() -> player.swing(InteractionHand.MAIN_HAND));
			}
			case "damage" -> {
				float health = player.getHealth();
				player.hurt(player.damageSources().generic(), Float.parseFloat(args[1]));
				say("Damaged the player: health " + health + " -> " + player.getHealth());
			}
			case "sneak" -> {
				player.setShiftKeyDown(args[1].equals("on"));
				localPlayer.setShiftKeyDown(args[1].equals("on"));
			}
			case "gamemode" -> {
				player.setGameMode(GameType.valueOf(args[1].toUpperCase()));
				say("Set own game mode to " + player.getGameMode());
			}
			case "hidegui" -> minecraft.options.hideGui = args[1].equals("on");
			case "tooltip" -> {
				ItemStack stack = localPlayer.getMainHandItem();
				List<Component> lines = new ArrayList<>();
				lines.add(stack.getHoverName());
				stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
				lines.forEach(l -> say("  " + l.getString()));
			}
			case "creative" -> {
				for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
					List<ItemStack> items = tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
					say("Tab " + BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab) + " \"" + tab.getDisplayName().getString() + "\" after "
							+ tab.getTabsBefore() + ", icon " + tab.getIconItem().getItem() + ", " + items.size() + " entries:");
					for (int i = 0; i < items.size(); i++)
						say(String.format("  %2d. %s (%s)", i + 1, items.get(i).getHoverName().getString(), items.get(i).getItem()));
				}
			}
			case "config" -> config(args);
			case "status" -> status(player, localPlayer);
			default -> say("Unknown command: " + args[0]);
		}
	}

	private void tick() {
		server.tickServer();
		server.broadcastChanges();
		connection.flush();
		minecraft.tick();
		minecraft.render();
	}

	private static Item item(String id) {
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
		if (item == null)
			throw new IllegalArgumentException("Unknown item: " + id);
		return item;
	}

	private static BlockPos pos(String[] args, int from) {
		return new BlockPos(Integer.parseInt(args[from]), Integer.parseInt(args[from + 1]), Integer.parseInt(args[from + 2]));
	}

	private AbstractContainerMenu menu(ServerPlayer player) {
		if (player.containerMenu == null)
			throw new IllegalStateException("No menu is open");
		return player.containerMenu;
	}

	private Screen screen() {
		if (minecraft.screen == null)
			throw new IllegalStateException("No screen is open");
		return minecraft.screen;
	}

	/** Right-click with the item in that hand: the event first, then the item's use, as on each side of the game. */
	private static InteractionResult useItem(Player player, InteractionHand hand) {
		if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand)).isCanceled())
			return InteractionResult.PASS;
		ItemStack stack = player.getItemInHand(hand);
		InteractionResultHolder<ItemStack> result = stack.use(player.level(), player, hand);
		player.setItemInHand(hand, result.getObject().isEmpty() ? ItemStack.EMPTY : result.getObject());
		return result.getResult();
	}

	private void summon(String[] args, ServerPlayer player) {
		EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(args[1]));
		Entity entity = type == null ? null : type.create(player.level());
		if (entity == null)
			throw new IllegalArgumentException("Cannot summon " + args[1]);
		entity.setPos(Double.parseDouble(args[2]), Double.parseDouble(args[3]), Double.parseDouble(args[4]));
		CompoundTag tag = new CompoundTag();
		for (int i = 5; i < args.length; i++) {
			String[] kv = args[i].split("=", 2);
			try {
				tag.putInt(kv[0], Integer.parseInt(kv[1]));
			} catch (NumberFormatException e) {
				tag.putDouble(kv[0], Double.parseDouble(kv[1]));
			}
		}
		entity.load(tag);
		if (player.level().addFreshEntity(entity))
			say("Summoned " + type + " #" + entity.getId());
		else
			say("Could not add " + type + ": refused");
	}

	private void config(String[] args) {
		ModList.get().getModContainerById("irradiation").ifPresent(mod -> mod.getCustomExtension(IConfigScreenFactory.class).ifPresent(factory -> {
			Screen screen = factory.createScreen(mod, null);
			screen.init(minecraft, 427, 240);
			if (args.length > 2) {
				if (!(screen instanceof ConfigurationScreen config))
					throw new IllegalStateException("The config screen cannot edit values");
				String error = config.edit(args[1], String.join(" ", Arrays.copyOfRange(args, 2, args.length)));
				say(error != null ? error : "Saved " + args[1] + " = " + args[2]);
			}
			var graphics = new GuiGraphics(minecraft);
			screen.render(graphics, 0, 0, 1.0F);
			graphics.getDrawn().forEach(l -> say("  " + l.replaceAll("  \\[#.*]$", "")));
		}));
	}

	private void status(ServerPlayer player, LocalPlayer localPlayer) {
		say(String.format("Player #%d: health %.2f, at %.2f %.2f %.2f in %s, %s, fire ticks %d%s", player.getId(), player.getHealth(),
				player.getX(), player.getY(), player.getZ(), player.level().dimension().location(), player.getGameMode(),
				player.getRemainingFireTicks(), player.isCrouching() ? ", crouching" : ""));
		for (EquipmentSlot slot : EquipmentSlot.values())
			say("  " + slot.name().toLowerCase() + ": " + player.getItemBySlot(slot) + (ItemStack.matches(player.getItemBySlot(slot), localPlayer.getItemBySlot(slot)) ? "" : "  (client: " + localPlayer.getItemBySlot(slot) + ")"));
		List<String> inventory = new ArrayList<>();
		for (int i = 0; i < 36; i++)
			if (!player.getInventory().getItem(i).isEmpty())
				inventory.add(i + ": " + player.getInventory().getItem(i));
		say("  inventory: " + (inventory.isEmpty() ? "empty" : String.join(", ", inventory)));
		attachments("server", player);
		attachments("client", localPlayer);
		for (ServerLevel level : server.getAllLevels())
			level.getDataStorage().getAll().forEach((name, data) -> say("  saved data " + name + " in " + level.dimension().location()
					+ ": " + data.save(new CompoundTag(), server.registryAccess())));
		for (Entity entity : player.level().getEntities())
			if (entity != player)
				say(String.format("  entity #%d %s at %.2f %.2f %.2f %s", entity.getId(), entity.getType(), entity.getX(), entity.getY(), entity.getZ(),
						entity.saveWithoutId(new CompoundTag())));
		for (BlockEntity blockEntity : player.level().getBlockEntities())
			say("  block entity " + blockEntity.getType() + " at " + blockEntity.getBlockPos().toShortString() + ": " + blockEntity.saveWithoutMetadata(server.registryAccess()));
		say("Client: fog " + minecraft.gameRenderer.fogShape + String.format(" from %.1f to %.1f, colour %s", minecraft.gameRenderer.fogStart,
				minecraft.gameRenderer.fogEnd, Arrays.toString(RenderSystem.getShaderFogColor())));
		say("  HUD: " + (minecraft.gameRenderer.hud.isEmpty() ? "nothing" : ""));
		minecraft.gameRenderer.hud.forEach(l -> say("    " + l));
		if (minecraft.screen != null) {
			say("  screen \"" + minecraft.screen.getTitle().getString() + "\":");
			minecraft.gameRenderer.screen.forEach(l -> say("    " + l));
			if (minecraft.screen instanceof AbstractContainerScreen<?> containerScreen)
				for (Slot slot : containerScreen.getMenu().slots)
					if (slot.hasItem())
						say("    slot " + slot.index + ": " + slot.getItem());
		}
		say("  rendered: " + (minecraft.gameRenderer.world.isEmpty() ? "nothing" : ""));
		minecraft.gameRenderer.world.forEach(l -> say("    " + l));
		say("  particles since last status: " + minecraft.particleEngine);
		minecraft.particleEngine.clear();
		say("  sounds since last status: " + minecraft.getSoundManager().takePlayed());
		say("  active sounds: " + minecraft.getSoundManager().getActive());
		say("  messages since last status: " + messages.stream().filter(m -> !m.startsWith("  ")).toList());
		messages.clear();
	}

	private void attachments(String side, Player player) {
		player.getAttachments().forEach((type, data) -> say("  " + side + " " + NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type) + ": "
				+ (data instanceof INBTSerializable<?> serializable ? serializable.serializeNBT(server.registryAccess()) : data)));
	}
}
