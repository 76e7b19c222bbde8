// Stand-in of GeckoLib 4: PlayState.
package software.bernie.geckolib.animation;

public enum PlayState {
	CONTINUE, STOP
}
