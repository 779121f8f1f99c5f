/*
 * Contract for filling a FrameLayout with views for one LiveRoomStruct.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

public interface LiveRoomBinder {

    void bind(FrameLayout target, LiveRoomStruct data);
}
