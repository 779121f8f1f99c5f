/*
 * Receives raw image data from the editor session, saves it as a PNG sticker and resumes the
 * waiting continuation with a result that carries the output size and path. On null data it
 * resumes with a failure result instead and returns -1. In both cases the editor session is
 * destroyed only after the continuation has been resumed.
 */
package app.ui;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class ImageExportListener implements ImageDataListener {
    public final EditorSession3 caption;
    public final ResultContinuation<StickerResult> continuation;
    public final String outputPath;
    public final StickerOutputSize outputSize;

    @Override
    public final int onGetImageData(byte[] data, int format, int width, int height, float rotation) {
        if (data != null) {
            // Assumes the data holds width times height ARGB_8888 pixels at 4 bytes each; for
            // example, a 512x512 image needs 1,048,576 bytes, or copyPixelsFromBuffer throws.
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            createBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
            BitmapSaver.save(createBitmap, this.outputPath, Bitmap.CompressFormat.PNG, 100);
            new LocalFile(this.outputPath).length();
            ResultContinuation<StickerResult> continuation = this.continuation;
            // The reported width and height come from the configured output size, not from the
            // width and height of the incoming frame.
            StickerResult result = new StickerResult(((Number) this.outputSize.getOutputSize().getFirst()).intValue(), ((Number) this.outputSize.getOutputSize().getSecond()).intValue(), this.outputPath, true);
            Result2.constructor_impl(result);
            continuation.resumeWith(result);
            this.caption.destroy();
            return 0;
        }
        ResultContinuation<StickerResult> continuation2 = this.continuation;
        int outputWidth = ((Number) this.outputSize.getOutputSize().getFirst()).intValue();
        int outputHeight = ((Number) this.outputSize.getOutputSize().getSecond()).intValue();
        // The failure result uses the other constructor, with -1 as its code alongside the output
        // size, and the method also returns -1 to the editor.
        StickerResult result2 = new StickerResult(this.outputPath, -1, outputWidth, false, true, outputHeight);
        Result2.constructor_impl(result2);
        continuation2.resumeWith(result2);
        this.caption.destroy();
        return -1;
    }

    public ImageExportListener(EditorSession3 editor, StickerOutputSize outputSize, String outputPath, CancellableContinuation4 continuation) {
        this.outputPath = outputPath;
        this.outputSize = outputSize;
        this.continuation = (ResultContinuation) continuation;
        this.caption = editor;
    }
}
