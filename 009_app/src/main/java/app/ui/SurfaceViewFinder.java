/*
 * Looks up the SurfaceView with id R.id.w6 in the host scene.
 */
package app.ui;

import android.view.SurfaceView;
import android.view.View;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SurfaceViewFinder extends Lambda implements Function0<SurfaceView> {

    public final StickerEditHost host;

    public SurfaceViewFinder(StickerEditHost host) {
        super(0);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SurfaceView invoke() {
        View findViewById = ((Scene) this.host).findViewById(R.id.w6);
        // A missing view throws IllegalArgumentException instead of returning null. A view of
        // another type fails the cast, and the host must be a Scene.
        if (findViewById != null) {
            return (SurfaceView) findViewById;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

}
