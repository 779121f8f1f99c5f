/*
 * Resolves the host scene's RotationOverlay with id R.id.vc. When it is missing, the call throws
 * IllegalArgumentException instead of returning null.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneViewFinder extends Lambda implements Function0<RotationOverlay> {

    public final StickerEditHost host;

    public SceneViewFinder(StickerEditHost host) {
        super(0);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RotationOverlay invoke() {
        // Nothing is cached here, so each call searches the view tree again. A view of another
        // type fails the cast.
        View findViewById = ((Scene) this.host).findViewById(R.id.vc);
        if (findViewById != null) {
            return (RotationOverlay) findViewById;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

}
