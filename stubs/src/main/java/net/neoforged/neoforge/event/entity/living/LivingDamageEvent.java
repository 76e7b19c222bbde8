// Stand-in of NeoForge 21.1: LivingDamageEvent.Pre, the damage about to be taken from health.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public abstract class LivingDamageEvent extends Event {
	private final LivingEntity entity;

	protected LivingDamageEvent(LivingEntity entity) {
		this.entity = entity;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public static class Pre extends LivingDamageEvent {
		private float newDamage;

		public Pre(LivingEntity entity, float damage) {
			super(entity);
			this.newDamage = damage;
		}

		public float getNewDamage() {
			return newDamage;
		}

		public void setNewDamage(float newDamage) {
			this.newDamage = newDamage;
		}
	}
}
