/*
 * Opens a fresh call room dialog on a HostActivity, replacing one already on screen: invoke hides
 * the floating button, checks the activity type and that user and params are present, dismisses
 * the current CallRoomDialogFragment instance if it is added, then builds a new dialog from the
 * params and shows it.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallRoomDialogLauncher extends LambdaBase implements Function1<Activity, Unit> {
    public final CallUser user;
    public final CallRoomParams callRoomParams;
    public final CallRoomAssem assem;

    public CallRoomDialogLauncher(
            CallUser user,
            CallRoomParams callRoomParams,
            CallRoomAssem assem
    ) {
        super(1);
        this.user = user;
        this.callRoomParams = callRoomParams;
        this.assem = assem;
    }

    @Override
    public Unit invoke(Activity activity) {
        // The floating button is hidden on every call, even when the checks below fail and no
        // dialog is shown.
        FloatButtonSnapManager.hide();
        if ((activity instanceof HostActivity) && user != null && callRoomParams != null) {
            // A dialog that is still showing is closed before the new one opens.
            CallRoomDialogFragment dialogFragment = CallRoomDialogFragment.currentInstance;
            if (dialogFragment != null && dialogFragment.isAdded()) {
                // dismissAllowingStateLoss avoids the exception that dismiss would throw once the
                // activity has saved its state.
                dialogFragment.dismissAllowingStateLoss();
            }
            CallRoomParams params = callRoomParams;
            DialogFragment fragment = CallRoomDialogFactory.create(
                    params.conversationId,
                    params.enterFrom,
                    user,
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
        return Unit.INSTANCE;
    }
}
