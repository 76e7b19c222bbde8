// Stand-in of GeckoLib 4: AnimationController; each frame its state handler picks the animation.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
	private final T animatable;
	private final AnimationStateHandler<T> stateHandler;
	private RawAnimation currentAnimation;

	public AnimationController(T animatable, AnimationStateHandler<T> stateHandler) {
		this.animatable = animatable;
		this.stateHandler = stateHandler;
	}

	void setAnimation(RawAnimation animation) {
		currentAnimation = animation;
	}

	/** Runs the state handler; returns the animation it chose, or null when it stopped. */
	public RawAnimation process() {
		return stateHandler.handle(new AnimationState<>(animatable, this)) == PlayState.STOP ? null : currentAnimation;
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
