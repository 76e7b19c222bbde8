// Stand-in of Minecraft 1.21.1: CreativeModeTab; its contents come from its display items generator.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final Component displayName;
	private final List<ResourceKey<CreativeModeTab>> tabsBefore;
	private final Supplier<ItemStack> iconGenerator;
	private final DisplayItemsGenerator displayItemsGenerator;

	private CreativeModeTab(Builder builder) {
		displayName = builder.displayName;
		tabsBefore = builder.tabsBefore;
		iconGenerator = builder.iconGenerator;
		displayItemsGenerator = builder.displayItemsGenerator;
	}

	public static Builder builder() {
		return new Builder();
	}

	public Component getDisplayName() {
		return displayName;
	}

	public List<ResourceKey<CreativeModeTab>> getTabsBefore() {
		return tabsBefore;
	}

	/**
	 * The generator runs on every call; Minecraft builds the icon once and reuses it.
	 */
	public ItemStack getIconItem() {
		return iconGenerator.get();
	}

	public List<ItemStack> buildContents(ItemDisplayParameters parameters) {
		List<ItemStack> items = new ArrayList<>();
		// Duplicate stacks are kept here; Minecraft's output throws on a stack that was already
		// added.
		displayItemsGenerator.accept(parameters, new Output() {
			@Override
			public void accept(ItemStack stack) {
				items.add(stack);
			}
		});
		return items;
	}

	public record ItemDisplayParameters(boolean hasPermissions) {
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	public interface Output {
		void accept(ItemStack stack);

		default void accept(ItemLike item) {
			accept(new ItemStack(item));
		}
	}

	public static class Builder {
		private Component displayName = Component.literal("");
		private List<ResourceKey<CreativeModeTab>> tabsBefore = List.of();
		private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
		private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};

		public Builder title(Component displayName) {
			this.displayName = displayName;
			return this;
		}

		@SafeVarargs
		public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
			tabsBefore = List.of(tabs);
			return this;
		}

		public Builder icon(Supplier<ItemStack> iconGenerator) {
			this.iconGenerator = iconGenerator;
			return this;
		}

		public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
			this.displayItemsGenerator = displayItemsGenerator;
			return this;
		}

		public CreativeModeTab build() {
			return new CreativeModeTab(this);
		}
	}
}
