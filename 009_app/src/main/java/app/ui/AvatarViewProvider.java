package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AvatarViewProvider extends Lambda<CallAvatarView> implements Function0<CallAvatarView> {
    public final CallRoomAssem $assem;

    public AvatarViewProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    /**
     * Finds the avatar in the content view. The result is null when the id is absent from the
     * inflated layout.
     */
    @Override
    public final CallAvatarView invoke() {
        return (CallAvatarView) ((UIAssem) this.$assem).getContentView().findViewById(2131387953);
    }
}
