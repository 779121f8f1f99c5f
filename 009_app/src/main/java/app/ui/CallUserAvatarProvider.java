/*
 * Gives the avatar UrlModel of the fragment's call user, or null when the fragment has no call
 * user.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallUserAvatarProvider extends Lambda<UrlModel> implements Function0<UrlModel> {
    public final CallRoomDialogFragment this$0;

    public CallUserAvatarProvider(CallRoomDialogFragment callRoomDialogFragment) {
        super(0);
        this.this$0 = callRoomDialogFragment;
    }

    @Override
    public final UrlModel invoke() {
        // Calls getCallUser() on each invocation, so the result follows whatever the fragment
        // returns at that moment.
        CallUser callUser = this.this$0.getCallUser();
        if (callUser != null) {
            return callUser.avatar;
        }
        return null;
    }
}
