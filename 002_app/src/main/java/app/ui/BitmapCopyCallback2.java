/*
 * Receives a loaded bitmap and forwards a mutable copy to an AvatarSpanInserter, so the inserter
 * works on a copy rather than the loader's bitmap. A null bitmap, a recycled one or one with no
 * config is dropped without calling the consumer.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapCopyCallback2 implements BitmapCallback2 {
    public final Function1<Bitmap, Unit> consumer;

    public BitmapCopyCallback2(AvatarSpanInserter avatarSpanInserter) {
        this.consumer = avatarSpanInserter;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap.Config config = bitmap.getConfig();
            if (bitmap == null || bitmap.isRecycled() || config == null) {
                return;
            }

            this.consumer.invoke(bitmap.copy(config, true));
        }
    }
}
