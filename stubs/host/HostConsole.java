// Stand-in for the game host, not Minecraft's or Forge's code: loads one mod, then runs one server level.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

/**
 * The host: {@code MOD_CLASS [ID | ID:path]...}, then commands, one a line: {@code drop ITEM COUNT X Y Z [air]},
 * {@code tick N}, {@code kill N [LOOTING]}, {@code list}.
 */
public final class HostConsole {

    /** Loads the mod and runs the commands until input ends. */
    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.log.com.sylelin", "info"); // mod log lines show under mvn -q too
        if (load(args[0], Arrays.copyOfRange(args, 1, args.length)) == null) {
            return;
        }
        ServerLevel level = new ServerLevel();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.print(run(level, line));
        }
    }

    /** Loads the other mods, then the mod if its {@code @Mod} id is that of mods.toml, then registers; null if not. */
    public static Object load(String modClass, String... otherMods) throws Exception {
        ForgeRegistries.ITEMS.getKey(Items.f_41852_); // the vanilla items are registered first
        for (String mod : otherMods) {
            ModList.get().add(mod.split(":")[0]);
            if (mod.contains(":")) {
                ForgeRegistries.ITEMS.register(id(mod), new Item(new Item.Properties()));
            }
        }
        Properties toml = new Properties();
        toml.load(HostConsole.class.getResourceAsStream("/META-INF/mods.toml"));
        String modId = toml.getProperty("modId", "").replace("\"", "");
        Class<?> type = Class.forName(modClass);
        Mod mod = type.getAnnotation(Mod.class);
        // Where Forge stops with an error on such a mismatch, this host prints a line and returns
        // null.
        if (mod == null || !mod.value().equals(modId)) {
            System.out.println(modClass + " is not the mod " + modId + " of META-INF/mods.toml");
            return null;
        }
        Object instance = type.getConstructor().newInstance();
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, Registries.f_279569_)) {
            FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent(registry));
            registry.entries.forEach((id, entry) -> System.out.print(!id.namespace().equals(modId) ? ""
                    : entry instanceof BlockItem item ? "item " + id + " of block " + ForgeRegistries.BLOCKS.getKey(item.getBlock()) + "\n"
                    : entry instanceof CreativeModeTab tab ? "tab " + id + ", icon " + tab.getIconItem() + ", contents " + tab.getDisplayItems() + "\n"
                    : "block " + id + "\n"));
        }
        return instance;
    }

    private static ResourceLocation id(String text) {
        return new ResourceLocation(text.split(":")[0], text.substring(text.indexOf(':') + 1));
    }

    /** Runs commands on the level and returns their answers. */
    public static String run(ServerLevel level, String... lines) {
        StringBuilder answers = new StringBuilder();
        for (String line : lines) {
            try {
                answers.append(command(level, line.trim().split("\\s+")));
            } catch (RuntimeException e) {
                answers.append("? ").append(e).append(" in: ").append(line).append("\n");
            }
        }
        return answers.toString();
    }

    private static String command(ServerLevel level, String[] words) {
        List<Entity> entities = level.m_8583_();
        String answer = "";
        switch (words[0]) {
            case "drop" -> {
                Item item = ForgeRegistries.ITEMS.getValue(id(words[1]));
                if (item == Items.f_41852_) {
                    throw new IllegalArgumentException("unknown item");
                }
                ItemEntity drop = new ItemEntity(level, Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                        Double.parseDouble(words[5]), new ItemStack(item, Integer.parseInt(words[2])));
                drop.onGround = !words[words.length - 1].equals("air");
                level.entities.add(drop);
            }
            case "tick" -> {
                // Each tick only posts the level's start and end events; no entity is ticked, so
                // items never fall, merge or despawn.
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    MinecraftForge.EVENT_BUS.post(new LevelTickEvent(Phase.START, level));
                    MinecraftForge.EVENT_BUS.post(new LevelTickEvent(Phase.END, level));
                }
            }
            case "kill" -> {
                if (!(entities.get(Integer.parseInt(words[1]) - 1) instanceof LivingEntity victim)) {
                    throw new IllegalArgumentException("not a living entity");
                }
                // Every kill starts from one feather, whatever the entity, instead of the entity's
                // loot table.
                List<ItemEntity> drops = new ArrayList<>(List.of(new ItemEntity(level, victim.x, victim.y, victim.z, new ItemStack(Items.f_42402_, 1))));
                MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(victim, drops, words.length > 2 ? Integer.parseInt(words[2]) : 0));
                victim.m_146870_();
                // Drops lie on the ground at the victim's exact spot at once, without scattering.
                drops.forEach(drop -> drop.onGround = true);
                level.entities.addAll(drops);
            }
            case "list" -> {
                for (Entity entity : entities) {
                    answer += entities.indexOf(entity) + 1 + ": " + (entity instanceof ItemEntity item ? item.m_32055_() : entity.m_6095_())
                            + " at " + entity.m_20183_() + " " + entity.getPersistentData() + "\n";
                }
            }
            default -> throw new IllegalArgumentException("unknown command");
        }
        return answer;
    }
}
