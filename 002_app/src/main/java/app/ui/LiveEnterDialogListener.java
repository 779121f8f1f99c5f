/*
 * Dialog click listener that enters a live room from a list of room ids, using values captured
 * when it was built. On any button it prepares the activity for room entry, asks the router to
 * open the room, then dismisses the dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.List;
import java.util.Map;

public final class LiveEnterDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final LiveRouter router;
    public final EnterRoomConfig config;
    public final LiveRoomStruct room;
    public final List<Long> roomIds;
    public final Map<String, String> extras;

    public LiveEnterDialogListener(Activity activity, LiveRouter liveRouter, EnterRoomConfig enterRoomConfig, LiveRoomStruct liveRoomStruct, List<Long> list, Map<String, String> map) {
        this.activity = activity;
        this.router = liveRouter;
        this.config = enterRoomConfig;
        this.room = liveRoomStruct;
        this.roomIds = list;
        this.extras = map;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Preparation runs before the open request and dismissal runs after it. The button index
        // is ignored.
        ContextHelper.beforeEnterRoom(this.activity);
        this.router.openLiveWithRoomIds(this.activity, this.config, this.room, this.roomIds, this.extras);
        dialogInterface.dismiss();
    }
}
