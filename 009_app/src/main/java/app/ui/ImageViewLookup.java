/*
 * A Function0 that looks up the CutoutScene's ImageView by a fixed id through
 * Scene.requireViewById on every call.
 */
package app.ui;

import android.widget.ImageView;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class ImageViewLookup extends LambdaBase implements Function0<ImageView> {
    public final CutoutScene scene;


    @Override
    public final Object invoke() {
        return ((Scene) scene).requireViewById(2131377063);
    }

    public ImageViewLookup(CutoutScene scene) {
        super(0);
        this.scene = scene;
    }
}
