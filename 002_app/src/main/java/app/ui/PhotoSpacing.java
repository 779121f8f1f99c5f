/*
 * Chooses photo spacing from the lazily read container radius setting: 4dp in pixels when the
 * value equals 1, otherwise 6dp, including the default 0.
 */
package app.ui;

public final class PhotoSpacing {
    public static final LazyValue modeLazy = LazyFactory.create(new ContainerRadiusLambda());

    public static float getSpacing() {
        return ((Number) modeLazy.getValue()).intValue() == 1
            ? DensityUtils4.toPx(4)
            : DensityUtils4.toPx(6);
    }
}
