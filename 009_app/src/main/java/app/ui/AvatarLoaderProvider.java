/*
 * Builds an IDMAvatarLoader for the assem's avatar view, tagged with the "voice_call_room" scene
 * string, or yields null when there is no avatar view to load into.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AvatarLoaderProvider extends Lambda<IDMAvatarLoader> implements Function0<IDMAvatarLoader> {
    public final CallRoomAssem $assem;

    public AvatarLoaderProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final IDMAvatarLoader invoke() {
        CallAvatarView avatarView = this.$assem.getAvatarView();
        if (avatarView != null) {
            return AvatarLoaderFactory.getInstance().create(avatarView, "voice_call_room");
        }
        // Without an avatar view the factory is never called.
        return null;
    }
}
