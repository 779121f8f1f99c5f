/*
 * Returns the CallStatusView found under a fixed id in the captured assem's content view,
 * searching again on each call.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallStatusViewProvider extends Lambda<CallStatusView> implements Function0<CallStatusView> {
    public final CallRoomAssem $assem;

    public CallStatusViewProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final CallStatusView invoke() {
        // The downcast throws if the id names another view class.
        return (CallStatusView) ((UIAssem) this.$assem).getContentView().findViewById(2080637330);
    }
}
