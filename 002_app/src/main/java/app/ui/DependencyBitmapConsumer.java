/*
 * Takes the BitmapHolder3 produced while the manager sets up its dependencies. If the holder
 * carries a Bitmap, it goes to the current and next LivePlayFragment and is cached once the card's
 * real content has loaded. BLUR_FRAME_BITMAP_READY fires after that. A holder with a null bitmap
 * falls back to the end page. A null holder causes nothing beyond the trace calls.
 */
package app.ui;

import X._02vk;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class DependencyBitmapConsumer<T> implements _02vk {
    public static final DependencyBitmapConsumer instance = new DependencyBitmapConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("LiveEndCardManager@456f.tryInitAllDependencies$1");
        BitmapHolder3 bitmapHolder3 = (BitmapHolder3) t;
        if (bitmapHolder3 != null) {
            Bitmap bitmap = (Bitmap) bitmapHolder3.value;
            if (bitmap == null) {
                LiveFinishSmallCardManager.fallbackToEndPage();
            } else {
                LivePlayFragment livePlayFragment = LiveFinishSmallCardManager.currentFragment;
                if (livePlayFragment != null) {
                    livePlayFragment.setBlurBitmap(bitmap);
                }
                LivePlayFragment livePlayFragment2 = LiveFinishSmallCardManager.nextFragment;
                if (livePlayFragment2 != null) {
                    livePlayFragment2.setBlurBitmap(bitmap);
                }
                // Until realLoaded is true, the bitmap reaches only the fragments and the
                // manager's blurBitmap keeps its old value.
                if (LiveFinishSmallCardManager.endLiveCardInfo != null && LiveFinishSmallCardManager.endLiveCardInfo.realLoaded) {
                    LiveFinishSmallCardManager.blurBitmap = bitmap;
                }
                LiveFinishSmallCardManager.onFinishCardEvent(FinishCardEvent.BLUR_FRAME_BITMAP_READY);
            }
        }
        TraceLogger.end("LiveEndCardManager@456f.tryInitAllDependencies$1");
    }
}
