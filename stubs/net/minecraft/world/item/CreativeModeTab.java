// Stand-in for Minecraft's creative tab; the tab is its own builder.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private Supplier<ItemStack> icon;
    private BiConsumer<Object, Output> displayItems;

    public static CreativeModeTab builder() {
        return new CreativeModeTab();
    }

    public CreativeModeTab withTabsBefore(ResourceKey<?>... tabs) { // no tab screen to order here
        return this;
    }

    public CreativeModeTab m_257737_(Supplier<ItemStack> icon) { // icon
        this.icon = icon;
        return this;
    }

    public CreativeModeTab m_257501_(BiConsumer<Object, Output> displayItems) { // displayItems
        this.displayItems = displayItems;
        return this;
    }

    public CreativeModeTab m_257652_() { // build
        return this;
    }

    /**
     * Calls the supplier each time; Minecraft makes the icon once and keeps it.
     */
    public ItemStack getIconItem() {
        return icon.get();
    }

    public List<ItemLike> getDisplayItems() {
        List<ItemLike> items = new ArrayList<>();
        // Passes null where Minecraft supplies display parameters.
        displayItems.accept(null, items::add);
        return items;
    }

    public interface Output {
        void m_246326_(ItemLike item); // accept
    }
}
