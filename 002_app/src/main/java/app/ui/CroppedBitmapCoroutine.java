/*
 * Suspend block that scales a bitmap to cover the avatar view's current size and trims the
 * overflow, returning the result or null. create builds a fresh instance with the same bitmap,
 * view and state, and invoke creates one and runs invokeSuspend with Unit. The work completes in
 * one pass with no suspension, bracketed by trace begin and end calls.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(f = "LiveShareStickerView.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.live.liveshare.LiveShareStickerView$showLiveEndView$2$onNewResultImpl$1$1$croppedBitmap$1")
public final class CroppedBitmapCoroutine extends SuspendBlock implements Function2 {
    public final LiveShareStickerState this$0;
    public final Bitmap resource;
    public final AvatarView avatarView;

    public CroppedBitmapCoroutine(Bitmap bitmap, AvatarView avatarView, LiveShareStickerState liveShareStickerState, CoroutineContinuation<? super CroppedBitmapCoroutine> continuation) {
        super(2, continuation);
        this.this$0 = liveShareStickerState;
        this.resource = bitmap;
        this.avatarView = avatarView;
    }

    @Override
    public final CoroutineContinuation<Unit> create(final Object obj, final CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CroppedBitmapCoroutine(this.resource, this.avatarView, this.this$0, (CoroutineContinuation<? super CroppedBitmapCoroutine>)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((CroppedBitmapCoroutine)this.create(o, (CoroutineContinuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceHelper.begin("LiveShareStickerView@852b.showLiveEndView$2$onNewResultImpl$1$1$croppedBitmap$1");
        CoroutineIntrinsics.getSuspended();
        // The resumed result is checked before any bitmap work.
        ResultUtils.throwOnFailure(o);
        Bitmap bitmap = this.resource;
        int width = this.avatarView.getWidth();
        int height = this.avatarView.getHeight();
        // This stays null when the source is recycled or any target or source size is not
        // positive, so callers must handle a null result.
        Bitmap cropped = null;
        if (bitmap.isRecycled()) {
            Logger13.error("LiveShareSticker", "Bitmap is recycled before scaling");
        } else {
            int sourceWidth = bitmap.getWidth();
            int sourceHeight = bitmap.getHeight();
            if (width > 0 && height > 0 && sourceWidth > 0 && sourceHeight > 0) {
                // Scale to cover the target size, then cut off what overflows it
                float scale = Math.max((float) width / sourceWidth, (float) height / sourceHeight);
                // Example: a 100x100 target and a 200x400 source give scale max(0.5, 0.25) = 0.5,
                // a 100x200 scaled bitmap, and then a crop to 100x100.
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                // The final true enables filtering while scaling.
                cropped = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
                if (cropped.getWidth() > width || cropped.getHeight() > height) {
                    // The crop starts at 0,0, so it keeps the top-left part of the scaled bitmap,
                    // not its centre.
                    cropped = Bitmap.createBitmap(cropped, 0, 0, width, height);
                }
            } else {
                Logger13.error("LiveShareSticker", "Invalid target width or height");
            }
        }
        // Every path reaches this line, so each begin gets its matching end.
        TraceHelper.end("LiveShareStickerView@852b.showLiveEndView$2$onNewResultImpl$1$1$croppedBitmap$1");
        return cropped;
    }
}
