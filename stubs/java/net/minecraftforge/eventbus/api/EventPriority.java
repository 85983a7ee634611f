// Stand-in (stubs/) of Forge 1.20.1: listener priorities (ignored here).
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
