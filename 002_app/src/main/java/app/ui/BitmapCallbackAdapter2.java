/*
 * Adapts BitmapListener to BitmapSink by passing each bitmap unchanged to the sink given at
 * construction.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapCallbackAdapter2 implements BitmapListener {
    public final BitmapSink sink;

    public BitmapCallbackAdapter2(BitmapSink bitmapSink) {
        this.sink = bitmapSink;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        this.sink.receive(bitmap);
    }
}
