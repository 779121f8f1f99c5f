/*
 * Listens to the primary combo gift image load. It times the load from start to success, and for
 * local sources reports that time with the gift id and URL and updates the shared timing record.
 * On success or failure it writes the render state into the section holder's flow. On failure, if
 * the flow has an icon image, it loads that through the host image helper into the holder's avatar
 * image via ComboGiftBitmapCallback.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;

public final class ComboGiftLoadListener extends ApiCallback {
    /**
     * Set by onLoadStart; if that callback never fires it stays 0, and the reported time becomes
     * the raw elapsedRealtime.
     */
    public long startTime;
    public final GiftSource source;
    public final int timingKey;
    public final FlowCallback flow;
    public final ComboGiftSectionHolder holder;

    public ComboGiftLoadListener(GiftSource source, int timingKey, FlowCallback flow, ComboGiftSectionHolder holder) {
        super();
        this.source = source;
        this.timingKey = timingKey;
        this.flow = flow;
        this.holder = holder;
    }

    @Override
    public final void onLoadSuccess(int width, int height, String url) {
        if (this.source == GiftSource.LOCAL) {
            // Marks the primary image as loaded; ComboGiftBitmapCallback clears it again when the
            // fallback bitmap renders.
            ComboGiftTimings.tracker.primaryImageLoaded = true;
            ComboGiftTimingRecord record = ComboGiftTimings.tracker.records.get(this.timingKey);
            if (record != null) {
                record.renderTime = Clock2.now() - record.bitmapStart;
                record.flag = 1;
            }
            // Uses the monotonic clock, e.g. a start at 10,000 ms and success at 10,350 ms report
            // 350.
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
            GiftMessage message = this.flow.message;
            // The gift id falls back to 0 when the message or its gift is missing, and a null URL
            // is reported as an empty string.
            long giftId = 0;
            if (!(message == null || message.mGift == null)) {
                giftId = message.mGift.id;
            }
            GiftReporter.reportLoadTime(elapsedRealtime, giftId, url == null ? "" : url);
        }
        // Runs for every source, unlike the timing block above.
        if (this.holder.flow != null) {
            this.holder.flow.renderStart = System.currentTimeMillis();
            this.holder.flow.renderState = 0;
        }
    }

    @Override
    public final void onLoadFailure(String id, Exception error) {
        if (this.holder.flow != null) {
            // -1 marks failure, set apart from the 0 written on success, and the error count is
            // reset to 0.
            this.holder.flow.renderState = -1;
            this.holder.flow.errorCount = 0;
        }
        // Without an icon image, nothing else is tried after a failure.
        if (this.flow.iconImage != null) {
            // fall back to loading the gift icon as a bitmap
            ServiceLocator7.getService(IHostFrescoHelper.class).loadBitmap(this.flow.iconImage, new ComboGiftBitmapCallback(this.holder.avatarImage, this.source, this.holder, this.timingKey));
        }
    }

    @Override
    public final void onLoadStart() {
        this.startTime = SystemClock.elapsedRealtime();
    }
}
