/*
 * Declares three ways to open a live Room from an Android Context: a basic call, one that adds a
 * parameter map and two Function0 callbacks, and one that takes a PrivilegeRequestGuard in place
 * of a Room.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface LiveRoomNavigator {
    void openRoom(Context context, Room room, String source, String label, String extra, long firstId, long secondId);

    void openRoomWithCallbacks(Context context, Room room, String source, Map params, String label, String extra, long firstId, boolean flag, long secondId, long thirdId, Function0 firstCallback, Function0 secondCallback, String tag);

    void openRoomWithPrivilege(Context context, boolean flag, String source, String label, String extra, String tag, PrivilegeRequestGuard privilegeRequestGuard);
}
