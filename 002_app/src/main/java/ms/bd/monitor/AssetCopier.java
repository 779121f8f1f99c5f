/*
 * Copies a bundled asset into a file under the directory from AssetPathUtils, deleting any
 * existing file at that path first, and returns an int outcome code. The asset is read fully into
 * memory, then written in one call through SafeFileOutputStream.
 */
package ms.bd.monitor;

import app.LocalFile;
import app.ui.SafeFileOutputStream;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class AssetCopier extends BaseRequestHandler {
    @Override
    public final Object handle(long taskId, int cmd, String event, Object payload) {
        Context ctx = AppContextHolder6.instance.context;
        String assetName = AssetPathUtils.assetName;
        ByteArrayOutputStream buffer = null;
        InputStream input = null;
        // Stays 3 when the asset yields no bytes, becomes 0 when the target exists after a
        // non-empty write, and otherwise takes the value of status.
        int result = 3;
        // Starts at 255 and becomes 2 once an old target is deleted, so a later failure shows
        // whether a previous copy was removed.
        int status = 255;
        try {
            // Joins the asset directory, a String returned by AigcTaskHelper.invoke and the asset
            // name, with no separator added here.
            String targetPath = AssetPathUtils.getAssetDir(ctx).getAbsolutePath()
                    + (String) AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0]) +
                    AssetPathUtils.assetName;
            File file = new LocalFile(targetPath);
            if (file.exists()) {
                status = 2;
                file.delete();
            }
            input = ctx.getResources().getAssets().open(assetName);
            buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            while (true) {
                // Each chunk is appended using the count actually read, so a short final read
                // copies only its own bytes.
                int read = input.read(chunk, 0, 4096);
                if (read == -1) {
                    break;
                }
                buffer.write(chunk, 0, read);
            }
            FileOutputStream safeFileOutputStream = new SafeFileOutputStream(targetPath);
            safeFileOutputStream.write(buffer.toByteArray());
            safeFileOutputStream.close();
            if (buffer.size() > 0) {
                result = new LocalFile(targetPath).exists() ? 0 : status;
            }
        } catch (Throwable th) {
            // Any failure, including a missing asset, ends with the status value.
            AigcTaskHelper.invoke(16777217, 0, 0, "", new byte[0]);
            result = status;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Throwable closeError) {
                }
            }
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (Throwable closeError) {
                }
            }
        }
        return result;
    }
}
