// Stand-in for the host (see README): client input events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class MouseScrollEvent extends InputEvent {
        private final double scrollDelta;

        public MouseScrollEvent(double scrollDelta) {
            this.scrollDelta = scrollDelta;
        }

        public double getScrollDelta() {
            return scrollDelta;
        }
    }
}
