// Stand-in for the host (see README): posted on the mod bus after common setup, on the client.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
