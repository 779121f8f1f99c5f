/*
 * Drives a live-room fragment's entry bookkeeping and the UI of its end-of-stream cards.
 * handleFeedHandoff takes a room id and a start time from enterRoomConfig, records both on the
 * loader's handoff controller, and may trigger a preview handoff while holding that controller's
 * lock. updateCardProgress turns a 0..1 progress into view translations for either the end card or
 * the end animation, chosen by currentPosition. bindCardWidget copies room and log data onto a
 * card widget, binds it through its holder, keeps the container in cardView and wires drag and
 * scroll callbacks. enterRoomConfig must be set before handleFeedHandoff gets past its room id
 * check and before bindCardWidget runs.
 */
package com.bytedance.android.livesdk.chatroom.ui

import app.AbilityBinder
import app.AbilityHost3
import app.CanShowCallback
import app.CardDragCallback
import app.ui.CardWidgetHolder
import app.DragProgressCallback
import app.DragReleaseCallback
import app.EventListener
import app.IBackgroundListener
import app.ILivePlayEventListener
import app.ILivePlayListener
import app.ILivePlayStateListener
import app.IPlayerEventListener
import app.IPlayerLifecycleListener
import app.IRoomFragmentListener
import app.IRoomPageListener
import app.InterceptCallback
import app.LivePlayCardCallback
import app.ui.OutlineClipHelper
import app.ResourceUtils
import app.RoomLoader
import app.ui.ScrollCardContainer
import app.ScrollUpCallback
import app.ViewUtils
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndAnimWidget
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.ILiveExitParentCardWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.ILiveNewStyleCardWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteParentWidget
import com.bytedance.android.livesdk.livesetting.roomfunction.LivePromoteCardGestureOptimize
import com.bytedance.android.livesdk.setting.LiveExtraCardScrollFixSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.session.EnterRoomConfig

open class LivePlayFragment : BaseFragment(), ILivePlayListener, ILivePlayEventListener,
    ILivePlayStateListener, IRoomPageListener, IRoomFragmentListener, EventListener, IPlayerLifecycleListener, IPlayerEventListener, IBackgroundListener, AbilityHost3, AbilityBinder {
    /**
     * handleFeedHandoff uses this only when the rooms data has no positive enterRoomId; if it is
     * also zero or negative, the handoff is skipped.
     */
    var fallbackRoomId: Long = 0L
    var endCardWidget: LiveEndCardWidget? = null
    var endAnimWidget: LiveEndAnimWidget? = null
    var cardView: ScrollCardContainer? = null
    var enterRoomConfig: EnterRoomConfig? = null
    /**
     * Chooses what updateCardProgress moves: 1 for the end card, 0 for the end animation; the
     * initial -1 moves neither.
     */
    var currentPosition: Int = -1

    /**
     * Volatile, so a write from another thread is seen here; being lateinit, reading it in
     * handleFeedHandoff before it is assigned throws.
     */
    @Volatile
    lateinit var pullStreamMonitor: RoomLoader
    fun handleFeedHandoff() {
        val roomLoader = pullStreamMonitor.handoffController ?: return
        val roomId = enterRoomConfig?.mRoomsData?.let {
            // For example, enterRoomId 0 with fallbackRoomId 42 gives 42, while a missing config
            // or rooms data gives 0 and the method returns.
            if (it.enterRoomId > 0L) it.enterRoomId else fallbackRoomId
        } ?: 0L
        if (roomId <= 0L) {
            return
        }
        val startMs = enterRoomConfig?.mRoomsData?.let { data ->
            data.timeStamps?.let {
                // Prefers the real enter start time, then the plain one, and uses the current time
                // when both are non-positive or the timestamps are absent.
                when {
                    it.enterRoomStarTimeReal > 0L -> it.enterRoomStarTimeReal
                    it.enterRoomStarTime > 0L -> it.enterRoomStarTime
                    else -> System.currentTimeMillis()
                }
            }
        } ?: System.currentTimeMillis()

        // The enter time is recorded before the enter-room record, and both go to the controller
        // read at the top of the method.
        roomLoader.recordEnterTime(roomId, startMs)
        val roomsData = enterRoomConfig!!.mRoomsData
        roomLoader.recordEnterRoom(roomId, roomsData.userId, roomsData.enterMethod)
        val helper = pullStreamMonitor.handoffController
        val previewHandoff = enterRoomConfig?.mFeedCoverData?.previewLayoutHandoff
        // A handoff is only tried when there is a preview layout whose layoutType is nonzero.
        if (helper != null && previewHandoff != null && previewHandoff.layoutType != 0) {
            // helper.lock is held across both the flag check and the trigger call.
            synchronized(helper.lock) {
                if (helper.handoffEnabled && helper.handoffReady) {
                    helper.triggerHandoff("feed_handoff")
                }
            }
        }
    }

    var listener: IRoomFragmentListener? = null

    /**
     * Keeps the room fragment as the listener; final, so subclasses cannot override it.
     */
    final override fun setLiveRoomFragment(roomFragment: LiveRoomFragment) {
        listener = roomFragment
    }

    /**
     * With the old card style the content moves by (progress - 1) * slideDistance and the
     * container by slideDistance * progress + CARD_OFFSET. For example, with slideDistance 300 and
     * progress 0.5 the content sits at -150 and the container at 150 + CARD_OFFSET.
     */
    fun updateCardProgress(progress: Float) {
        val cardWidget = endCardWidget
        if (cardWidget != null && currentPosition == 1) {
            if (!cardWidget.newStyle) {
                cardWidget.contentView?.let {
                    ViewUtils.setTranslationY(it, (progress - 1.0f) * cardWidget.slideDistance)
                }
                cardWidget.cardContainer?.let {
                    ViewUtils.setTranslationY(it, cardWidget.slideDistance * progress + LiveEndCardWidget.CARD_OFFSET)
                }
            } else {
                // The new style shows the mask fully opaque and keeps the content at rest, so only
                // the card container slides.
                cardWidget.maskView?.let { ViewUtils.setVisibility(0, it) }
                cardWidget.maskView?.let { ViewUtils.setAlpha(it, 1.0f) }
                cardWidget.contentView?.let { ViewUtils.setTranslationY(it, 0.0f) }
                cardWidget.cardContainer?.let {
                    ViewUtils.setTranslationY(it, cardWidget.slideDistance * progress + LiveEndCardWidget.CARD_OFFSET)
                }
                // Round the card corners once the card is fully shown.
                if (progress >= 1.0f) {
                    // The container and the cover get the same 16 dp corner clip, converted to
                    // pixels, and invalidateOutline applies the new outline.
                    cardWidget.cardContainer?.let {
                        it.clipToOutline = true
                        OutlineClipHelper.applyRoundCorner(ResourceUtils.dp2Px(16.0f).toInt(), it)
                        it.invalidateOutline()
                    }
                    cardWidget.cardCover?.let {
                        it.clipToOutline = true
                        OutlineClipHelper.applyRoundCorner(ResourceUtils.dp2Px(16.0f).toInt(), it)
                        it.invalidateOutline()
                    }
                }
            }
        }
        val animWidget = endAnimWidget
        // The bubble and avatar move by slideDistance * progress, so they rest at 0 and are moved
        // the full distance at 1.
        if (animWidget != null && currentPosition == 0) {
            animWidget.bubbleView?.let {
                ViewUtils.setTranslationY(it, animWidget.slideDistance * progress)
            }
            animWidget.avatarView?.let {
                ViewUtils.setAvatarTranslationY(it, progress * animWidget.slideDistance)
            }
        }
    }

    fun bindCardWidget(container: ScrollCardContainer, cardWidget: ILiveNewStyleCardWidget, holder: CardWidgetHolder) {
        holder.cardCallback = LivePlayCardCallback(this, cardWidget)

        // The !! throws if enterRoomConfig has not been set before binding.
        val roomConfig = enterRoomConfig!!
        val logData = roomConfig.mLogData
        cardWidget.enterFromMerge = roomConfig.mRoomsData.enterFromMerge
        cardWidget.requestId = logData.requestId
        cardWidget.enterMethod = roomConfig.mRoomsData.enterMethod

        holder.bindWidget(cardWidget, getWidgetManager())
        // The holder takes the fragment's userVisibleHint as it is at bind time.
        holder.setVisibleToUser(userVisibleHint)
        cardView = container

        val isPromoteCard = cardWidget is LivePromoteParentWidget
        // Drag-to-show wiring applies only to promote cards, and only when the gesture
        // optimisation setting is on.
        val useForceShowCard = isPromoteCard && LivePromoteCardGestureOptimize.enable()

        container.setCardType(isPromoteCard)
        if (useForceShowCard) {
            container.setCanReallyShowCardCallback(CanShowCallback())
            container.setDragDistance(holder.computeDragDistance())
            container.setDragProgressListener(DragProgressCallback(holder))
            container.setDragReleaseListener(DragReleaseCallback(holder))
            holder.dragCallback = CardDragCallback(container)
        } else {
            // Otherwise drag is turned off: distance zero, listeners cleared and the card marked
            // as not fully shown, so no drag state from an earlier bind on this container stays.
            container.setDragDistance(0f)
            container.setDragProgressListener(null)
            container.setDragReleaseListener(null)
            container.setCardFullyShown(false)
        }
        // When scroll-up interception is on, updateSurveyCard does the scroll setup; otherwise the
        // container is set up directly below.
        if (isScrollUpInterceptEnabled()) {
            updateSurveyCard(true, cardWidget is ILiveExitParentCardWidget)
        } else {
            container.initScrollState(true, cardWidget is ILiveExitParentCardWidget)
            container.setEnableScroll(true)
            // The intercept callback is added only when the extra-card scroll fix setting is on.
            if (LiveExtraCardScrollFixSetting.getValue()) {
                container.setCanInterceptCallback(InterceptCallback(this))
            }
            container.setScrollUpCallback(
                ScrollUpCallback(
                    this,
                    useForceShowCard,
                    container
                )
            )
        }
    }
}
