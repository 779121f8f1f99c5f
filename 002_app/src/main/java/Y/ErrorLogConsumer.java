/*
 * Handles an error delivered to a consumer whose branch is fixed by wrapperId at construction.
 * Each of ids 0–4 casts the argument to Throwable and brackets its work with TraceLogger.begin and
 * end under a label specific to that id. Ids 2–4 log the throwable's message under the
 * "DrawerBannerViewHolder" tag through Logger13.error. Ids 0 and 1 read the message without
 * logging it, and any other id does nothing.
 */
package Y;

import app.ui.Consumer2;
import app.ui.Logger13;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.creatortools.videogift.VideoGiftEligibilityActivity;
import com.ss.android.ugc.aweme.feed.landscape.PaidContentVideoViewCell;

/**
 * Error consumer whose behaviour is selected by {@code wrapperId}.
 */
public class ErrorLogConsumer implements Consumer2 {
    /**
     * Selects the branch taken in accept; it is final, so one instance always handles errors the
     * same way, and values outside 0–4 make accept a no-op.
     */
    public final int wrapperId;
    public ErrorLogConsumer(VideoGiftEligibilityActivity activity, int wrapperId) {
        this.wrapperId = wrapperId;
    }

    public ErrorLogConsumer(PaidContentVideoViewCell paidContentVideoViewCell, int wrapperId) {
        this.wrapperId = wrapperId;
    }

    public ErrorLogConsumer(int wrapperId) {
        this.wrapperId = wrapperId;
    }

    /**
     * A null argument throws NullPointerException at getMessage, and a non-Throwable throws
     * ClassCastException at the cast; in ids 0–1 that happens after TraceLogger.begin, in ids 2–4
     * before it.
     */
    @Override
    public final void accept(Object p0) {
        switch (wrapperId) {
            case 0:
                TraceLogger.begin("VideoGiftEligibilityActivity@1c90.fetchEligibilityInfo$disposable$2");
                Throwable p0Throwable3 = (Throwable) p0;
                p0Throwable3.getMessage();
                TraceLogger.end("VideoGiftEligibilityActivity@1c90.fetchEligibilityInfo$disposable$2");
                break;
            case 1:
                TraceLogger.begin("PaidContentVideoViewCell@e836.reportVideoProgress$disposable$2");
                Throwable p0Throwable6 = (Throwable) p0;
                p0Throwable6.getMessage();
                TraceLogger.end("PaidContentVideoViewCell@e836.reportVideoProgress$disposable$2");
                break;
            case 2:
                Throwable p0Throwable7 = (Throwable) p0;
                TraceLogger.begin("DrawerBannerViewHolder@7922.<init>$2L");
                Logger13.error("DrawerBannerViewHolder", p0Throwable7.getMessage());
                TraceLogger.end("DrawerBannerViewHolder@7922.<init>$2L");
                break;
            case 3:
                Throwable p0Throwable8 = (Throwable) p0;
                TraceLogger.begin("DrawerBannerViewHolder@7922.<init>$4L");
                Logger13.error("DrawerBannerViewHolder", p0Throwable8.getMessage());
                TraceLogger.end("DrawerBannerViewHolder@7922.<init>$4L");
                break;
            case 4:
                Throwable p0Throwable = (Throwable) p0;
                TraceLogger.begin("DrawerBannerViewHolder@7922.<init>$6L");
                Logger13.error("DrawerBannerViewHolder", p0Throwable.getMessage());
                TraceLogger.end("DrawerBannerViewHolder@7922.<init>$6L");
                break;
            default:
                break;
        }
    }
}
