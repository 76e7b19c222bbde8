// Stand-in of NeoForge 21.1 (FML): @EventBusSubscriber; each listener goes to the mod bus for mod-bus events, else to the game bus.
package net.neoforged.fml.common;

import java.lang.annotation.*;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
	String modid();

	Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
}
