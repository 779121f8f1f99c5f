/*
 * Looks up a TuxIconView under a fixed id in the captured assem's content view on each invocation.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpeakerIconViewProvider extends Lambda<TuxIconView> implements Function0<TuxIconView> {
    public final CallRoomAssem $assem;

    public SpeakerIconViewProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final TuxIconView invoke() {
        // Gives null if no view has that id, and a view of another class throws
        // ClassCastException.
        return (TuxIconView) ((UIAssem) this.$assem).getContentView().findViewById(2131378824);
    }
}
