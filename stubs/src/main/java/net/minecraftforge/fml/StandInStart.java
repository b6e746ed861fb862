// Stand-in for the host (see README): the start. It finds the mod as Forge does, loads it, starts a
// single-player game and prints what the mod registered.
package net.minecraftforge.fml;

import com.mojang.authlib.GameProfile;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * Stands in for Forge's loader and the game launch in one process. main loads the mod, starts a
 * single-player game and prints what the mod registered. start can be called again for a fresh
 * game, and it loads the mod only on the first call.
 */
public final class StandInStart {
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        start();
        Registry.field_212630_s.values().stream().filter(i -> !i.getRegistryName().func_110624_b().equals("minecraft")).forEach(i -> System.out.println("item " + i.getRegistryName()));
        Registry.MENUS.values().forEach(t -> System.out.println("container type " + t.getRegistryName()));
        for (Field f : CapabilityManager.INSTANCE.injectionTargets) {
            System.out.println("capability " + f.getDeclaringClass().getName() + "." + f.getName() + (f.get(null) == null ? " not injected" : " injected"));
        }
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            channel.messages.forEach((id, type) -> System.out.println("packet " + channel.name + " " + id + " " + type.getName()));
        }
        ScreenManager.FACTORIES.keySet().forEach(t -> System.out.println("screen factory " + t.getRegistryName()));
    }

    /** Loads the mod once, then starts a new single-player game and returns its server. */
    public static MinecraftServer start() throws Exception {
        if (!loaded) {
            load();
            loaded = true;
        }
        MinecraftServer server = new MinecraftServer();
        ServerPlayerEntity player = new ServerPlayerEntity(server, server.world, new GameProfile(UUID.randomUUID(), "Player"));
        player.setPosition(0.5, 64, 0.5);
        Minecraft minecraft = Minecraft.func_71410_x();
        minecraft.server = server;
        minecraft.screen = null;
        // The client world is built over the server world, so both share blocks, fluids and
        // chunks, and nothing needs syncing.
        minecraft.field_71441_e = new World(server.world);
        minecraft.field_71439_g = new ClientPlayerEntity(minecraft.field_71441_e, player.profile);
        minecraft.field_71439_g.setId(player.func_145782_y());
        minecraft.field_71439_g.setPosition(0.5, 64, 0.5);
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            if (!channel.acceptsPeer()) {
                throw new IllegalStateException("channel " + channel.name + " refused the other side's version");
            }
        }
        server.player = player;
        server.world.addEntity(player);
        // The client player goes straight into the list, so no EntityJoinWorldEvent is posted for
        // it.
        minecraft.field_71441_e.entities.add(minecraft.field_71439_g);
        return server;
    }

    /** Forge's part: the classpath entry holding META-INF/mods.toml, its @Mod class and subscribers, the registry and setup events. */
    private static void load() throws Exception {
        Items.AIR.getRegistryName();
        ClassLoader loader = StandInStart.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(Paths.get(url.toURI())), StandardCharsets.UTF_8));
            Path root = Paths.get(url.toURI()).getParent().getParent();
            if (!modId.find()) {
                continue;
            }
            IEventBus modBus = FMLJavaModLoadingContext.begin(modId.group(1)).getModEventBus();
            Class<?> modClass = null;
            List<Class<?>> subscribers = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList())) {
                    String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                    // Classes are picked by searching their raw bytes for the Mod or
                    // CapabilityInject names. Only those classes are loaded, and they are not
                    // initialized.
                    if (!bytes.contains("Lnet/minecraftforge/fml/common/Mod") && !bytes.contains("CapabilityInject;")) {
                        continue;
                    }
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                    Class<?> type = Class.forName(name, false, loader);
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null && mod.value().equals(modId.group(1))) {
                        modClass = type;
                    }
                    if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                        subscribers.add(type);
                    }
                    for (Field field : type.getDeclaredFields()) {
                        if (field.isAnnotationPresent(CapabilityInject.class)) {
                            CapabilityManager.INSTANCE.injectionTargets.add(field);
                        }
                    }
                }
            }
            modClass.getConstructor().newInstance();
            subscribers.forEach(MinecraftForge.EVENT_BUS::register);
            modBus.post(new RegistryEvent.Register<>(Item.class, Registry.field_212630_s));
            modBus.post(new RegistryEvent.Register<>(ContainerType.class, Registry.MENUS));
            modBus.post(new FMLCommonSetupEvent());
            if (DistExecutor.dist == Dist.CLIENT) {
                modBus.post(new FMLClientSetupEvent());
            }
        }
    }
}
