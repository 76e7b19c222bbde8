// Stand-in of NeoForge 21.1: ViewportEvent.RenderFog; when cancelled, its values replace the game's fog.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.shaders.FogShape;

import net.neoforged.bus.api.*;

public abstract class ViewportEvent extends Event {
	public static class RenderFog extends ViewportEvent implements ICancellableEvent {
		private FogShape fogShape;
		private float nearPlaneDistance, farPlaneDistance;

		public RenderFog(FogShape fogShape, float nearPlaneDistance, float farPlaneDistance) {
			this.fogShape = fogShape;
			this.nearPlaneDistance = nearPlaneDistance;
			this.farPlaneDistance = farPlaneDistance;
		}

		public FogShape getFogShape() {
			return fogShape;
		}

		public void setFogShape(FogShape shape) {
			fogShape = shape;
		}

		public float getNearPlaneDistance() {
			return nearPlaneDistance;
		}

		public void setNearPlaneDistance(float distance) {
			nearPlaneDistance = distance;
		}

		public float getFarPlaneDistance() {
			return farPlaneDistance;
		}

		public void setFarPlaneDistance(float distance) {
			farPlaneDistance = distance;
		}
	}
}
