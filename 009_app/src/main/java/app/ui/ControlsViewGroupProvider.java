/*
 * Finds the ViewGroup under a fixed id in the captured assem's content view each time it is
 * invoked.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ControlsViewGroupProvider extends Lambda<ViewGroup> implements Function0<ViewGroup> {
    public final CallRoomAssem $assem;

    public ControlsViewGroupProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final ViewGroup invoke() {
        // Gives null when absent, and a view that is not a ViewGroup at that id throws
        // ClassCastException.
        return (ViewGroup) ((UIAssem) this.$assem).getContentView().findViewById(2080636968);
    }
}
