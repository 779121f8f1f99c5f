/*
 * Resolves the AvatarHolderView under a fixed id in the captured assem's content view whenever
 * invoked.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AvatarHolderProvider extends Lambda<AvatarHolderView> implements Function0<AvatarHolderView> {
    public final CallRoomAssem $assem;

    public AvatarHolderProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final AvatarHolderView invoke() {
        // The cast fails with ClassCastException if that id names a view of another type, and a
        // missing id gives null.
        return (AvatarHolderView) ((UIAssem) this.$assem).getContentView().findViewById(2080637169);
    }
}
