// Stand-in for the host (see README): the two sides a game runs as.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
