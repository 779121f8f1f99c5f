/*
 * A suspend lambda that returns a file path for the current selection's image cropped to its
 * selection rectangle, or null when there is no selection or no bitmap can be found. The bitmap is
 * looked up first on the selection, then from BitmapFallbackProvider, then by decoding the
 * selection's image URI. The chosen bitmap is cropped using normalized coordinates and saved
 * through BitmapStorage.saveToCache under a fixed name. Its result type is String, unlike the
 * Unit-returning jobs around it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchDetailRootFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchDetailRootFragment$enterTako$1$imagePath$1", f = "VisualSearchDetailRootFragment.kt", l = {}, m = "invokeSuspend")
public final class TakoCropImageJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final Context context;
    public final VisualSearchDetailRootFragment fragment;

    public TakoCropImageJob(Context context, VisualSearchDetailRootFragment fragment, Continuation<? super TakoCropImageJob> continuation) {
        super(2, continuation);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new TakoCropImageJob(context, fragment, (Continuation<? super TakoCropImageJob>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((TakoCropImageJob) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("VisualSearchDetailRootFragment@5de9.enterTako$1$imagePath$1");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure($result);
        SelectionInfo selection = fragment.getDetailState().getSelection();
        BitmapFallbackProvider fallbackProvider = new BitmapFallbackProvider(fragment);
        String imagePath;
        if (selection != null) {
            Bitmap bitmap = selection.getBitmap();
            if (bitmap == null) {
                // 选区自身没有图时，依次尝试备用图和按 uri 解码
                bitmap = (Bitmap) fallbackProvider.invoke();
                // A recycled fallback bitmap is treated as missing, so the URI path is tried
                // instead.
                if (bitmap != null && bitmap.isRecycled()) {
                    bitmap = null;
                }
                if (bitmap == null) {
                    String imageUri = selection.getImageUri();
                    // An empty URI skips decoding and leaves the bitmap null, which makes the job
                    // return null.
                    bitmap = imageUri.length() > 0 ? UriBitmapLoader.load(UriProtector.parse(imageUri)) : null;
                }
            }
            if (bitmap != null) {
                CropRect rect = selection.cropRect;
                double left = rect.left;
                double right = rect.right;
                double top = rect.top;
                double bottom = rect.bottom;
                Bitmap cropped = null;
                // An inverted or zero-size rectangle skips cropping, leaving cropped null so the
                // whole bitmap is saved. The clamping below writes into the selection's own
                // cropRect object, so the stored rectangle changes too.
                if (!(left >= right) && !(top >= bottom)) {
                    // 把裁剪区域限制在 [0, 1] 之内
                    if (left < 0.0) {
                        rect.left = 0.0;
                    }
                    if (top < 0.0) {
                        rect.top = 0.0;
                    }
                    if (right > 1.0) {
                        rect.right = 1.0;
                    }
                    if (bottom > 1.0) {
                        rect.bottom = 1.0;
                    }
                    try {
                        // Example: on a 1000x800 bitmap, left 0.5, top 0.25, right 1.0 and bottom
                        // 0.75 give x 500, y 200, width 500 and height 400. The int casts truncate
                        // toward zero.
                        cropped = Bitmap.createBitmap(bitmap, (int) (rect.left * bitmap.getWidth()),
                                (int) (rect.top * bitmap.getHeight()),
                                (int) ((rect.right - rect.left) * bitmap.getWidth()),
                                (int) ((rect.bottom - rect.top) * bitmap.getHeight()));
                    } catch (IllegalArgumentException e) {
                        // createBitmap rejects regions that do not fit, such as a width that
                        // truncates to 0 on a narrow selection; the full bitmap is then saved
                        // instead.
                        cropped = null;
                    }
                }
                // Either the crop is saved or, when cropping was skipped or failed, the whole
                // bitmap is; the returned path is the job's result.
                imagePath = BitmapStorage.INSTANCE.saveToCache(context, cropped != null ? cropped : bitmap, "visual_search_tako_crop");
            } else {
                imagePath = null;
            }
        } else {
            imagePath = null;
        }
        TraceLogger.end("VisualSearchDetailRootFragment@5de9.enterTako$1$imagePath$1");
        return imagePath;
    }
}
