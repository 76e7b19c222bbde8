// Stand-in of NeoForge 21.1: NeoForge.EVENT_BUS, the game bus (the real event bus library), refusing mod-bus events.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.IModBusEvent;

public class NeoForge {
	public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(type -> {
		if (IModBusEvent.class.isAssignableFrom(type))
			throw new IllegalArgumentException(type + " is a mod bus event, it cannot go to the game bus");
	}).build();
}
