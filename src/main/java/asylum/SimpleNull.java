/*
 * Mod entry point. The constructor stores the mod event bus and subscribes StartupCommon to it on
 * either side. On the client only, it also subscribes StartupClientOnly there and registers the
 * mouse and block-highlight handler classes on the global Forge bus. A fixed UUID and a
 * GameProfile named simplenull built from it are kept as public statics.
 */
package asylum;

import asylum.event.BlockHighlightEvent;
import asylum.event.MouseEvent;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("simplenull")
public class SimpleNull
{
    public static UUID FakePlayerUUID = UUID.fromString("148eb3c0-58f8-11eb-ae93-0242ac130002");
    public static GameProfile FakePlayerProfile = new GameProfile(FakePlayerUUID, "simplenull");
    public static IEventBus MOD_EVENT_BUS;

    public SimpleNull()
    {
        // Give ourselves an IEventBus for registering Mod specific events to
        MOD_EVENT_BUS = FMLJavaModLoadingContext.get().getModEventBus();
        registerEvents();
        // The supplier returns a method reference, so the client-only classes are touched only
        // when the dist is the client.
        DistExecutor.runWhenOn(Dist.CLIENT, () -> SimpleNull::registerClientOnlyEvents);
    }

    private void registerEvents()
    {
        MOD_EVENT_BUS.register(StartupCommon.class);
    }

    private static void registerClientOnlyEvents()
    {
        MOD_EVENT_BUS.register(StartupClientOnly.class);
        MinecraftForge.EVENT_BUS.register(MouseEvent.class);
        MinecraftForge.EVENT_BUS.register(BlockHighlightEvent.class);
    }
}
