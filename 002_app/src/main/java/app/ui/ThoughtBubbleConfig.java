package app.ui;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds the bubble bounds, a supplier of the current thought item and a
 * bitmap provider taking a boolean flag.
 */
public final class ThoughtBubbleConfig {
    public final BubbleBounds source;
    public final Function0<ThoughtItem> state;
    public final Function1<Boolean, Bitmap> bitmapProvider;

    public ThoughtBubbleConfig(BubbleBounds source, Function0<ThoughtItem> state,
            Function1<? super Boolean, Bitmap> bitmapProvider) {
        this.source = source;
        this.state = state;
        // The cast narrows only the generic type. The provider is stored as given, with no runtime
        // check.
        this.bitmapProvider = (Function1<Boolean, Bitmap>) bitmapProvider;
    }
}
