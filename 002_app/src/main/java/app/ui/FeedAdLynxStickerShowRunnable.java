/*
 * Shows a FeedAdLynxSticker. layoutSticker checks that the sticker loaded and rendered, and
 * records a failReason on the delegate when it did not. On success it sizes, offsets and rotates
 * the container FrameLayout from the AdStickerData fractions, then makes it visible. It then
 * optionally runs the widget entry animation, notifies a visible sticker, and marks the delegate
 * shown.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ad.feed.lynx.AbstractFeedLynxView;
import com.ss.android.ugc.aweme.ad.feed.sticker.FeedAdLynxSticker;
import com.ss.android.ugc.aweme.commercialize.model.AdStickerData;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import online.lihon.tiktok.R;

public final class FeedAdLynxStickerShowRunnable implements Runnable {
    public final FeedAdLynxStickerDelegate delegate;
    public final FrameLayout layout;
    public final WidgetShowCallback listener;

    public FeedAdLynxStickerShowRunnable(FeedAdLynxStickerDelegate delegate, FrameLayout layout, WidgetShowListener listener) {
        this.delegate = delegate;
        this.layout = layout;
        this.listener = listener;
    }

    public final void layoutSticker() {
        FeedAdLynxStickerDelegate delegate = this.delegate;
        FeedAdLynxSticker sticker = delegate.sticker;

        // A missing sticker or an unfinished load stops here. The failure is reported to the
        // sticker only when the delegate is visible.
        if (sticker == null || !sticker.loadSuccess) {
            delegate.failReason = "data_load_fail";

            if (delegate.visible && sticker != null) {
                sticker.reportFail("data_load_fail");
            }

            return;
        }

        // Loaded but not yet rendered counts as a timeout, and the layout is left untouched.
        if (!sticker.renderFinished) {
            delegate.failReason = "load_timeout";
            if (delegate.visible && sticker != null) {
                sticker.reportFail("load_timeout");
            }
        } else {
            View parent = (View) layout.getParent();
            AdStickerData data = delegate.stickerData;
            int i;
            int j;
            if (data != null) {
                int i2;
                // The base area is the parent's full size when the ad fills its parent. Otherwise
                // it is stickerSize, with each missing dimension falling back to the parent's.
                boolean z = AwemeAdUtils.fillsParent(delegate.aweme);

                if (z) {
                    i2 = parent.getWidth();
                    i = parent.getHeight();
                } else {
                    StickerSize size = delegate.stickerSize;
                    if (size != null) {
                        i2 = size.width;
                    } else {
                        i2 = parent.getWidth();
                    }

                    size = delegate.stickerSize;
                    if (size != null) {
                        i = size.height;
                    } else {
                        i = parent.getHeight();
                    }
                }

                // Offsets that center a smaller sticker area inside the parent
                j = 0;
                int l = 0;

                if (i2 < parent.getWidth()) {
                    l = (parent.getWidth() - i2) / 2;
                }

                int i1 = 0;
                if (i < parent.getHeight()) {
                    i1 = (parent.getHeight() - i) / 2;
                }

                // Layout size is the base area scaled by the data's width and height fractions,
                // truncated to int. For example, a 720x1280 area with fractions 0.5 and 0.25 gives
                // 360x320 pixels.
                float f1 = (float)i2 * data.width;
                float f2 = (float)i * data.height;

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)f1, (int)f2);
                ViewUtils.setContainerLayoutParams(layout, layoutParams);
                KitHost sparkAdContainer = (KitHost)layout.findViewById(R.id.spark_ad_sticker_view);

                // When no child has that id, the sticker's own lynxView becomes the container.
                if (sparkAdContainer == null) {
                    AbstractFeedLynxView stickerView = delegate.sticker;
                    if (stickerView != null) {
                        sparkAdContainer = stickerView.lynxView;
                    } else {
                        sparkAdContainer = null;
                    }
                }

                l1: {
                    // When preloading is enabled, the sticker's lynxView replaces whichever
                    // container was found, so the preloaded view gets the same layout params.
                    if (delegate.sticker != null && FeedAdLynxPreloadSwitch.isPreloadEnabled()) {
                        AbstractFeedLynxView stickerView = delegate.sticker;
                        if (stickerView == null) {
                            break l1;
                        }
                        sparkAdContainer = stickerView.lynxView;
                    }

                    if (sparkAdContainer != null) {
                        ViewUtils.setKitLayoutParams(sparkAdContainer, layoutParams);
                    }
                }
                // Offsets for a sticker area larger than the parent
                if (i2 > parent.getWidth()) {
                    j = (i2 - parent.getWidth()) / 2;
                }

                int k = 0;
                if (i > parent.getHeight()) {
                    k = (i - parent.getHeight()) / 2;
                }

                // Translation is the position fraction times the area, minus the overflow offset,
                // plus the centering offset. For a 1080x1920 parent, a 720x1280 area and positions
                // 0.1 and 0.2, this gives 72+180=252 and 256+320=576. Right-to-left layouts flip
                // the sign of X.
                float widthOffset = ((float)i2 * data.positionX - j) + (float)l;
                if (RtlUtils2.isRtl()) {
                    widthOffset = -widthOffset;
                }

                float heightOffset = ((float)i * data.positionY - k) + (float)i1;
                ViewUtils.setTranslationX(layout, widthOffset);
                ViewUtils.setTranslationY(layout, heightOffset);
                ViewUtils.setRotation(layout, data.angle);
            }

            // Visibility 0 is View.VISIBLE. It is set even without AdStickerData, in which case
            // the layout keeps its current size and position.
            ViewUtils.setVisibility(0, this.layout);
            Aweme aweme = delegate.aweme;

            if(aweme != null && AwemeAdUtils.hasWidgetAnimation(aweme)) {
                WidgetShowCallback widgetShowCallback = listener;

                if (widgetShowCallback != null) {
                    widgetShowCallback.animateWidgetIn();
                }
            }

            if (delegate.visible) {
                FeedAdLynxSticker shownSticker = delegate.sticker;
                if (shownSticker != null) {
                    shownSticker.notifyShow();
                }

                FeedAdLynxSticker eventSticker = delegate.sticker;
                if (eventSticker != null) {
                    eventSticker.sendEvent("event_card_show", null);
                }
            }

            // shown becomes true only on this rendered path, never after a load failure or
            // timeout.
            delegate.shown = true;
        }
    }

    @Override
    public void run() {
        TraceLogger.beginSection("FeedAdLynxStickerDelegate@db60.show$showRunnable$1");

        try {
            // A throwable that ExceptionFilter reports as handled is swallowed so endSection still
            // runs; any other is rethrown.
            layoutSticker();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("FeedAdLynxStickerDelegate@db60.show$showRunnable$1");
    }
}
