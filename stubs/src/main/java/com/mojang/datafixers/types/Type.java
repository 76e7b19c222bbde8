// Stand-in of Mojang's DataFixerUpper: Type (only passed as null to BlockEntityType.Builder.build).
package com.mojang.datafixers.types;

public interface Type<A> {
}
