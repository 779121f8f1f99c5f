/*
 * Builds output paths for compressed JPEG copies and writes a Bitmap to such a path as JPEG. Both
 * methods work on a LocalFile made from the string path.
 */
package app.ui;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public final class CompressedImageUtils {
    public static final int NONE = 0;

    /**
     * Joins the parent directory, '/', the base name from FileCopier.getBaseName, "_compressed_",
     * the current epoch milliseconds and ".jpg". For example, a file in /a/b gives
     * "/a/b/<base>_compressed_<millis>.jpg".
     */
    public static String buildCompressedPath(String str) {
        File file = new LocalFile(str);
        String basename = FileCopier.getBaseName(file);
        String parent = file.getParent();
        // A path with no parent is given an empty parent, so the result then begins with '/'.
        if (parent == null) {
            parent = "";
        }
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(parent).append('/').append(basename).append("_compressed_").append(System.currentTimeMillis()).append(".jpg"));
    }

    /**
     * The int is the JPEG quality handed to Bitmap.compress. The method returns false if opening
     * the stream throws IOException or if writing or closing throws IOException; any other
     * exception propagates to the caller.
     */
    public static boolean saveCompressedJpeg(Bitmap bitmap, int i, String str) {
        File file = new LocalFile(str);
        SafeFileOutputStream safeFileOutputStream;
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                // The result of mkdirs is not checked; if the directory is still missing, the
                // stream constructor's IOException reaches the catch below.
                parentFile.mkdirs();
            }
            safeFileOutputStream = new SafeFileOutputStream(file);
        } catch (IOException e) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error saving compressed image: ").append(e.getMessage()));
            return false;
        }
        try {
            try {
                // The boolean that compress returns is not consulted; reaching the close without
                // an exception is what leads to true.
                bitmap.compress(Bitmap.CompressFormat.JPEG, i, safeFileOutputStream);
            } catch (Throwable th) {
                // close the stream, keeping the original failure
                CloseableUtils.closeFinally(safeFileOutputStream, th);
                throw th;
            }
            // The stream is closed on the success path, with no primary exception to attach.
            CloseableUtils.closeFinally(safeFileOutputStream, null);
            return true;
        } catch (Exception e) {
            // only I/O failures are reported as a failed save
            if (!(e instanceof IOException)) {
                throw e;
            }
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error saving compressed image: ").append(e.getMessage()));
            return false;
        }
    }
}
