/*
 * Runnable that sets the ad layout's visibility and then ends ad playback state according to the
 * two flags given at construction. When playEnded is true, it dismisses the delegate's widget, may
 * show the end card with a play-end report, and posts an AdEndEvent. Otherwise it posts the event
 * only for general_search traffic or ads that AdStateChecker marks as special. run wraps this in a
 * trace section and the shared swallow-or-rethrow guard.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class HideAdLayoutTask implements Runnable {
    public final LinearLayout adLayout;
    public final boolean playEnded;
    public final CommerceVideoDelegateKt delegate;
    public final boolean showEndCard;

    public HideAdLayoutTask(LinearLayout linearLayout, boolean z, CommerceVideoDelegateKt commerceVideoDelegateKt, boolean z2) {
        this.adLayout = linearLayout;
        this.playEnded = z;
        this.delegate = commerceVideoDelegateKt;
        this.showEndCard = z2;
    }

    public final void hideAdLayout() {
        // Visibility is set on every run, before any flag check, so it changes even when no event
        // is posted.
        ViewUtils.setVisibility(8, this.adLayout);
        boolean z = this.playEnded;
        // str stays null when the delegate has no aweme, so AdEndEvent can carry a null aid.
        String str = null;
        if (z) {
            this.delegate.dismissWidget();
            // The end card needs both a controller and showEndCard. The report passes adPlayTimes
            // + 1 (for example, 1 when the field is 0) without changing the field itself.
            if (this.delegate.getAdPlayEndController() != null && this.showEndCard) {
                this.delegate.getAdPlayEndController().onPlayEnd();
                CommerceVideoDelegateKt commerceVideoDelegateKt = this.delegate;
                Aweme aweme = commerceVideoDelegateKt.aweme;
                Context context = commerceVideoDelegateKt.context;
                AdPlayReporter.reportPlayEnd(2, commerceVideoDelegateKt.adPlayTimes + 1, context, aweme);
            }
            Aweme aweme = this.delegate.aweme;
            if (aweme != null) {
                str = aweme.getAid();
            }
            // In the ended branch, the event is posted whether or not the end card was shown.
            AdEventBus.post(new AdEndEvent(false, str));
        } else if (TextUtils.equals(this.delegate.eventType, "general_search") || AdStateChecker.isSpecialAd(this.delegate.aweme)) {
            Aweme aweme2 = this.delegate.aweme;
            if (aweme2 != null) {
                str = aweme2.getAid();
            }
            AdEventBus.post(new AdEndEvent(false, str));
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceHelper.begin("CommerceVideoDelegateKt@740c.hideAdLayoutOriginal$1");
        try {
            hideAdLayout();
        } catch (Throwable e) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceHelper.end("CommerceVideoDelegateKt@740c.hideAdLayoutOriginal$1");
    }
}
