/*
 * Returns one of the crop ratio scene's option views, found again by its resource id in the
 * scene's view tree per call.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class TabTwoViewProvider extends LambdaBase implements Function0<View> {
    public final CropRatioScene owner;

    public TabTwoViewProvider(CropRatioScene scene) {
        super(0);
        this.owner = scene;
    }

    @Override
    public final View invoke() {
        return ((Scene) this.owner).requireViewById(2080637219);
    }
}
