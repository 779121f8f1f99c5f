/*
 * Runs one of two deferred tasks, chosen by the final int type, and reuses the untyped fields
 * cache, thumb and index for both. Type 0 asks an InputMethodManager to show the soft keyboard for
 * a View. Type 1 compresses a decoded bitmap into a "thumbs" folder under the processor's cache
 * directory. Each task runs between TraceLogger.begin and TraceLogger.end calls with the same
 * label. A throwable that ExceptionFilter.isIgnorable accepts is swallowed; any other is rethrown,
 * and TraceLogger.end is then skipped. The constructor decides what the fields hold, so type must
 * match the constructor that built the instance.
 */
package Y;

import app.ExceptionFilter;
import app.LocalFile;
import app.ui.SafeFileOutputStream;
import app.ui.SpriteDecodeProcessor;
import app.StringBuilderUtils;
import app.TraceLogger;

import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ss.android.ugc.aweme.feed.model.BigThumb;

import java.io.File;

public class ARunnableS9S0201000_13_I1 implements Runnable {

    /**
     * Picks the branch in run(); a value other than 0 or 1 makes run() do nothing.
     */
    public final int type;

    /**
     * Holds the InputMethodManager for type 0 or the SpriteDecodeProcessor for type 1. thumb
     * likewise holds the View or the BigThumb, and index holds the showSoftInput flags or the
     * image position.
     */
    public Object cache;
    public Object thumb;
    public int index;

    /**
     * Writes to "<hash>.<ext>.temp" first and renames it afterwards, so the final name appears
     * only once the stream is flushed and closed. For example, a URI hash of 12345 and extension
     * "webp" give thumbs/12345.webp.temp, which then becomes thumbs/12345.webp.
     */
    public final void saveBitmapToFile() {
        SpriteDecodeProcessor processor = (SpriteDecodeProcessor) this.cache;
        BigThumb bigThumb = (BigThumb) this.thumb;
        int pos = this.index;
        try {
            long startTime = System.currentTimeMillis();
            File dir = new LocalFile(StringBuilderUtils.toText(StringBuilderUtils.obtain().append(processor.cacheDir).append("/thumbs")));
            // Nothing is written unless the folder already exists or mkdirs creates it.
            if (dir.exists() || dir.mkdirs()) {
                File tempFile = new LocalFile(StringBuilderUtils.toText(StringBuilderUtils.obtain().append(dir.getPath()).append('/')
                        .append(bigThumb.imgUris.get(pos).hashCode()).append('.').append(processor.extension).append(".temp")));
                // Registers the temp path for deletion when the JVM exits, for the case where the
                // later rename does not happen.
                tempFile.deleteOnExit();
                tempFile.createNewFile();
                SafeFileOutputStream fos = new SafeFileOutputStream(tempFile);
                Bitmap.CompressFormat compressFormat = processor.getCompressFormat();
                // When getCompressFormat returns null, no bitmap data is written, but the empty
                // file is still closed and renamed into place.
                if (compressFormat != null) {
                    (processor.bitmap == null ? null : processor.bitmap).compress(compressFormat, 100, fos);
                }
                fos.flush();
                fos.close();
                tempFile.renameTo(new LocalFile(StringBuilderUtils.toText(StringBuilderUtils.obtain().append(dir.getPath()).append('/')
                        .append(bigThumb.imgUris.get(pos).hashCode()).append('.').append(processor.extension))));
                // Builds a message with the final path and the elapsed milliseconds since
                // startTime.
                StringBuilderUtils.toText(StringBuilderUtils.obtain().append("saveBitmap2File: ").append(dir.getPath()).append('/')
                        .append(bigThumb.imgUris.get(pos).hashCode()).append('.').append(processor.extension).append(",cost:")
                        .append(System.currentTimeMillis() - startTime));
            }
        } catch (Throwable t) {
            // Saving the thumbnail is best effort; failures are ignored.
        }
    }

    public static final void runShowIme(ARunnableS9S0201000_13_I1 i) {
        TraceLogger.begin("IMEUtils@1b90.showIme$1");
        try {
            ((InputMethodManager) i.cache).showSoftInput((View) i.thumb, i.index);
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("IMEUtils@1b90.showIme$1");
    }

    public static final void runSaveBitmap(ARunnableS9S0201000_13_I1 i) {
        TraceLogger.begin("FlowableProcessor@b7d3.loadFromUrl$1$onCompleted$1");
        try {
            i.saveBitmapToFile();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("FlowableProcessor@b7d3.loadFromUrl$1$onCompleted$1");
    }

    /**
     * The type comes from the int argument and index is fixed at 0, so showSoftInput is called
     * with flags 0.
     */
    public ARunnableS9S0201000_13_I1(InputMethodManager inputMethodManager, View view, int i) {
        this.type = i;
        this.cache = inputMethodManager;
        this.thumb = view;
        this.index = 0;
    }

    /**
     * Argument i is the position in bigThumb.imgUris whose hash names the file; i2 is the type.
     */
    public ARunnableS9S0201000_13_I1(int i, BigThumb bigThumb, SpriteDecodeProcessor spriteDecodeProcessor, int i2) {
        this.type = i2;
        this.cache = spriteDecodeProcessor;
        this.thumb = bigThumb;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                runShowIme(this);
                break;
            case 1:
                runSaveBitmap(this);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return new StringBuilder().append(this.type).append("_").append(super.toString()).toString();
    }
}
