/*
 * Receives raw image bytes from a callback, writes them as a PNG and resumes a waiting
 * continuation. With data, the bytes fill a new ARGB_8888 bitmap, which is saved to outputPath at
 * quality 100; the continuation gets the size and path, and the caption is destroyed. Without data
 * the continuation fails with a compile-image error and -1 is returned.
 */
package app.ui;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class PngImageWriter implements ImageDataCallback {
    public final String outputPath;
    public final Continuation<PngResult> continuation;
    public final SizeProvider sizeProvider;
    public final CancelableCaption caption;

    public PngImageWriter(String originalPath, CancellableWaiter continuation, SizeProvider sizeProvider, CancelableCaption caption) {
        this.outputPath = originalPath;
        this.continuation = (Continuation) continuation;
        this.sizeProvider = sizeProvider;
        this.caption = caption;
    }

    @Override
    public final int onGetImageData(byte[] data, int type, int width, int height, float scale) {
        if (data != null) {
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // copyPixelsFromBuffer needs at least width times height times 4 bytes; e.g. 100 by 50
            // needs 20000.
            createBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
            BitmapSaver.save(createBitmap, this.outputPath, Bitmap.CompressFormat.PNG, 100);
            Continuation<PngResult> pending = this.continuation;
            // The reported size comes from sizeProvider, not from the width and height of the
            // written bitmap.
            int intValue = ((Number) this.sizeProvider.getSize().getFirst()).intValue();
            int intValue2 = ((Number) this.sizeProvider.getSize().getSecond()).intValue();
            PngResult pngResult = new PngResult(intValue, intValue2, this.outputPath, true);
            pending.resumeWith(pngResult);
            this.caption.destroy();
            return 0;
        }
        Continuation<PngResult> pending2 = this.continuation;
        PngError pngError = new PngError(StickerErrorCode.COMPILE_IMG_FAIL);
        pending2.resumeWith(new ContinuationFailure(pngError));
        return -1;
    }
}
