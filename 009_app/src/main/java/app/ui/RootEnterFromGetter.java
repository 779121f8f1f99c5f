/*
 * Supplies the entry source for a CallRoomRootFragment from the enterFrom of its
 * CallkitSessionInfo rather than from the arguments bundle.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitSessionInfo;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomRootFragment;

import kotlin.jvm.functions.Function0;

public final class RootEnterFromGetter extends LambdaBase implements Function0<String> {
    public final CallRoomRootFragment fragment;

    public RootEnterFromGetter(CallRoomRootFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public String invoke() {
        String from = null;
        CallkitSessionInfo session = fragment.getSessionInfo();
        if (session != null) {
            from = session.enterFrom;
        }
        // A missing session or a null enterFrom both give "".
        return from != null ? from : "";
    }
}
