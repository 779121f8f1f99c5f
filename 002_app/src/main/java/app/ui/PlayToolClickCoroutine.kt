/*
 * Routes a click on a play tool list item to the action for its type. Most types open a named tool
 * with a callback bound to this view model. Wallpaper posts an event to the data channel, and top
 * guests may load a widget first. Unknown types are only logged. Every path ends by emitting an
 * empty event inside one trace span.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.event.ShowPlaybookPlayToolPage
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.PlayWidgetLazyLoadEnableSetting

/**
 * 处理列表的点击事件
 */
suspend fun PlayToolListViewModel.onItemClick(multiToolsCardItem: PlayToolItem) {
    TraceLogger.begin("PlayToolListViewModel@402.handelClick$2")
    when (multiToolsCardItem.type) {
        PlayToolType.GUEST_SHOWDOWN -> {
            ViewUtils4.ignoreResult(AbilityRegistry.getService()?.open("guest_showdown", GuestShowdownClickAction(this), null))
        }
        PlayToolType.LIVE_SHOW -> {
            openPlayTool("live_show", LiveShowCallback(this@onItemClick))
        }
        PlayToolType.COUNTDOWN_FOR_ALL -> {
            openPlayTool("count_down_for_all", CountdownCallback(this@onItemClick))
        }

        PlayToolType.NOTICE_BOARD -> {
            NeedUtils.getInstance().reportToolClick(
                ClickSource.MULTI_TOOL, false, ClickAction.CLICK, false
            )
            openPlayTool("notice_board", NoticeBoardCallback(this@onItemClick))
        }
        PlayToolType.WALLPAPER -> {
            // If dataChannel is null, nothing is posted. The event is stored under the
            // ShowPlaybookPlayToolPage class key.
            dataChannel?.put(
                ShowPlaybookPlayToolPage::class.java,
                PlaybookPlayToolEvent(
                    PlaybookToolType.WALLPAPER,
                    LiveRoomContext.current()
                )
            )
        }
        PlayToolType.TOP_GUEST -> {
            // The "top_guests" widget is loaded only while lazy loading is on, but the tool list
            // is opened either way.
            if (PlayWidgetLazyLoadEnableSetting.enable()) {
                RoomPlayManagers.find(dataChannel)?.widgetLoader?.load("top_guests")
            }
            PlayToolItemEvent.getService()?.open("play_tool_list")
        }
        PlayToolType.LETS_DANCE -> {
            openLetsDance()
        }
        PlayToolType.VIBING -> {
            openPlayTool("vibing", VibingCallback(this@onItemClick))
        }
        else -> {
            // Unhandled types fall through to here and still emit the event below.
            Logger13.error("PlayToolListViewModel", "You have clicked item: ${multiToolsCardItem.type}, but you haven't add click logic on it")
        }
    }
    // This runs after every branch, so collectors hear about each click whatever its type.
    eventFlow.emit(EmptyEvent)
    TraceLogger.end("PlayToolListViewModel@402.handelClick$2")
}
