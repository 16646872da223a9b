// Stand-in for Minecraft's vanilla items, registered as they are made.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * Only air, egg and feather exist here.
     */
    public static final Item f_41852_ = register("air");
    public static final Item f_42521_ = register("egg");
    public static final Item f_42402_ = register("feather");

    private static Item register(String path) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", path), new Item(new Item.Properties()));
    }
}
