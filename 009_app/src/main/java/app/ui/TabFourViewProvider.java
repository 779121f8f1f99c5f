/*
 * Returns one of the crop ratio scene's option views, looked up by its resource id in the scene's
 * view tree on each call.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class TabFourViewProvider extends LambdaBase implements Function0<View> {
    public final CropRatioScene owner;

    public TabFourViewProvider(CropRatioScene scene) {
        super(0);
        this.owner = scene;
    }

    @Override
    public final View invoke() {
        return ((Scene) this.owner).requireViewById(2080637221);
    }
}
