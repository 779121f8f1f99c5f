/*
 * Looks up the TuxIconView under a fixed id in the assem's content view on each invocation.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MuteIconViewProvider extends Lambda<TuxIconView> implements Function0<TuxIconView> {
    public final CallRoomAssem $assem;

    public MuteIconViewProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final TuxIconView invoke() {
        // The lookup runs again every time, gives null when absent, and throws ClassCastException
        // for another view type.
        return (TuxIconView) ((UIAssem) this.$assem).getContentView().findViewById(2080637148);
    }
}
