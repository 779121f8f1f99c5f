/*
 * Handles a video-list load error. It hides the loading view, then either shows the error status
 * on the status view or, in one network case, shows a toast on the assem's fragment. The throwable
 * itself is not examined.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.assem.VideoSelectionStatusAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoSelectionErrorLambda extends LambdaBase implements Function1<Throwable, Unit> {
    public final VideoSelectionStatusAssem assem;
    public final View view;

    public VideoSelectionErrorLambda(VideoSelectionStatusAssem assem, View view) {
        super(1);
        this.assem = assem;
        this.view = view;
    }

    @Override
    public Object invoke(Object throwable) {
        ViewVisibility3.hide((View) assem.loadingView.getValue());
        assem.getStatusView();
        View targetView = view;
        // The network is checked twice: first with the view's context, then with the application
        // context. A toast is used only when the first check reports unavailable and the second
        // reports connected; every other case shows the error status.
        if (!NetworkUtils2.isAvailable(targetView.getContext())) {
            Context app = AccountService2.application().getApplicationContext();
            if (!NetworkUtils2.isConnected(app)) {
                StatusView statusView = assem.getStatusView();
                statusView.setStatus(assem.getErrorStatus());
                // The status is set before the view is made visible (0 is View.VISIBLE), so the
                // view never shows a stale status.
                ViewUtils.setStatusViewVisibility(statusView, 0);
                return Unit.INSTANCE;
            }

            Fragment fragment;
            // If no fragment is found for the assem, no message appears at all, and Unit is still
            // returned.
            if ((fragment = FragmentUtils3.findFragment(assem)) != null) {
                ToastBuilder builder = new ToastBuilder(fragment);
                builder.setText(2131829793);
                builder.show();
            }

            return Unit.INSTANCE;
        } else {
            StatusView statusView2 = assem.getStatusView();
            statusView2.setStatus(assem.getErrorStatus());
            ViewUtils.setStatusViewVisibility(statusView2, 0);
            return Unit.INSTANCE;
        }
    }
}
