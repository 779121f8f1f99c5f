/*
 * Returns the view found by resource id in the crop ratio scene's view tree, cast to
 * StrokeStyleHolder; IndicatorStateProvider uses the same id.
 */
package app.ui;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class IndicatorViewProvider extends LambdaBase implements Function0<StrokeStyleHolder> {
    public final CropRatioScene owner;

    public IndicatorViewProvider(CropRatioScene scene) {
        super(0);
        this.owner = scene;
    }

    @Override
    public final StrokeStyleHolder invoke() {
        return (StrokeStyleHolder) ((Scene) this.owner).requireViewById(2131382077);
    }
}
