// Stand-in of Minecraft 1.21.1: ItemStack, with data components saved through their codecs and sent through their stream codecs.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	public static final StreamCodec<FriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(ItemStack::write, ItemStack::read);

	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean isEmpty() {
		return this == EMPTY || item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void grow(int amount) {
		setCount(count + amount);
	}

	public void shrink(int amount) {
		grow(-amount);
	}

	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack part = copyWithCount(taken);
		shrink(taken);
		return part;
	}

	/**
	 * The value comes from the item here, not from a component on the stack as in Minecraft.
	 */
	public int getMaxStackSize() {
		return getItem().getMaxStackSize(this);
	}

	/**
	 * Only components set on this stack are held; Minecraft also gives the item's default
	 * components.
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) components.get(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<? super T> type, T value) {
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}

	public ItemStack copy() {
		return copyWithCount(getCount());
	}

	public ItemStack copyWithCount(int count) {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem() && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	/**
	 * A custom name on the stack is ignored here, unlike Minecraft.
	 */
	public Component getHoverName() {
		return Component.translatable(getItem().getDescriptionId());
	}

	public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
		getItem().inventoryTick(this, level, entity, slot, selected);
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return getItem().use(level, player, hand);
	}

	public boolean hurtEnemy(LivingEntity target, Player attacker) {
		return getItem().hurtEnemy(this, target, attacker);
	}

	/**
	 * An empty stack is saved as air with count 0 here; Minecraft throws when encoding an empty
	 * stack.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public CompoundTag save(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		tag.putString("id", getItem().toString());
		tag.putInt("count", getCount());
		CompoundTag saved = new CompoundTag();
		components.forEach((type, value) -> {
			if (type.codec() != null)
				saved.putValue(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), ((DataComponentType) type).codec().encode(value));
		});
		if (!saved.getAllKeys().isEmpty())
			tag.put("components", saved);
		return tag;
	}

	public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.contains("id") ? tag.getString("id") : "air"));
		if (item == null || tag.getInt("count") <= 0)
			return EMPTY;
		ItemStack stack = new ItemStack(item, tag.getInt("count"));
		CompoundTag saved = tag.getCompound("components");
		for (String key : saved.getAllKeys()) {
			DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(key));
			stack.components.put(type, type.codec().decode(saved.getValue(key)));
		}
		return stack;
	}

	/**
	 * The item is written as its name, where Minecraft sends its numeric registry id.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void write(FriendlyByteBuf buf, ItemStack stack) {
		buf.writeVarInt(stack.getCount());
		if (stack.isEmpty())
			return;
		buf.writeUtf(stack.getItem().toString());
		Map<DataComponentType<?>, Object> synced = new LinkedHashMap<>(stack.components);
		synced.keySet().removeIf(type -> type.streamCodec() == null);
		buf.writeVarInt(synced.size());
		synced.forEach((type, value) -> {
			buf.writeUtf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString());
			((StreamCodec) type.streamCodec()).encode(buf, value);
		});
	}

	private static ItemStack read(FriendlyByteBuf buf) {
		int count = buf.readVarInt();
		if (count <= 0)
			return EMPTY;
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(buf.readUtf())), count);
		for (int i = buf.readVarInt(); i > 0; i--) {
			DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(buf.readUtf()));
			stack.components.put(type, type.streamCodec().decode(buf));
		}
		return stack;
	}

	@Override
	public String toString() {
		if (isEmpty())
			return "empty";
		StringBuilder text = new StringBuilder(count + " " + item);
		components.forEach((type, value) -> text.append(" ").append(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type)).append("=").append(value));
		return text.toString();
	}
}
