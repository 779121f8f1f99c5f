/*
 * Lazily finds the sticker set detail icon text view inside the host. The host must be a View or
 * the cast throws, and a missing id gives null.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;

import kotlin.jvm.functions.Function0;

public final class StickerSetDetailIconLookup extends LambdaBase implements Function0<TuxTextView> {
    public final ViewHost host;

    public StickerSetDetailIconLookup(ViewHost viewHost) {
        super(0);
        this.host = viewHost;
    }

    @Override
    public final TuxTextView invoke() {
        return ((View) host).findViewById(R.id.sticker_set_detail_icon);
    }
}
