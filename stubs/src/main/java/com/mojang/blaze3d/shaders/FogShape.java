// Stand-in of Mojang's Blaze3D: FogShape.
package com.mojang.blaze3d.shaders;

public enum FogShape {
	SPHERE, CYLINDER
}
