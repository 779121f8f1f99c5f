/*
 * Returns one of the crop ratio scene's option views, found by its resource id in the scene's view
 * tree each time it is invoked.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class TabOneViewProvider extends LambdaBase implements Function0<View> {
    public final CropRatioScene owner;

    public TabOneViewProvider(CropRatioScene scene) {
        super(0);
        this.owner = scene;
    }

    @Override
    public final View invoke() {
        return ((Scene) this.owner).requireViewById(2080637218);
    }
}
