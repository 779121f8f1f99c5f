/*
 * Returns the crop play scene's view with the given resource id, doing a fresh lookup on every
 * call.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ContentViewFinder extends Lambda implements Function0<View> {
    public final CropPlayScene cropPlayScene;

    public ContentViewFinder(CropPlayScene scene) {
        super(0);
        this.cropPlayScene = scene;
    }

    @Override
    public final View invoke() {
        return cropPlayScene.requireViewById(2131378890);
    }
}
