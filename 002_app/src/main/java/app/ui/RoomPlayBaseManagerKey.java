package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.RoomPlayBaseManager;

/** DataChannel key for RoomPlayBaseManager. */
public final class RoomPlayBaseManagerKey extends ChannelValueKey<RoomPlayBaseManager> {
}
