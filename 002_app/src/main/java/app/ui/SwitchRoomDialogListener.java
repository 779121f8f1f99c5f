/*
 * Dialog click listener that opens a live room together with a room list and a search watcher,
 * using values captured at construction. On any button it prepares the context for room entry,
 * calls the router's openLiveWithWatcher, then dismisses the dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.List;

public final class SwitchRoomDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final LiveRouter router;
    public final EnterRoomConfig config;
    public final LiveRoomStruct room;
    public final List<LiveRoomStruct> roomList;
    public final SearchDelegate watcher;
    public final LiveOpenCallback callback;

    public SwitchRoomDialogListener(Context context, LiveRouter liveRouter, EnterRoomConfig enterRoomConfig, LiveRoomStruct liveRoomStruct, List<LiveRoomStruct> list, SearchDelegate searchDelegate, LiveOpenCallback liveOpenCallback) {
        this.context = context;
        this.router = liveRouter;
        this.config = enterRoomConfig;
        this.room = liveRoomStruct;
        this.roomList = list;
        this.watcher = searchDelegate;
        this.callback = liveOpenCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Preparation comes before the open request and dismissal follows it. The clicked button
        // index plays no part, and the callback is handed to the router rather than called here.
        ContextHelper.beforeEnterRoom(this.context);
        this.router.openLiveWithWatcher(this.context, this.config, this.room, this.roomList, this.watcher, this.callback);
        dialogInterface.dismiss();
    }
}
