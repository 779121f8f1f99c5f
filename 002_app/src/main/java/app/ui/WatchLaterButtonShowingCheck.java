package app.ui;

import kotlin.jvm.functions.Function0;

public final class WatchLaterButtonShowingCheck extends LambdaBase implements Function0 {
    public final TopLiveEntranceLayout view;

    public WatchLaterButtonShowingCheck(TopLiveEntryView topLiveEntryView) {
        super(0);
        this.view = topLiveEntryView;
    }

    @Override
    public final Object invoke() {
        PopupDialog popupDialog;
        LiveWatchLaterButtonView liveWatchLaterButton = this.view.getLiveWatchLaterButton();
        boolean z = false;
        if (!(liveWatchLaterButton == null || (popupDialog = liveWatchLaterButton.guideBubble) == null || !popupDialog.isShowing())) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
