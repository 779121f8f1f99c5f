/*
 * Looks up the TuxIconView under a fixed id in the captured call-room assem's content view
 * whenever invoked.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallIconViewProvider extends Lambda<TuxIconView> implements Function0<TuxIconView> {
    public final CallRoomAssem $assem;

    public CallIconViewProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final TuxIconView invoke() {
        // Gives null if the view is absent, and repeats the lookup on each call, so a caller that
        // wants one instance must keep it.
        return (TuxIconView) ((UIAssem) this.$assem).getContentView().findViewById(2080637149);
    }
}
