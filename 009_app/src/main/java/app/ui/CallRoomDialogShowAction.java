/*
 * Shows a call room dialog on a HostActivity, like CallRoomDialogLauncher but without dismissing a
 * dialog already showing. invoke hides the floating button, then builds and shows the dialog only
 * when the activity is a HostActivity and both user and params are non-null; otherwise it just
 * returns.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallRoomDialogShowAction extends LambdaBase implements Function1<Activity, Unit> {
    public final CallUser user;
    public final CallRoomParams callRoomParams;

    public CallRoomDialogShowAction(CallUser user, CallRoomParams callRoomParams) {
        super(1);
        this.user = user;
        this.callRoomParams = callRoomParams;
    }

    @Override
    public Unit invoke(Activity activity) {
        FloatButtonSnapManager.hide();
        if (activity instanceof HostActivity) {
            CallUser callUser = user;
            if (callUser != null) {
                CallRoomParams params = callRoomParams;
                if (params != null) {
                    // The dialog takes the conversation id, entry source and client session id
                    // from the params, plus the user, true, five nulls and 992, in that order.
                    DialogFragment fragment = CallRoomDialogFactory.create(
                            params.conversationId,
                            params.enterFrom,
                            callUser,
                            params.clientSessionId,
                            true,
                            null,
                            null,
                            null,
                            null,
                            null,
                            992
                    );
                    fragment.show(((HostActivity) activity).getSupportFragmentManager(), "CallRoomDialogFragment");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
