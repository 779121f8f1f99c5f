/*
 * Provides a PNG file that holds the default designated-gift image, creating it once in the app
 * storage directory from a bundled drawable. A present, non-empty file is returned as it is.
 * Otherwise the drawable is rendered to a bitmap at its intrinsic size, compressed at quality 100
 * and written out. If any step fails (no application context, no drawable, a failed bitmap
 * conversion or a failed write), the method returns null instead of throwing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bytedance.android.livesdk.util.GlobalContext;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import online.lihon.tiktok.R;

public final class DesignatedGiftImageCache {
    // Returns the cached default gift image, writing it from the bundled drawable on first use
    public static final LocalFile getDefaultGiftImage() {
        Object contextResult;
        // The context lookup is wrapped so that a thrown failure becomes a null context instead of
        // propagating.
        try {
            contextResult = GlobalContext.getApplicationContext();
            Result2.constructor_impl(contextResult);
        } catch (Throwable th) {
            contextResult = new ResultFailure(th);
            Result2.constructor_impl(contextResult);
        }
        Context context = (Context) (Result2.isFailure_impl(contextResult) ? null : contextResult);
        if (context == null) {
            return null;
        }
        LocalFile localFile = new LocalFile(ViewUtils.getStorageDir(context), "playbook_community_designated_gift_default.png");
        // A zero-length file counts as absent and is rewritten.
        if (localFile.isFile() && localFile.length() > 0) {
            return localFile;
        }
        Drawable drawable = context.getDrawable(R.drawable.eho);
        if (drawable == null) {
            return null;
        }
        Object bitmapResult;
        try {
            bitmapResult = DrawableUtils.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
            Result2.constructor_impl(bitmapResult);
        } catch (Throwable th) {
            bitmapResult = new ResultFailure(th);
            Result2.constructor_impl(bitmapResult);
        }
        if (Result2.isFailure_impl(bitmapResult)) {
            bitmapResult = null;
        }
        Bitmap bitmap = (Bitmap) bitmapResult;
        if (bitmap == null) {
            return null;
        }
        try {
            SafeFileOutputStream safeFileOutputStream = new SafeFileOutputStream(localFile);
            boolean compress;
            // The stream is closed on both paths. An exception from compress is rethrown after
            // closing, and the outer catch then turns it into null.
            try {
                compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, safeFileOutputStream);
            } catch (Throwable th) {
                CloseUtils.closeFinally(safeFileOutputStream, th);
                throw th;
            }
            CloseUtils.closeFinally(safeFileOutputStream, null);
            if (compress) {
                return localFile;
            }
            return null;
        } catch (Throwable th2) {
            return null;
        } finally {
            // The bitmap is only an intermediate, so it is recycled on every exit once it exists,
            // including success.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            }
        }
    }
}
