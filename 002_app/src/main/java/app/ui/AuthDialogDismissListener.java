/*
 * Wraps another dismiss listener for the viewer-history authorization dialog: on dismissal it
 * first runs the wrapped listener, then posts a DismissEvent built with 0 through EventBusWrapper.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.comment.viewerlist.ui.VideoViewHistoryAuthorizationFragment;

public final class AuthDialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogInterface.OnDismissListener delegate;
    public final VideoViewHistoryAuthorizationFragment fragment;

    public AuthDialogDismissListener(DialogInterface.OnDismissListener onDismissListener, VideoViewHistoryAuthorizationFragment videoViewHistoryAuthorizationFragment) {
        this.delegate = onDismissListener;
        this.fragment = videoViewHistoryAuthorizationFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The wrapped listener runs first, so whatever it changes has already happened when
        // event-bus subscribers receive the DismissEvent.
        this.delegate.onDismiss(dialogInterface);
        FragmentActivity activity = this.fragment.getActivity();
        int hashCode2 = activity != null ? activity.hashCode() : 0;
        EventBusWrapper.post(new DismissEvent(0));
    }
}
