/*
 * Renders one anchor card in the watch-later history list and wires its taps to follow, event
 * subscription, room entry and profile actions. onBindItemView reads the bound model in one of
 * three modes: a live room, an upcoming event, or neither. From that mode it sets the cover click,
 * the live tag and indicator, the subtitle text and the action button. Follow and unfollow write
 * followStatus into the model after the request succeeds and then rebind the card. Event
 * subscription results arrive as a JsEvent, which onLiveEventUpdated matches against the
 * liveEventId stored at bind time, and the cell listens for it only between attach and detach.
 */
package com.ss.android.ugc.aweme.live.toplives.watchlater

import common.ActionButton
import app.ui.BattleStateListener
import common.FollowRequestBuilder
import common.JsEvent
import common.JsEventCenter
import common.JsonUtils
import common.LiveEventTrack
import common.LiveImageLoader
import common.LiveIndicatorView
import common.LiveRoomRouter
import common.ServiceLocator
import app.ui.StreamCardItem
import common.SubscribeLiveEventTask
import common.UnfollowRequest
import common.UnfollowRequestBuilder
import common.UnsubscribeLiveEventTask
import common.UserNameFormatter
import common.ViewUtils
import common.ViewVisibility

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * 稍后观看历史中的主播卡片 Cell
 * 根据数据展示直播中、开播预告或已结束的主播
 */
class StreamCardCell : PowerCell<StreamCardItem>(), BattleStateListener {

    // 封面
    private val coverView by lazy { itemView.findViewById<View>(R.id.coi) }

    // liveTag, indicator, 订阅图标
    private val liveTagView by lazy { itemView.findViewById<View>(R.id.bds) }
    /**
     * Started in onBindItemView only for live cards and stopped for every other card, because a
     * recycled cell may still be animating from a live item it showed before.
     */
    private val liveIndicatorView by lazy { itemView.findViewById<LiveIndicatorView>(R.id.dzs) }
    private val subscribeIconView by lazy { itemView.findViewById<TuxIconView>(R.id.f8v) }

    // 头像、用户名、直播标题或结束时间
    private val avatarView by lazy { itemView.findViewById<View>(R.id.fms) }
    private val anchorNameView by lazy { itemView.findViewById<TextView>(R.id.a9o) }
    private val timeTextView by lazy { itemView.findViewById<TextView>(R.id.hp) }

    // 操作按钮
    val actionButton by lazy { itemView.findViewById<ActionButton>(R.id.closeBtn) }

    // 当前卡片对应的开播预告 id
    private var liveEventId: String? = null

    //订阅开播通知
    private fun subscribeLiveEvent() {
        val item = getItem() ?: return
        val eventId = item.item?.upcomingLiveEvent?.eventId ?: return
        // Launches the subscribe task in the cell's lifecycleScope and does not touch the button;
        // in the shown code the button changes only on a rebind or when onLiveEventUpdated
        // receives a result for this card's event id.
        lifecycleScope.launch(block = SubscribeLiveEventTask(eventId, this, null))
    }

    // 取消订阅开播通知
    private fun unsubscribeLiveEvent() {
        val item = getItem() ?: return
        val eventId = item.item?.upcomingLiveEvent?.eventId ?: return
        // Mirror of subscribeLiveEvent; it returns without doing anything when the card has no
        // item or no upcoming event.
        lifecycleScope.launch(block = UnsubscribeLiveEventTask(eventId, this, null))
    }

    // 关注主播
    private fun followAnchor() {
        val item = getItem() ?: return
        val anchor = item.item?.anchor ?: return

        val userService = UserService.getInstance().user()
        val requestBuilder = FollowRequestBuilder()
        requestBuilder.setUserId(anchor.id)
        // On success, followStatus is set to 1, which onBindItemView counts as following, and the
        // item the cell holds at that moment is rebound, so the button switches to unfollow. If
        // followInfo is null, no status is written and the rebind shows the follow button again.
        userService.follow(requestBuilder.build())
            .subscribe {
                // 更新 UI
                anchor.followInfo?.followStatus = 1L
                getItem()?.let { onBindItemView(it) }
            }
    }

    // 取消关注主播
    private fun unfollowAnchor() {
        val item = getItem() ?: return
        val anchor = item.item?.anchor ?: return

        val userService = UserService.getInstance().user()
        val requestBuilder = UnfollowRequestBuilder()
        requestBuilder.setUserId(anchor.id)
        // Same flow as followAnchor but writes status 0, so the next bind shows the follow button.
        userService.unfollow(UnfollowRequest(requestBuilder))
            .subscribe {
                // 更新 UI
                anchor.followInfo?.followStatus = 0L
                getItem()?.let { onBindItemView(it) }
            }
    }

    //进直播间
    private fun enterLiveRoom() {
        val item = getItem() ?: return
        val roomId = item.item?.livingRoom?.id ?: return
        // Both ids must be non-null to continue; a missing live room or anchor turns the tap into
        // a no-op.
        val userId = item.item?.anchor?.id ?: return

        if (roomId > 0 || userId > 0) {
            // 构建房间配置
            val enterRoomConfig = EnterRoomConfig()
            // Tags the entry as a click from the watch-later history, using the same merge and
            // method labels that the profile params and the show event carry.
            enterRoomConfig.mRoomsData.enterFromMerge = "live_merge"
            enterRoomConfig.mRoomsData.enterMethod = "watch_later_history"
            enterRoomConfig.mRoomsData.roomId = roomId
            enterRoomConfig.mRoomsData.userId = userId.toString()
            enterRoomConfig.mRoomsData.enterType = "click"
            LiveRoomRouter.watchLive(itemView.context, enterRoomConfig)
        }
    }

    //查看用户资料
    private fun openAnchorProfile() {
        val item = getItem() ?: return
        val anchor = item.item?.anchor ?: return
        // Used by the whole-card tap and by the cover tap on non-live cards; ids go into the
        // parameter map as strings, together with the same entry labels that room entry uses.
        val userId = anchor.id

        // 构建用户资料打开参数
        val profileParams = mapOf(
            "uid" to anchor.id.toString(),
            "room_id" to anchor.liveRoomId.toString(),
            "sec_uid" to anchor.secUid,
            "is_from_live" to "true",
            "action_type" to "click",
            "enter_from_merge" to "live_merge",
            "enter_method" to "watch_later_history"
        )

        // 打开用户资料
        ServiceLocator.get(IHostAction::class.java).openUserProfilePage(userId, profileParams)
    }

    override fun onBindItemView(item: StreamCardItem) {
        super.onBindItemView(item)

        val model = item.item

        // 提取数据
        val room = model.livingRoom
        val anchor = model.anchor
        val event = model.upcomingLiveEvent
        val isLive = room != null
        // Status values 1 and 2 both count as following; any other value, or a missing followInfo,
        // shows the follow button.
        val isFollowing = anchor?.followInfo?.followStatus?.toInt() == 1 ||
                anchor?.followInfo?.followStatus?.toInt() == 2
        val isSubscribed = event?.subscribed == true
        // Kept as a string so onLiveEventUpdated can compare it with the id read from the JSON
        // payload; it is rewritten on every bind, so a recycled cell does not react to the
        // previous item's event.
        liveEventId = event?.eventId?.toString()

        // The whole card opens the profile; the listener bound below replaces this only for the
        // cover view.
        ViewUtils.bindClick(View.OnClickListener { openAnchorProfile() }, itemView)

        // 绑定封面
        if (isLive) {
            ViewUtils.bindClick(View.OnClickListener { enterLiveRoom() }, coverView)
            ViewVisibility.show(liveTagView)
            ViewVisibility.show(liveIndicatorView)
            liveIndicatorView?.start()
            ViewVisibility.hide(subscribeIconView)
        } else {
            ViewUtils.bindClick(View.OnClickListener { openAnchorProfile() }, coverView)
            ViewVisibility.hide(liveTagView)
            ViewVisibility.hide(liveIndicatorView)
            liveIndicatorView?.stop()
            // Non-live cards show the subscribe icon only when an upcoming event exists.
            subscribeIconView?.let {
                ViewUtils.setVisibility(it, if (event != null) View.VISIBLE else View.GONE)
            }
        }

        // Only the first avatar URL is loaded; when the list is empty, no load is started.
        if (anchor?.avatarThumb?.urls?.isNotEmpty() == true) {
            LiveImageLoader.get().load(anchor.avatarThumb.urls.first(), "toplive_window").into(avatarView)
        }
        anchorNameView.text = UserNameFormatter.format(anchor)
        // Live cards show the room title, or a fallback string when the title is null or empty.
        // Other cards show the formatted last finish time, or an empty string when that time is
        // zero or negative.
        timeTextView.text = if (isLive) room?.title?.takeIf { it.isNotEmpty() } ?: itemView.context.getString(2131842743)
        else model.lastRoomFinishTime.takeUnless { it <= 0L }?.let {
            // 秒级时间戳转换为毫秒
            var finishTime = if (it < 1_000_000_000_000L) it * 1000 else it
            // Values below 1,000,000,000,000 were treated as seconds on the line above, so 1,500
            // becomes 1,500,000 ms, while a millisecond value passes through unchanged.
            val now = System.currentTimeMillis()
            if (finishTime > now) finishTime = now // 防止未来时间

            // After clamping, the difference is never negative. Up to 86,400,000 ms (24 hours)
            // gives a clock time in the default locale, and anything older gives a year-month-day
            // date; each goes into its own string template.
            val isInToday = now - finishTime <= 86400000L // 86400000
            val pattern = if (isInToday) "h:mm a" else "yyyy-MM-dd"
            val timeStr = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(finishTime))
            itemView.context.getString(
                if (isInToday) 2131859120 else 2131859119,
                timeStr
            )
        } ?: ""

        // 操作按钮
        if (isLive) {
            // Variant 0 pairs with the enter, subscribe and follow actions and variant 1 with
            // unsubscribe and unfollow; label, variant and click handler are all reset on every
            // bind.
            actionButton.setText(itemView.context.getString(2131859115))
            actionButton.setButtonVariant(0)
            ViewUtils.setOnClick(actionButton, View.OnClickListener { enterLiveRoom() })
            // A show event is reported on every bind of a live card, rebinds included, with the
            // adapter position as room_position.
            val track = LiveEventTrack.builder("livesdk_live_show")
            track.put("live_merge", "enter_from_merge")
            track.put("watch_later_history", "enter_method")
            track.put("click", "action_type")
            track.put(room.id, "room_id")
            track.put(room.owner.id, "anchor_id")
            track.put(layoutPosition, "room_position")
            track.report()
        } else {
            // When an event exists, the button toggles the event subscription; it falls back to
            // following the anchor only when there is no event.
            event?.let {
                if (isSubscribed) {
                    actionButton.setText(itemView.context.getString(2131859112))
                    actionButton.setButtonVariant(1)
                    ViewUtils.setOnClick(actionButton, View.OnClickListener { unsubscribeLiveEvent() })
                } else {
                    actionButton.setText(itemView.context.getString(2131859111))
                    actionButton.setButtonVariant(0)
                    ViewUtils.setOnClick(actionButton, View.OnClickListener { subscribeLiveEvent() })
                }
            } ?: run {
                if (isFollowing) {
                    actionButton.setText(itemView.context.getString(2131859108))
                    actionButton.setButtonVariant(1)
                    ViewUtils.setOnClick(actionButton, View.OnClickListener { unfollowAnchor() })
                } else {
                    actionButton.setText(itemView.context.getString(2131859107))
                    actionButton.setButtonVariant(0)
                    ViewUtils.setOnClick(actionButton, View.OnClickListener { followAnchor() })
                }
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterOf(parent.context), R.layout.h4g, parent, false)
    }

    // 重写方法，在 View 被 attach 到 Window 上时调用
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Paired with the unregister on detach, so only attached cards receive subscription
        // results.
        JsEventCenter.register("live_event_update_result", this)
    }

    // 在 View 从 Window 分离时执行操作
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        JsEventCenter.unregister("live_event_update_result", this)
    }

    /**
     * The name check and the id match leave other cards and other events untouched. The new flag
     * is written back into the model, so a later rebind shows the same state that the button gets
     * here.
     */
    override fun onLiveEventUpdated(e: JsEvent) {
        if (e.name != "live_event_update_result") return
        val data = e.data ?: return
        val liveEventJson = JsonUtils.optJson(data, "live_event") ?: return
        val liveEventId = JsonUtils.optString(liveEventJson, "id", "")
        if (liveEventId != this.liveEventId) return
        val hasSubscribed = JsonUtils.optBoolean(liveEventJson, "has_subscribed", false)
        getItem()?.item?.upcomingLiveEvent?.subscribed = hasSubscribed
        if (hasSubscribed) {
            actionButton.setText(itemView.context.getString(2131859112))
            actionButton.setButtonVariant(1)
            ViewUtils.setOnClick(actionButton, View.OnClickListener { unsubscribeLiveEvent() })
        } else {
            actionButton.setText(itemView.context.getString(2131859111))
            actionButton.setButtonVariant(0)
            ViewUtils.setOnClick(actionButton, View.OnClickListener { subscribeLiveEvent() })
        }
    }

}
