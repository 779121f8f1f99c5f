/*
 * Play-end callback for the delegate. On end, it dismisses the widget and, when showEndCard is set
 * and a play-end controller exists, starts the end card and reports the play end with adPlayTimes
 * + 1. tryHideWidget separately changes the widget container's visibility under feed settings.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class WidgetPlayEndListener implements PlayEndCallback {
    public final CommerceVideoDelegateKt delegate;
    public final boolean showEndCard;

    public WidgetPlayEndListener(CommerceVideoDelegateKt commerceVideoDelegateKt, boolean z) {
        this.delegate = commerceVideoDelegateKt;
        this.showEndCard = z;
    }

    public final boolean tryHideWidget() {
        FeedSettings feedSettings;
        // All three checks must pass: the context implements BackPressHandler, feed settings
        // exist, and enabled is true. The return value tells the caller whether the container's
        // visibility was changed.
        if ((this.delegate.context instanceof BackPressHandler) && (feedSettings = FeedSettingsProvider.getFeedSettings()) != null && feedSettings.enabled) {
            ViewUtils.setVisibility(this.delegate.widgetContainer, 4);
            return true;
        }
        return false;
    }

    @Override
    public final void onPlayEnded() {
        // Dismissal comes first and always runs. This mirrors the ended branch of
        // HideAdLayoutTask, but no AdEndEvent is posted here.
        this.delegate.dismissWidget();
        if (this.delegate.getAdPlayEndController() != null && this.showEndCard) {
            this.delegate.getAdPlayEndController().onPlayEnd();
            CommerceVideoDelegateKt commerceVideoDelegateKt = this.delegate;
            Aweme aweme = commerceVideoDelegateKt.aweme;
            Context context = commerceVideoDelegateKt.context;
            AdPlayReporter.reportPlayEnd(2, commerceVideoDelegateKt.adPlayTimes + 1, context, aweme);
        }
    }
}
