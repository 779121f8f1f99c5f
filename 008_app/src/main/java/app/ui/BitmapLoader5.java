/*
 * Decodes an image file downsampled so its longer side ends up near 1280 pixels, then rotates it
 * by the orientation stored in the file. It also creates an empty .png file, named by timestamp,
 * under the image directory. The bitmap path reads the orientation first, then the bounds, then
 * the pixels. The file path creates missing parent directories before the file itself.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class BitmapLoader5 {
    public static final int DEFAULT_CODE = 0;

    /**
     * Returns null when the pixel decode yields no bitmap; otherwise returns the decoded bitmap
     * rotated by the orientation read before decoding.
     */
    public static Bitmap decodeScaledBitmap(String file) {
        int orientation = BitmapUtil.readOrientation(file);
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.Options options0 = new BitmapFactory.Options();
        // Bounds-only pass that fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options0.inJustDecodeBounds = true;
        options0.inScaled = false;
        MediaPathResolver.decodeBounds(file, options0);
        int width = options0.outWidth;
        int height = options0.outHeight;

        // Factor that keeps the longer side within 1280 px
        double multiple;
        if (width > height) {
            multiple = Math.min(1280.0 / width, 1.0);
        } else {
            multiple = Math.min(1280.0 / height, 1.0);
        }

        // Rounds the shrink factor up to a power of two. For 4000x3000, multiple is 0.32, 1/0.32
        // is 3.125, log2 is about 1.64, the ceiling is 2, so inSampleSize is 4 and the decode is
        // 1000x750. Images already within 1280 get multiple 1 and sample size 1.
        options.inSampleSize = (int) Math.pow(2.0, Math.ceil(Math.log(1 / multiple) / Math.log(2.0)));

        Bitmap bitmap = MediaPathResolver.decodeFile(file, options);
        if (bitmap == null) {
            return null;
        }
        return BitmapUtil.rotate(bitmap, orientation);
    }

    public static LocalFile createImageFile() {
        try {
            // The name is the current time in milliseconds plus ".png", so two calls within the
            // same millisecond resolve to the same path.
            String filePath = FilePathHelper.resolve(FilePathHelper.IMAGE_DIR, StringBuilderUtils.release(StringBuilderUtils.obtain().append(System.currentTimeMillis()).append(".png")));
            LocalFile file = new LocalFile(filePath);

            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();
            }

            // An existing file is returned as it is, since createNewFile is only reached when
            // nothing exists at the path.
            if (!file.exists()) {
                file.createNewFile();
            }

            return file;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates; the RuntimeException
        // return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
