/*
 * Relays EventBus events into FriendsV3EventState by copying each incoming event into its own
 * field, so observers of that field see the newest event of that kind. The view model registers on
 * the bus at construction and unregisters in onCleared, so events reach it for its whole lifetime.
 * Only the JS broadcast handler names a thread mode (MAIN).
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel

import app.ui.AwemeHolder
import app.ui.BlockUserEvent
import app.ui.DiggEvent
import app.ui.DiggEvent2
import app.ui.FriendsV3EventState
import app.ui.JsBroadcastEvent
import app.ui.PrivateRealChangeEvent
import app.ui.Subscribe
import app.ui.UnblockUserEvent
import app.ui.VideoEvent
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * @description 处理页面相关事件
 */
public class FriendsV3EventDispatchViewModel : FeedBaseViewModel<FriendsV3EventState>() {

    public override fun defaultState(): FriendsV3EventState {
        return FriendsV3EventState(0)
    }

    public override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe
    public fun onEventDiggCountUpdate(event: DiggEvent) {
        // The state holds one event per field, so a newer event replaces any earlier one before
        // observers read it.
        setState { copy(diggCountUpdateEvent = event) }
    }

    @Subscribe
    public fun onEventDiggUpdate(event: DiggEvent2) {
        setState { copy(diggUpdateEvent = event) }
    }

    @Subscribe
    public fun onBlockUserEvent(event: BlockUserEvent) {
        setState { copy(blockUserEvent = event) }
    }

    @Subscribe
    public fun onUnBlockUserEvent(event: UnblockUserEvent) {
        setState { copy(unblockUserEvent = event) }
    }

    @Subscribe
    public fun onPrivateSettingChangeEvent(event: PrivateRealChangeEvent) {
        setState { copy(privateSettingChangeEvent = event) }
    }

    @Subscribe
    public fun onPrivateModelEvent(event: AwemeHolder) {
        setState { copy(awemeFilterHolder = event) }
    }

    @Subscribe
    public fun onVideoEvent(videoEvent: VideoEvent) {
        // Only video event types 2 and 13 are stored, each in a separate field, and any other type
        // is dropped.
        when (videoEvent.type) {
            2 -> {
                setState { copy(videoPlayEvent = videoEvent) }
            }
            13 -> {
                setState { copy(videoItemInvalidEvent = videoEvent) }
            }
        }
    }

    /**
     * H5发来的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onJsBroadCastEvent(jsBroadcastEvent: JsBroadcastEvent) {
        setState { copy(jsBroadcastEvent = jsBroadcastEvent) }
    }
}
