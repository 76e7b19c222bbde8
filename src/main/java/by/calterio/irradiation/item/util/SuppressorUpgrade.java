/*
 * Immutable stat triple of radius, efficiency and fuel capacity, in that constructor order, for
 * suppressor upgrade items.
 */
package by.calterio.irradiation.item.util;

public record SuppressorUpgrade(int radius, int efficiency, int fuelCapacity) {}
