/*
 * Callback tied to one follow-card widget: success hands the widget's loadingView to
 * LiveUtils.hideLoading, error hands it to LiveUtils.showError; the result arguments and the
 * exception are not used.
 */
package app.ui;

import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveFollowCardWidget;

public final class FollowCardCallback extends ApiCallback {
    public final ProgrammedLiveFollowCardWidget widget;

    public FollowCardCallback(ProgrammedLiveFollowCardWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onSuccess(int type, int source, String message) {
        LiveUtils.hideLoading(this.widget.loadingView);
    }

    @Override
    public final void onError(String message, Exception exception) {
        LiveUtils.showError(this.widget.loadingView);
    }
}
