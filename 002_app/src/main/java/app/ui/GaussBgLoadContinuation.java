/*
 * Suspend block that applies a bitmap from a shared holder to the broadcast view's image view.
 * invoke builds a fresh copy through create, bound to the same holder and view, and runs its body
 * at once with Unit. The body checks the bitmap and the view's flags, sets the image when they
 * pass, and returns Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.live.sdk.chatroom.ui.TTLiveBroadcastView;

import coroutine.SuspendInvocable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.live.sdk.chatroom.ui.TTLiveBroadcastView$loadGaussBg$1$2", f = "TTLiveBroadcastView.kt", l = {}, m = "invokeSuspend")
public final class GaussBgLoadContinuation extends SuspendTask implements Function2 {
    public final ObjectHolder<Bitmap> bitmapHolder;
    public final TTLiveBroadcastView broadcastView;

    public GaussBgLoadContinuation(ObjectHolder<Bitmap> objectHolder, TTLiveBroadcastView tTLiveBroadcastView, ContinuationHandle<? super GaussBgLoadContinuation> continuation) {
        super(2, (ContinuationHandle) continuation);
        bitmapHolder = objectHolder;
        broadcastView = tTLiveBroadcastView;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        // The copy shares bitmapHolder rather than the bitmap itself, so it sees whatever the
        // holder contains when it runs.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new GaussBgLoadContinuation(bitmapHolder, broadcastView, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvocable) (Object) create(obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTLiveBroadcastView@6190.loadGaussBg$1$2");
        CoroutineMarkers.checkSuspended();
        // A failed prior result is rethrown here, before any view is touched.
        ResultUtils.throwOnFailure(obj);
        Object obj2 = bitmapHolder.element;
        if (obj2 != null) {
            Boolean bool = null;
            Bitmap bitmap = (Bitmap)obj2;
            if (bitmap != null) {
                bool = Boolean.valueOf(bitmap.isRecycled());
            }
            // Same gate as the listener form: the recycled flag must pass isNotRecycled and
            // previewActive or forceBlackBg must be set; otherwise the holder's bitmap is left
            // unused.
            if (ViewUtils4.isNotRecycled(bool) && (broadcastView.previewActive || broadcastView.forceBlackBg)) {
                AnimatedImageView animatedImageView = broadcastView.imageView;
                if (animatedImageView != null) {
                    ViewUtils4.show(animatedImageView);
                }
                CoverImageView coverImageView = broadcastView.imageView;
                if (coverImageView != null) {
                    // Reads the holder again rather than the checked local, so the holder must not
                    // change between the check and this call.
                    coverImageView.setImageBitmap(bitmapHolder.element);
                }
            }
        }
        Unit r1 = Unit.INSTANCE;
        TraceLogger.end("TTLiveBroadcastView@6190.loadGaussBg$1$2");
        return r1;
    }
}
