/*
 * Looks up the SmartImageView with id R.id.uq in the host scene's view tree.
 */
package app.ui;

import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageViewFinder2 extends Lambda implements Function0<SmartImageView> {

    public final StickerEditHost host;

    public ImageViewFinder2(StickerEditHost host) {
        super(0);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SmartImageView invoke() {
        View findViewById = ((Scene) this.host).findViewById(R.id.uq);
        // When the lookup returns null, the call throws IllegalArgumentException, so callers get
        // either a non-null image view or an exception. The host must be a Scene, and the view
        // must be a SmartImageView, or a cast fails.
        if (findViewById != null) {
            return (SmartImageView) findViewById;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

}
