/*
 * Writes a bitmap as a PNG file at the given path, first creating any missing parent directories
 * and the file, and reports success as a boolean.
 */
package app.ui;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public final class BitmapSaver3 {

    public static final boolean saveBitmapToFile(Bitmap bitmap, String str) {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        String absolutePath;
        try {
            File file = new LocalFile(str);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                File parentFile2 = file.getParentFile();
                if (parentFile2 != null) {
                    parentFile2.mkdirs();
                }
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // The whole image is compressed into memory first and then written in one call; PNG is
            // lossless, so the quality value 100 has no effect.
            ByteArrayOutputStream it = new ByteArrayOutputStream();
            bitmap.compress(compressFormat, 100, it);
            byte[] byteArray = it.toByteArray();
            SafeFileOutputStream safeFileOutputStream = new SafeFileOutputStream(file);
            safeFileOutputStream.write(byteArray);
            safeFileOutputStream.flush();
            try {
                safeFileOutputStream.close();
            } catch (IOException ignored) {
            }
            absolutePath = file.getAbsolutePath();
        } catch (IOException e) {
            // Any IOException, from directory setup through writing, makes the result false; a
            // failure in close alone is ignored and still counts as success.
            absolutePath = "";
        }
        return absolutePath.length() > 0;
    }
}
