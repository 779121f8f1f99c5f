/*
 * Room launcher whose enterRoom ignores its context and config and does nothing.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

public final class EmptyEnterRoomLauncher implements EnterRoomLauncher {
    @Override
    public final void enterRoom(Context context, EnterRoomConfig enterRoomConfig) {
    }
}
