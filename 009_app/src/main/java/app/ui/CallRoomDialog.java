package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomDialogFragment;

/**
 * Dialog for the call room fragment, created with a fixed theme. Back presses only write a log
 * line.
 */
public final class CallRoomDialog extends BaseDialog2 {
    public final CallRoomDialogFragment fragment;

    public CallRoomDialog(CallRoomDialogFragment fragment, Context context) {
        // Dialog theme resource
        super(context, 2080899072);
        this.fragment = fragment;
    }

    // Back presses are swallowed; the call dialog stays open.
    @Override
    @Annotation2
    public void onBackPressed() {
        CallLogger.log("CallRoomDialogFragment", "Back press intercepted on call dialog");
    }
}
