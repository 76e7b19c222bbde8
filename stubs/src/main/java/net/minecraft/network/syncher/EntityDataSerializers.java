// Stand-in of Minecraft 1.21.1: EntityDataSerializers.
package net.minecraft.network.syncher;

import net.minecraft.network.codec.ByteBufCodecs;

public class EntityDataSerializers {
	/**
	 * Only FLOAT and INT exist here.
	 */
	public static final EntityDataSerializer<Float> FLOAT = () -> ByteBufCodecs.FLOAT;
	public static final EntityDataSerializer<Integer> INT = () -> ByteBufCodecs.VAR_INT;
}
