// Stand-in of GeckoLib 4: GeoBlockEntity.
package software.bernie.geckolib.animatable;

public interface GeoBlockEntity extends GeoAnimatable {
}
