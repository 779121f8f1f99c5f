/*
 * Returns the view found by resource id in the crop control scene's view tree, cast to EditView;
 * IndicatorViewProvider uses the same id.
 */
package app.ui;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class IndicatorStateProvider extends LambdaBase implements Function0<EditView> {
    public final CropControlScene owner;

    public IndicatorStateProvider(CropControlScene scene) {
        super(0);
        this.owner = scene;
    }

    @Override
    public final EditView invoke() {
        return (EditView) ((Scene) this.owner).requireViewById(2131382077);
    }
}
