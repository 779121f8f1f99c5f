/*
 * Takes a loaded Bitmap and gives it to the manager's current and next LivePlayFragment. It also
 * caches the bitmap on LiveFinishSmallCardManager once the card's real content has loaded, then
 * fires BLUR_FRAME_BITMAP_READY. Matching TraceLogger begin and end calls with one tag wrap the
 * work.
 */
package app.ui;

import X._02vk;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class BlurBitmapConsumer<T> implements _02vk {
    public static final BlurBitmapConsumer instance = new BlurBitmapConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("LiveEndCardManager@456f.tryLoadBitmapFromImageModel$2");
        Bitmap bitmap = (Bitmap) t;
        // A recycled bitmap can no longer be drawn, so it is reported as a load failure, the same
        // as null; no fragment or cache is touched.
        if (bitmap == null || bitmap.isRecycled()) {
            LiveFinishSmallCardManager.reportLoadFailure();
        } else {
            LivePlayFragment livePlayFragment = LiveFinishSmallCardManager.currentFragment;
            if (livePlayFragment != null) {
                livePlayFragment.setBlurBitmap(bitmap);
            }
            LivePlayFragment livePlayFragment2 = LiveFinishSmallCardManager.nextFragment;
            if (livePlayFragment2 != null) {
                livePlayFragment2.setBlurBitmap(bitmap);
            }
            if (LiveFinishSmallCardManager.endLiveCardInfo != null && LiveFinishSmallCardManager.endLiveCardInfo.realLoaded) {
                LiveFinishSmallCardManager.blurBitmap = bitmap;
            }
            LiveFinishSmallCardManager.onFinishCardEvent(FinishCardEvent.BLUR_FRAME_BITMAP_READY);
        }
        TraceLogger.end("LiveEndCardManager@456f.tryLoadBitmapFromImageModel$2");
    }
}
