/*
 * Feed holder for the watch-later entry: bindWatchLater places up to four anchor avatars from the
 * item's anchor list, writes a comma-joined name line with the latest room's owner first, and then
 * sends a one-time show event. On attach it subscribes to room-state events and the skylight
 * visibility channel, both of which call releasePopup, and may post a delayed hideRunnable on the
 * container; detach stops, disposes, removes observers and releases the popup in that order.
 * Avatar views are looked up lazily by id, and the companion holds the dp-based avatar layout, the
 * avatar loader and a counter for names cut off by ellipsis.
 */
package com.bytedance.android.livesdk.feed.adapter.viewholder

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.ui.AnimatedImageView
import app.ui.DimenUtils
import app.ui.DisposableBag
import app.ui.DpConverter
import app.ui.EventBus7
import app.ui.EventFactory
import app.ui.ImageLoader3
import app.ui.LiveSettings5
import app.ui.PopupDialog
import app.ui.RoomStateEvent
import app.ui.UserNameFormatter2
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.feed.api.TopLiveSkylightVisibilityChannel
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R

class WatchLaterViewHolder(
    view: View,
    owner: LifecycleOwner,
    val isInline: Boolean
) : DrawerFollowingViewHolder(view, owner) {

    var itemPosition = 0
    var feedItem: FeedItem? = null
    /**
     * Click target and the view that hideRunnable is posted to and removed from.
     */
    val container = view.findViewById<View>(R.id.gml)
    /**
     * Each lookup runs findViewById only on first access; the avatar accessors below unwrap these.
     */
    val namesText = lazy { view.findViewById<TextView>(R.id.i7j) }
    val avatarsContainer = lazy { view.findViewById<View>(R.id.g2b) }
    val avatarFirst = lazy { view.findViewById<AnimatedImageView>(R.id.ht0) }
    val avatarSecond = lazy { view.findViewById<AnimatedImageView>(R.id.s6) }
    val avatarThird = lazy { view.findViewById<AnimatedImageView>(R.id.sb) }
    val avatarFourth = lazy { view.findViewById<AnimatedImageView>(R.id.s4) }
    val avatarFifth = lazy { view.findViewById<AnimatedImageView>(R.id.rz) }

    /**
     * Created fresh on every attach and disposed and cleared on detach.
     */
    var subscription: DisposableBag? = null
    var popup: PopupDialog? = null

    val hideRunnable = Runnable { }

    /**
     * Without watchLaterInfo only a click listener is set, so no avatars, names or show report are
     * produced.
     */
    override fun bindWatchLater(
        feedItem: FeedItem,
        feedExtra: FeedExtra?,
        merge: String?,
        position: Int
    ) {
        this.feedItem = feedItem
        this.itemPosition = position

        val watchLaterInfo = feedItem.watchLaterInfo
        if (watchLaterInfo == null) {
            ViewUtils.setOnClickListener(View.OnClickListener { }, container)
            return
        }
        val anchors = watchLaterInfo.anchorList
        // One anchor uses the standalone first avatar; two, three or more use the container with
        // the second to fifth views placed by layoutAvatar. With five or more anchors only the
        // first four are shown, the fourth in the 10 dp fifth view.
        when (anchors.size) {
            0 -> {
                ViewUtils4.hide(firstAvatar())
                ViewUtils4.hide(avatarsContainer.value)
                ViewUtils4.hide(secondAvatar())
                ViewUtils4.hide(thirdAvatar())
                ViewUtils4.hide(fourthAvatar())
                ViewUtils4.hide(fifthAvatar())
            }
            1 -> {
                ViewUtils4.show(firstAvatar())
                ViewUtils4.hide(avatarsContainer.value)
                ViewUtils4.hide(secondAvatar())
                ViewUtils4.hide(thirdAvatar())
                ViewUtils4.hide(fourthAvatar())
                ViewUtils4.hide(fifthAvatar())
                firstAvatar().loadAvatar(ListProtector.get(anchors, 0))
            }
            2 -> {
                ViewUtils4.hide(firstAvatar())
                // Two anchors: a 30 dp avatar at start 7 dp, top 21 dp, and a 16 dp avatar at
                // start 30 dp, top 6 dp; layout is applied before the views are shown.
                layoutAvatar(30, 7, 21, secondAvatar())
                layoutAvatar(16, 30, 6, thirdAvatar())
                ViewUtils4.show(avatarsContainer.value)
                ViewUtils4.show(secondAvatar())
                ViewUtils4.show(thirdAvatar())
                ViewUtils4.hide(fourthAvatar())
                ViewUtils4.hide(fifthAvatar())
                secondAvatar().loadAvatar(ListProtector.get(anchors, 0))
                thirdAvatar().loadAvatar(ListProtector.get(anchors, 1))
            }
            3 -> {
                ViewUtils4.hide(firstAvatar())
                layoutAvatar(28, 9, 24, secondAvatar())
                layoutAvatar(18, 17, 3, thirdAvatar())
                layoutAvatar(14, 39, 21, fourthAvatar())
                ViewUtils4.show(avatarsContainer.value)
                ViewUtils4.show(secondAvatar())
                ViewUtils4.show(thirdAvatar())
                ViewUtils4.show(fourthAvatar())
                ViewUtils4.hide(fifthAvatar())
                secondAvatar().loadAvatar(ListProtector.get(anchors, 0))
                thirdAvatar().loadAvatar(ListProtector.get(anchors, 1))
                fourthAvatar().loadAvatar(ListProtector.get(anchors, 2))
            }
            else -> {
                ViewUtils4.hide(firstAvatar())
                layoutAvatar(28, 3, 16, secondAvatar())
                layoutAvatar(18, 36, 19, thirdAvatar())
                layoutAvatar(14, 27, 4, fourthAvatar())
                layoutAvatar(10, 26, 42, fifthAvatar())
                ViewUtils4.show(avatarsContainer.value)
                ViewUtils4.show(secondAvatar())
                ViewUtils4.show(thirdAvatar())
                ViewUtils4.show(fourthAvatar())
                ViewUtils4.show(fifthAvatar())
                secondAvatar().loadAvatar(ListProtector.get(anchors, 0))
                thirdAvatar().loadAvatar(ListProtector.get(anchors, 1))
                fourthAvatar().loadAvatar(ListProtector.get(anchors, 2))
                fifthAvatar().loadAvatar(ListProtector.get(anchors, 3))
            }
        }

        // For anchors A, B, C with latest-room owner B, the names come out as B, A, C; an owner
        // not in the list is still placed first, and with no owner nothing is filtered.
        val owner = watchLaterInfo.latestRoom?.owner ?: anchors.firstOrNull()
        // The owner goes first, followed by the remaining anchors
        val rest = anchors.filterNot { owner != null && it.id == owner.id }
        // Users whose formatted name is null or empty are dropped, so names can be shorter than
        // the anchor list.
        val names = (listOfNotNull(owner) + rest)
            .mapNotNull { UserNameFormatter2.format(it) }
            .filter { it.isNotEmpty() }
        if (names.isEmpty()) {
            namesText.value?.text = null
        } else {
            val nameText = names.joinToString(",")
            if (names.size == 1) {
                namesText.value?.text = nameText
            } else {
                // Several names are ellipsized in a posted runnable so the TextView's width is
                // measured first; the text is cut at the end to fit that width.
                val value: View? = namesText.value
                if (value != null) {
                    HandlerHook.viewPost(value, Runnable {
                        val textView = namesText.value ?: return@Runnable
                        textView.text = TextUtils.ellipsize(
                            nameText,
                            textView.paint,
                            textView.width.toFloat(),
                            TextUtils.TruncateAt.END
                        )
                    })
                }
            }
        }

        // The click listener is set again on every bind, then the show event is sent.
        ViewUtils.setOnClickListener(View.OnClickListener { }, container)
        reportLiveShow()
    }

    /**
     * Sends at most once while the inherited reported flag stays set; param takes the value first
     * and the key second.
     */
    override fun reportLiveShow() {
        if (itemView.context == null || reported || !featureEnabled) {
            return
        }
        reported = true
        diContainer = SystemClock.uptimeMillis()
        EventFactory.create("livesdk_live_show").apply {
            param("live_merge", "enter_from_merge")
            param("toplive_live_cover", "enter_method")
            param("click", "action_type")
            param(1, "is_watch_later")
            param(22, "room_source")
            param(itemPosition, "room_position")
            val manager = CommonSkylightDataManager
            val feedItem = feedItem
            if (feedItem != null) {
                val timestamp = feedItem.receiveTime
                // Latency is sent only when receiveTime is positive; for example receiveTime 1000
                // and uptime 1250 send "250", and a negative difference is clamped to "0".
                if (timestamp > 0L) {
                    val passThroughTime = SystemClock.uptimeMillis() - timestamp
                    param(
                        (if (passThroughTime >= 0L) passThroughTime else 0L).toString(),
                        "latency_show_entrance_interval"
                    )
                }
            }
        }.send()
    }

    /**
     * Pending hideRunnable posts are removed first, the popup is dismissed only if showing, and
     * the reference is always cleared, so a second call only removes callbacks again.
     */
    fun releasePopup() {
        HandlerHook.viewRemoveCallbacks(container, hideRunnable)
        val current = popup
        if (current != null && current.isShowing) {
            popup?.dismiss()
        }
        popup = null
    }

    override fun clearAnimation() {}

    /**
     * Returns null when the id is not found in the item view.
     */
    fun fifthAvatar(): AnimatedImageView? = avatarFifth.value

    fun secondAvatar(): AnimatedImageView? = avatarSecond.value

    fun firstAvatar(): AnimatedImageView? = avatarFirst.value

    fun fourthAvatar(): AnimatedImageView? = avatarFourth.value

    fun thirdAvatar(): AnimatedImageView? = avatarThird.value

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val bag = DisposableBag()
        subscription = bag
        bag.add(EventBus7.instance().ofType(RoomStateEvent::class.java).subscribe { releasePopup() })
        // A null setting counts as show true and hide false, which skips the delayed hide.
        val showSkylight = (LiveSettings5.showSkylightSetting.value as Boolean?) ?: true
        val hideSkylight = (LiveSettings5.hideSkylightSetting.value as Boolean?) ?: false

        // The delayed hide is posted only for a non-inline holder when both settings are false;
        // any earlier post is removed first so only one is pending.
        if (!showSkylight && !hideSkylight) {
            if (!isInline) {
                HandlerHook.viewRemoveCallbacks(container, hideRunnable)
                HandlerHook.viewPostDelay(container, hideRunnable, 1000L)
            }
        }
        // The visibility observer is registered only when a lifecycle owner exists; detach removes
        // it through removeObservers.
        val owner = lifecycleOwner
        if (owner != null) {
            DataChannelGlobal.observe(this, owner, TopLiveSkylightVisibilityChannel::class.java) {
                releasePopup()
            }
        }
    }

    /**
     * Stops, tears down the subscription and observers, then releases the popup, undoing what
     * attach set up.
     */
    override fun onViewDetachedFromWindow() {
        moveToStopState()
        subscription?.dispose()
        subscription = null
        DataChannelGlobal.removeObservers(this)
        releasePopup()
    }

    companion object {

        const val defaultPosition = 0

        /**
         * Each dp argument is converted to pixels and rounded; the cast requires a FrameLayout
         * parent, and a null view is ignored.
         */
        @JvmStatic
        fun layoutAvatar(
            avatarSizeDp: Int,
            marginLeftDp: Int,
            marginTopDp: Int,
            avatarView: AnimatedImageView?
        ) {
            if (avatarView == null) {
                return
            }
            val layoutParams = avatarView.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = DimenUtils.round(DpConverter.toPx(avatarSizeDp))
            layoutParams.height = DimenUtils.round(DpConverter.toPx(avatarSizeDp))
            layoutParams.setMarginStart(
                DimenUtils.round(DpConverter.toPx(marginLeftDp))
            )
            layoutParams.topMargin = DimenUtils.round(DpConverter.toPx(marginTopDp))
            ViewUtils.setLayoutParams(avatarView, layoutParams)
        }

        /**
         * Nothing loads when the receiver is null or the user has no thumbnail URL; otherwise the
         * first URL is loaded under the "toplive_window" tag.
         */
        @JvmStatic
        fun AnimatedImageView?.loadAvatar(user: User) {
            this ?: return
            val url = user.avatarThumb?.urls?.firstOrNull() ?: return
            ImageLoader3.instance()
                .load(url, "toplive_window")
                .into(this)
        }

        // Counts the names that start at or after the ellipsis of the shown text
        @JvmStatic
        fun countOverflowNames(
            names: String,
            displayNames: List<String>
        ): Int {
            // Text not ending in the ellipsis character was shown in full, so no names are lost.
            if (!names.endsWith('\u2026')) {
                return 0
            }
            val lastIndex = names.length - 1
            var count = 0
            var lengthSum = 0
            // lengthSum is where each name starts in the joined text, one comma counted per gap.
            // For "Ann,Bob…" (lastIndex 7) and Ann, Bob, Carl the starts are 0, 4 and 8, so only
            // Carl counts and the result is 1.
            displayNames.forEachIndexed { index, name ->
                if (index > 0) {
                    lengthSum++
                }
                if (lengthSum >= lastIndex) {
                    count++
                }
                lengthSum += name.length
            }
            return count
        }
    }
}
