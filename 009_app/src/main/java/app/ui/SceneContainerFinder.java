/*
 * Finds the ViewGroup with id R.id.vf in the host scene.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneContainerFinder extends Lambda implements Function0<ViewGroup> {

    public final StickerEditHost host;

    public SceneContainerFinder(StickerEditHost host) {
        super(0);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewGroup invoke() {
        View findViewById = ((Scene) this.host).findViewById(R.id.vf);
        // A null lookup result throws IllegalArgumentException, so callers never receive null. The
        // host must be a Scene, and if that id belongs to a non-ViewGroup view, the cast fails
        // with ClassCastException.
        if (findViewById != null) {
            return (ViewGroup) findViewById;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

}
