/*
 * Renders one card of a play-card feed and keeps its look in step with selection and audio state.
 * Binding resets the card to collapsed and fills in the title, tag chips, main tag and one of two
 * avatar views. It also routes every click to onPlayCardClick, which joins the room.
 * onCardSelected expands the cover to its measured width, records the current enter event and may
 * start card audio through the shared list view model. updateLiveVolumeAnimator then picks the
 * volume or playing indicator from isAudioPlaying and the view model's playing room and loading
 * flag. Lifecycle and detach callbacks stop indicator and avatar animation, and onCardEvent
 * reports analytics before it builds a room scheme.
 */
package com.ss.android.ugc.aweme.hangout.component.livecard.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import common.AvatarStackView
import app.ui.CenterLoadingController
import common.EnterParams
import common.EventReporter
import common.FeatureFlags
import app.ui.HangoutJoiner
import common.LiveEventData
import common.Logger
import common.MarginUtils
import common.PlayCardInteractor
import app.ui.PlayFeedPowerItem
import common.PlayTabEvent
import common.ResourceUtils
import common.RoomEnterHelper
import common.ViewExt
import common.ViewHider
import common.ViewHooks
import app.ui.ViewVisibility
import common.VolumeAnimatorController
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestTopLiveParmasConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.OptimizeEnterRoomPipelineSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveHangoutPerformanceOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptV2Setting
import com.bytedance.android.livesdk.livesetting.linkmic.TopLivePlayCardLiveShowVisibilityFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TtliveHangoutEnableLiveCardAudioPlayerSetting
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.hangout.component.livecard.viewmodel.MultiTopLivePlayFeedListViewModel
import kotlin.math.max
import online.lihon.tiktok.R

/**
 * Cells are rebound to new items. onBindItemView resets the audio flag, width, background and
 * indicator each time, but lastClickTime and the measured widths carry over from one bind to the
 * next.
 */
class PlayCardFeedCellV2 : BaseMultiFeedPowerCell<PlayFeedPowerItem>(0) {
    val colorTextView: TextView by ui()
    val countTextView: TextView by ui()
    /**
     * Shown, and given click listeners, when statusCode is not 1 or avatarIds is empty. Otherwise
     * it is hidden and avatarContainer with avatarsView shows a filtered avatar row instead.
     */
    val avatarStack: PlayCardInteractor by ui()
    val avatarContainer: View by ui()
    val avatarsView: AvatarStackView by ui()
    val titleTextView: TextView by ui()
    val tagContainer: LinearLayout by ui()
    /**
     * While collapsed this view is hidden with alpha 0, and while expanded it is visible with
     * alpha 1. Width measurement makes it visible for a moment so its text counts toward the
     * expanded width.
     */
    val statusView: TuxTextView by ui()
    /**
     * Its layoutParams.width is what moves between collapsedWidth and expandedWidth, and its width
     * of 0 is read as "not laid out yet".
     */
    val coverLayout: LinearLayout by ui()
    val bottomView: View by ui()
    /**
     * Cast to VolumeAnimatorController in several methods, so the inflated view must implement it
     * or a ClassCastException is thrown. It is shown only while playingView is hidden, and the
     * reverse.
     */
    val volumeView: View by ui()
    val playingView: View by ui()
    val audioToggleView: View by ui()
    val iconView: LiveIconView by ui()

    /**
     * Shared list state: playingRoomId and isLoading decide whether this card shows the volume
     * indicator and whether selecting it starts audio.
     */
    val playFeedListVM: MultiTopLivePlayFeedListViewModel by assemViewModel()

    /**
     * Set true only by onCardSelected and false on every bind, so it marks the selected card
     * rather than confirmed playback.
     */
    var isAudioPlaying: Boolean = false
    /**
     * Epoch milliseconds of the last click that showed loading. It is not reset on bind.
     */
    var lastClickTime = 0L
    /**
     * Assigned outside this class and nulled on detach. Until it is set again, clicks still join
     * the room but show no loading.
     */
    var cardListener: CenterLoadingController? = null
    /**
     * The running width AnimatorSet, kept so that clearAnimations and detach can cancel it.
     */
    var cardAnimator: AnimatorSet? = null

    var cachedCollapsedWidth: Int? = null
    /**
     * Zero means not measured yet. Once it is positive, measureExpandedWidth returns at once, so
     * the first measured value is kept for the cell's life, across later binds too.
     */
    var expandedWidth: Int = 0
        set(value) {
            field = value
        }

    /**
     * Read once per cell. A negative value backs collapsedWidth and the interpolator with Lazy,
     * and any other value uses the nullable cache fields. Both give the same values.
     */
    val cardMode: Int = FeatureFlags.MULTI_PLAY_CARD_MODE

    /**
     * Non-null only when cardMode < 0, and the !! in collapsedWidth relies on that same test.
     */
    val collapsedWidthLazy: Lazy<Int>? = if (cardMode < 0) lazy { ResourceUtils.dp(40f).toInt() } else null

    /**
     * The value of ResourceUtils.dp(40f) truncated to Int. It is computed once either way and is
     * the floor for every width this cell sets.
     */
    val collapsedWidth: Int
        get() {
            if (cardMode < 0) return collapsedWidthLazy!!.value
            return cachedCollapsedWidth ?: ResourceUtils.dp(40f).toInt().also {
                cachedCollapsedWidth = it
            }
        }

    var pausedVolumeAnimator = false
    var cachedInterpolator: LinearInterpolator? = null
    /**
     * One LinearInterpolator is shared by all width and alpha animations of this cell.
     */
    val interpolatorLazy: Lazy<LinearInterpolator>? = if (cardMode < 0) lazy { LinearInterpolator() } else null

    fun getInterpolator(): LinearInterpolator {
        if (cardMode < 0) return interpolatorLazy!!.value
        return cachedInterpolator ?: LinearInterpolator().also {
            cachedInterpolator = it
        }
    }

    /**
     * Measures the cover with an unconstrained width so its content decides the size. The height
     * is exact once laid out and unconstrained before. statusView is forced visible and opaque
     * during measurement, then restored, so callers see no change.
     */
    fun measureExpandedWidth() {
        if (expandedWidth > 0) return
        val originalVisibility = statusView.visibility
        val originalAlpha = statusView.alpha
        ViewHooks.setVisibility(statusView, View.VISIBLE)
        ViewHooks.setAlpha(statusView, 1f)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = if (coverLayout.height > 0) View.MeasureSpec.makeMeasureSpec(coverLayout.height, View.MeasureSpec.EXACTLY) else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        coverLayout.measure(widthSpec, heightSpec)
        val measured = coverLayout.measuredWidth
        // Clamped to the collapsed floor: a measured 90 against a collapsed 110 stores 110, so
        // expanding never shrinks the card.
        expandedWidth = if (measured >= collapsedWidth) measured else collapsedWidth
        ViewHooks.setVisibility(statusView, originalVisibility)
        ViewHooks.setAlpha(statusView, originalAlpha)
    }

    /**
     * Ignores widths of 0 or less and a missing layoutParams. It applies the width only when it
     * differs, so an unchanged width requests no layout.
     */
    fun setCardWidth(width: Int) {
        if (width <= 0) return
        val lp = coverLayout.layoutParams ?: return
        if (lp.width != width) {
            lp.width = width
            ViewHooks.setLayoutParams(coverLayout, lp)
        }
    }

    /**
     * Runs only while the fragment is added, the item view has a parent, a context exists and the
     * activity is absent or alive. An unselected card always stops the indicator. If card audio is
     * disabled, selection alone shows the indicator. Otherwise it shows only when this card's room
     * is the playing room, nothing is loading and isRetry is false.
     */
    fun updateLiveVolumeAnimator(isRetry: Boolean) {
        val currentFragment: Fragment? = currentFragment
        if (currentFragment != null && currentFragment.isAdded && itemView.parent != null && context != null) {
            val currentActivity: Activity? = currentActivity
            // A null activity counts as alive here, so only a destroyed activity blocks the
            // update.
            if (currentActivity == null || !currentActivity.isDestroyed) {
                if (!isAudioPlaying) {
                    stopVolumeAnimator()
                    return
                }

                val enableCardAudioPlayer = TtliveHangoutEnableLiveCardAudioPlayerSetting.INSTANCE.isEnable()
                if (!enableCardAudioPlayer) {
                    showVolumeAnimator()
                    return
                }
                // 仅当正在播放的是本卡片的直播间且未处于该状态、非绑定时才展示音量动画
                if (playFeedListVM.playingRoomId == item?.item?.roomId && !playFeedListVM.isLoading && !isRetry) {
                    showVolumeAnimator()
                    return
                }
                stopVolumeAnimator()
                return
            }
        }
        // Reached only when a guard above fails, and the indicator views are left as they were.
        Logger.warn(
            "PlayCardFeedCellV2",
            "updateLiveVolumeAnimator: fragment not added or view not attached or activity destroyed"
        )
    }

    /**
     * Expands or collapses the cover width and fades the status text. With the width-animator
     * setting on, immediate=false sets the final state directly and immediate=true fades the text
     * or animates the width. With the setting off, a laid-out card always animates and immediate
     * only matters before layout.
     */
    fun animateCardWidth(expand: Boolean, immediate: Boolean) {
        // Read on every call, so a changed setting takes effect on the next toggle.
        val optCardWidth = TiktokLiveHangoutPerformanceOptSetting.isPlayCardFeedCellWidthAnimatorOpt()
        if (coverLayout.width == 0) {
            // 尚未完成布局时，宽度为 0
            if (optCardWidth) {
                // Cancels anything still running so a late animator frame cannot overwrite the
                // width set directly below.
                clearAnimations()
                // Detached or non-immediate requests are applied at once. Only an immediate
                // request on an attached view is deferred until the cover may have been laid out.
                if (!immediate || !coverLayout.isAttachedToWindow) {
                    if (expand) {
                        measureExpandedWidth()
                        coverLayout.setBackgroundResource(
                            R.drawable.cnh
                        )
                        setCardWidth(expandedWidth)
                        ViewExt.setVisible(statusView, true)
                        ViewHooks.setAlpha(statusView, 1f)
                    } else {
                        coverLayout.setBackgroundResource(
                            R.drawable.cn0
                        )
                        setCardWidth(collapsedWidth)
                        ViewHooks.setAlpha(statusView, 0f)
                        ViewExt.setVisible(statusView, false)
                    }
                } else {
                    // When the runnable runs, it applies the state if still attached. Otherwise it
                    // calls back with immediate=false, which ends in a direct set whether the
                    // width is still 0 or not.
                    HandlerHook.viewPost(coverLayout, Runnable {
                        if (immediate && coverLayout.isAttachedToWindow) {
                            if (expand) {
                                measureExpandedWidth()
                                coverLayout.setBackgroundResource(
                                    R.drawable.cnh
                                )
                                setCardWidth(expandedWidth)
                                ViewExt.setVisible(statusView, true)
                                ViewHooks.setAlpha(statusView, 1f)
                            } else {
                                coverLayout.setBackgroundResource(
                                    R.drawable.cn0
                                )
                                setCardWidth(collapsedWidth)
                                ViewHooks.setAlpha(statusView, 0f)
                                ViewExt.setVisible(statusView, false)
                            }
                        } else {
                            animateCardWidth(expand, false)
                        }
                    })
                }
            } else {
                // Without the setting, a detached card is left in its current state, and an
                // attached one retries with the same arguments each time it is posted until the
                // width is non-zero.
                if (coverLayout.isAttachedToWindow) {
                    HandlerHook.viewPost(coverLayout, Runnable {
                        animateCardWidth(expand, immediate)
                    })
                }
            }
            return
        }

        // From here the cover has a real width, and any earlier width animation is cancelled so
        // two animators never drive lp.width at once.
        clearAnimations()

        if (expand) {
            var targetWidth: Int = expandedWidth
            // After the first measurement this call returns at once and targetWidth is the cached
            // expandedWidth.
            if (optCardWidth) {
                measureExpandedWidth()
                targetWidth = expandedWidth
            } else {
                if (targetWidth <= 0) {
                    // 尚未测量展开宽度时，先进行一次测量
                    val lp = coverLayout.layoutParams
                    // Measures with lp.width set to WRAP_CONTENT and the current height exact,
                    // then puts back the old width, visibility and alpha. Only visibility is
                    // forced here, since alpha does not change measurement.
                    val originalWidth = lp.width
                    val originalVisibility = statusView.visibility
                    val originalAlpha = statusView.alpha

                    ViewHooks.setVisibility(statusView, View.VISIBLE)
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    ViewHooks.setLayoutParams(coverLayout, lp)

                    val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(coverLayout.height, View.MeasureSpec.EXACTLY)
                    coverLayout.measure(widthSpec, heightSpec)

                    val measured = coverLayout.measuredWidth
                    targetWidth = if (measured >= collapsedWidth) measured else collapsedWidth
                    this.expandedWidth = targetWidth
                    // 恢复
                    lp.width = originalWidth
                    ViewHooks.setLayoutParams(coverLayout, lp)
                    ViewHooks.setVisibility(statusView, originalVisibility)
                    ViewHooks.setAlpha(statusView, originalAlpha)
                }
            }

            // 展开时：立即切换背景
            coverLayout.setBackgroundResource(
                R.drawable.cnh
            )

            // Made visible with its current alpha kept. The alpha animation below, or the direct
            // set, brings it to 1.
            ViewExt.setVisible(statusView, true)

            // Starts from no less than the floor: a current width of 100 with a collapsed width of
            // 110 animates from 110.
            val startWidth = max(
                coverLayout.width,
                collapsedWidth
            )

            // Setting on: immediate=false jumps to the target with alpha 1. immediate=true with
            // the card already at the target keeps the width and only fades the text in. Any other
            // case animates.
            if (optCardWidth && (!immediate || startWidth == targetWidth)) {
                setCardWidth(targetWidth)
                if (immediate) {
                    animateStatusAlpha(true)
                } else {
                    ViewHooks.setAlpha(statusView, 1f)
                }
                return
            }

            // Animates lp.width over 150 ms and requests layout on each frame so the parent
            // re-measures the growing cover.
            val widthAnimator = ValueAnimator.ofInt(startWidth, targetWidth)
            widthAnimator.duration = 150L
            widthAnimator.interpolator = getInterpolator()
            widthAnimator.addUpdateListener {
                coverLayout.layoutParams.width = it.animatedValue as Int
                coverLayout.requestLayout()
            }

            val alphaAnimator = statusView.animate()
                .alpha(1f)
                .setDuration(150L)
                .setInterpolator(getInterpolator())

            // The set holds only the width animator. The alpha animator is started from its end
            // listener.
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(widthAnimator)

            // 宽度动画结束后再淡入状态文字
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    alphaAnimator.start()
                }
            })

            animatorSet.start()
            // Stored so the next toggle, clearAnimations or detach can cancel it.
            cardAnimator = animatorSet

        } else {
            // ================== 收起流程 ==================
            val targetWidth = collapsedWidth
            // 收起时：立即切换背景
            coverLayout.setBackgroundResource(
                R.drawable.cn0
            )

            val startWidth = coverLayout.width.let { if (it > 0) it else targetWidth }

            // Mirrors the expand shortcut: a direct collapse hides the text at once, and an
            // immediate collapse already at the floor only fades it out.
            if (optCardWidth && (!immediate || startWidth == targetWidth)) {
                setCardWidth(targetWidth)
                if (immediate) {
                    animateStatusAlpha(false)
                } else {
                    ViewHooks.setAlpha(statusView, 0f)
                    ViewExt.setVisible(statusView, false)
                }
                return
            }

            val widthAnimator = ValueAnimator.ofInt(startWidth, targetWidth)
            widthAnimator.duration = 150L
            widthAnimator.interpolator = getInterpolator()
            // Reassigning layoutParams on each frame makes the view request layout, in the same
            // way as requestLayout in the expand branch.
            widthAnimator.addUpdateListener {
                val params = coverLayout.layoutParams
                params.width = it.animatedValue as Int
                coverLayout.layoutParams = params
            }

            // The end action hides the text only after the fade completes normally. A cancelled
            // ViewPropertyAnimator skips its end action.
            val alphaAnimator = statusView.animate()
                .alpha(0f)
                .setDuration(150L)
                .setInterpolator(getInterpolator())
                .withEndAction {
                    ViewExt.setVisible(statusView, false)
                }

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(widthAnimator)

            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    alphaAnimator.start()
                }
            })

            animatorSet.start()
            cardAnimator = animatorSet
        }
    }

    /**
     * Showing makes the view visible first so the fade to 1 is seen from its current alpha. Hiding
     * fades to 0 and only then sets the view invisible.
     */
    fun animateStatusAlpha(show: Boolean) {
        if (show) {
            ViewExt.setVisible(statusView, true)
            statusView.animate()
                .alpha(1f)
                .setDuration(150L)
                .setInterpolator(getInterpolator())
                .start()
        } else {
            statusView.animate()
                .alpha(0f)
                .setDuration(150L)
                .setInterpolator(getInterpolator())
                .withEndAction(
                    Runnable {
                        ViewExt.setVisible(statusView, false)
                    }
                )
                .start()
        }
    }

    /**
     * Reports a click event, then opens the room scheme. With the architecture setting on, it
     * reports only when the lifecycle owner is MultiTopLivePlayFeedAssemV2 and isShowing. A null
     * or other owner suppresses the report but not the scheme.
     */
    override fun onCardEvent(clickType: String) {
        // 架构优化开启时，仅在所属页面处于展示状态时上报
        val shouldReport = if (TiktokLiveTopLiveArchitectureOptSetting.INSTANCE.isArchOpt()) {
            val owner: LifecycleOwner? = currentLifecycleOwner
            owner is MultiTopLivePlayFeedAssemV2 && owner.isShowing
        } else {
            true
        }

        if (shouldReport) {
            // The tab name without its prefix, also sent as sessionId.
            val enterFrom = this.feedSourceName
            val room = this.item?.item?.room
            val roomType = room?.let { EventReporter.getRoomType(it) }
            val isActive = 1
            val roldId = this.ownerUserId
            val roomId = this.item?.item?.roomId
            val requestId = room?.getRequestId()
            val userCount = room?.getUserCount()
            val tagName = this.item?.item?.mainTag?.text
            val titleText = this.item?.item?.titleText
            // One-based position for reporting: layoutPosition 0 is sent as 1.
            val position = this.layoutPosition + 1
            val extra = room?.multiLiveUserSettings?.multiLiveUserApplySettings?.extraInfo

            val eventData = PlayTabEvent(
                eventModule = "play_card_feed",
                eventSource = "live_cell",
                enterFrom = enterFrom,
                roomType = roomType,
                isActive = isActive,
                roldId = roldId,
                contentId = roomId,
                requestId = requestId,
                userCount = userCount,
                sessionId = enterFrom,
                tagName = tagName,
                titleText = titleText,
                position = position,
                categoryIds = extra,
                clickType = clickType
            )

            EventReporter.reportPlayCard(eventData, null)
        }
        // 打开scheme
        if (TopLivePlayCardLiveShowVisibilityFixSetting.INSTANCE.isEnable()) {
            // With the visibility setting on, the scheme is opened in a runnable posted to
            // itemView rather than inside the click call.
            HandlerHook.viewPost(itemView, Runnable {
                openRoomScheme(clickType)
            })
        } else {
            openRoomScheme(clickType)
        }
    }

    /**
     * Marks this card selected and expands it with immediate=true. isAudioPlaying must be set
     * before updateMuteIcon and updateLiveVolumeAnimator run, since both read it.
     */
    fun onCardSelected() {
        isAudioPlaying = true
        animateCardWidth(true, true)
        itemView.setBackgroundResource(
            R.drawable.cnf
        )
        val item = this.item
        // Missing ids fall back to -1, which fails the positive check below, so an incomplete item
        // never replaces the current event.
        val userId = item?.item?.room?.getOwner()?.getId() ?: -1L
        val roomId = item?.item?.roomId ?: -1L
        val enterFrom = "live_merge"
        // Uses the tab name, then the configured enter method, then the fixed default.
        val enterMethod = item?.item?.tab?.name ?: MultiGuestTopLiveParmasConfigSetting.INSTANCE.getFeedCardEnterMethodV2() ?: "hangout_live_cell_all"
        val enterFromMethod = "click"

        val reportParam = LiveEventData(
            userId,
            roomId,
            enterFrom,
            enterMethod,
            enterFromMethod,
            System.currentTimeMillis(),
        )
        // Only an event with a positive user, room and time becomes current. onPlayCardClick later
        // compares clicked rooms against it.
        if (reportParam.userId > 0L && reportParam.roomId > 0L && reportParam.eventTime > 0L) {
            EventReporter.currentEvent = reportParam
        }

        if (TtliveHangoutEnableLiveCardAudioPlayerSetting.INSTANCE.isEnable()) {
            val targetItem = item?.item
            targetItem?.let {
                val viewModel = playFeedListVM
                val playingRoomId = viewModel.playingRoomId
                // Starts audio only when no room plays or another room plays, and no load is in
                // flight. Reselecting the card whose room already plays, or selecting during a
                // load, does nothing.
                if ((playingRoomId == null || playingRoomId != it.roomId) && !viewModel.isLoading) {
                    viewModel.playCardAudio(it, HangoutJoiner.buildJoinParams(it.roomId))
                }
            }
        }
        updateMuteIcon()
        updateLiveVolumeAnimator(false)
    }

    /**
     * Hides the static playing view and starts the volume animation in its place.
     */
    fun showVolumeAnimator() {
        ViewExt.setVisible(playingView, false)
        ViewExt.setVisible(volumeView, true)
        (volumeView as VolumeAnimatorController).showVolume()
    }

    /**
     * Stops the volume animation and restores the static playing view. Many callbacks call it
     * first to reset the indicator.
     */
    fun stopVolumeAnimator() {
        ViewExt.setVisible(playingView, true)
        (volumeView as VolumeAnimatorController).hideVolume()
        ViewExt.setVisible(volumeView, false)
    }

    /**
     * Cancelling cardAnimator fires its end listener, which starts the status alpha animation. The
     * later statusView.animate().cancel() stops that alpha animation as well, so the order
     * matters.
     */
    fun clearAnimations() {
        cardAnimator?.cancel()
        cardAnimator = null
        coverLayout.clearAnimation()
        bottomView.clearAnimation()
        statusView.clearAnimation()
        coverLayout.animate().cancel()
        bottomView.animate().cancel()
        statusView.animate().cancel()
    }

    /**
     * Prefers the room's owner user id when positive and falls back to the owner object's id. For
     * example, 0 falls through to getOwner().getId(). It is null when there is no item or room.
     */
    val ownerUserId: Long?
        get() {
            val ownerId = item?.item?.room?.getOwnerUserId() ?: 0L
            return if (ownerId > 0L) {
                item?.item?.room?.getOwnerUserId()
            } else {
                item?.item?.room?.getOwner()?.getId()
            }
        }

    /**
     * Removes every occurrence of the prefix, so "hangout_live_cell_game" gives "game". A missing
     * tab gives "all".
     */
    val feedSourceName: String
        get() = item?.item?.tab?.name?.replace("hangout_live_cell_", "") ?: "all"

    /**
     * The toggle shows only for a selected card with card audio enabled. Its icon reflects whether
     * the view model is still loading.
     */
    fun updateMuteIcon() {
        if (isAudioPlaying && TtliveHangoutEnableLiveCardAudioPlayerSetting.INSTANCE.isEnable()) {
            ViewExt.setVisible(audioToggleView, true)
            if (playFeedListVM.isLoading) {
                iconView.setIconAttr(R.attr.ej0)
            } else {
                iconView.setIconAttr(R.attr.eiw)
            }
        } else {
            ViewExt.setVisible(audioToggleView, false)
        }
    }

    /**
     * Shows loading at most once per 800 ms. Clicks at 1000 and 1500 show it once, and a click at
     * 1900 shows it again. The joiner and the enter report run on every click, which the listeners
     * throttle to 500 ms.
     */
    fun onPlayCardClick(item: PlayFeedPowerItem, motion: Boolean) {
        val currentTime0 = System.currentTimeMillis()
        // 800ms 内的重复点击不再重复展示加载
        if (currentTime0 - lastClickTime >= 800L) {
            lastClickTime = currentTime0
            cardListener?.showLoading(2000L)
        }
        val roomId = item.item.roomId
        Logger.info(
            "legolas",
            "playCard clicked, roomId:" + roomId
        )
        // Holds the room object, which both join calls take as their second argument.
        val enterFrom = item.item.room
        val tab = item.item.tab
        val enterMethod = tab?.name ?: MultiGuestTopLiveParmasConfigSetting.INSTANCE.getFeedCardEnterMethodV2()
        val isOpt = OptimizeEnterRoomPipelineSetting.INSTANCE.enable()

        // The optimized join needs the setting, a room and a positive room id. Any other case uses
        // joinRoomBasic with the same arguments.
        if (isOpt && enterFrom != null && enterFrom.getId() > 0L) {
            val innerFeedMgAggId = item.item.roomId
            val mgb = item.item.tab?.innerFeedMgAggId
            val mgDltId = item.item.room?.getRequestId()
            // Keeps only non-empty keys: "a", "" and "b" give "a,b". It is null when cardTags is
            // null.
            val tags = item.item.cardTags
                ?.filter { it.key.isNotEmpty() }
                ?.joinToString(separator = ",") { it.key }
            val enterExtri = item.item.mainTag
            val enterParams = EnterParams(
                tags,
                enterExtri?.key
            )

            HangoutJoiner.joinRoom(
                innerFeedMgAggId,
                enterFrom,
                enterMethod,
                mgb,
                mgDltId,
                motion,
                enterParams
            )
        } else {
            val enterMainAgg = item.item.roomId
            val mgbbAggId = item.item.tab?.innerFeedMgAggId
            val mgRequestId = item.item.room?.getRequestId()
            val tags = item.item.cardTags
                ?.filter { it.key.isNotEmpty() }
                ?.joinToString(separator = ",") { it.key }
            val enterExtri = item.item.mainTag
            val enterParams = EnterParams(
                tags,
                enterExtri?.key
            )

            HangoutJoiner.joinRoomBasic(
                enterMainAgg,
                enterFrom,
                enterMethod,
                mgbbAggId,
                mgRequestId,
                motion,
                enterParams
            )
        }

        // Compares the clicked room with the event recorded by onCardSelected, giving
        // enter_this_room on a match and enter_other_room otherwise. Nothing is reported without a
        // recorded event with a positive room and time.
        if (roomId > 0L) {
            val currentEvent = EventReporter.currentEvent
            if (currentEvent != null) {
                val currentRoomId = currentEvent.roomId
                if (currentRoomId > 0L && currentEvent.eventTime > 0L) {
                    val eventType = if (roomId == currentRoomId) "enter_this_room" else "enter_other_room"
                    EventReporter.reportEnterRoom(eventType, "PlayCardFeedCellV2#watchLive")
                }
            }
        }
    }

    override fun onDestroy() {
        stopVolumeAnimator()
        avatarStack.stopAnimation()
        super.onDestroy()
    }

    /**
     * The volume animation is paused only when the CPU option is on.
     */
    override fun onPause() {
        if (TiktokLiveTopLiveArchitectureOptV2Setting.INSTANCE.getValue().optCardCpu) {
            (volumeView as VolumeAnimatorController).pause()
        }
        super.onPause()
    }

    /**
     * With card audio disabled, the indicator is reset and then restarted if the card is selected.
     * With it enabled, this leaves the indicator unchanged.
     */
    override fun onResume(isResume: Boolean) {
        val enableCardAudioPlayer = TtliveHangoutEnableLiveCardAudioPlayerSetting.INSTANCE.isEnable()
        if (!enableCardAudioPlayer) {
            stopVolumeAnimator()
            if (isAudioPlaying) {
                showVolumeAnimator()
            }
        }
        super.onResume(isResume)
    }

    override fun onStop() {
        stopVolumeAnimator()
        avatarStack.stopAnimation()
        super.onStop()
    }

    /**
     * Detach stops the indicator, so it is recomputed here when the view comes back.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        updateLiveVolumeAnimator(false)
    }

    /**
     * Repeats clearAnimations in the same order and drops the loading listener, so nothing from
     * this cell keeps animating while detached.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        stopVolumeAnimator()
        avatarStack.stopAnimation()
        cardAnimator?.cancel()
        cardAnimator = null
        coverLayout.clearAnimation()
        bottomView.clearAnimation()
        statusView.clearAnimation()
        coverLayout.animate().cancel()
        bottomView.animate().cancel()
        statusView.animate().cancel()
        cardListener = null
    }

    override fun getLayoutId(): Int = R.layout.do8

    /**
     * Clears any earlier selection before filling in the new item. The collapse uses
     * immediate=false, which sets the state directly when the width setting is on. isAudioPlaying
     * is false here, so updateLiveVolumeAnimator(true) always stops the indicator.
     */
    override fun onBindItemView(item: PlayFeedPowerItem) {
        super.onBindItemView(item)
        stopVolumeAnimator()
        isAudioPlaying = false
        animateCardWidth(false, false)
        ViewExt.setVisible(audioToggleView, false)
        itemView.setBackgroundResource(
            R.drawable.cne
        )
        updateLiveVolumeAnimator(true)

        val tags = item.item.cardTags
        val context: Context? = this.context
        if (context != null) {
            // Old chips are removed first. The container is made visible only when a tag with text
            // exists, and otherwise keeps its previous visibility.
            ViewHooks.removeAllViews(tagContainer)
            tags?.forEachIndexed { _, tag ->
                if (TextUtils.isEmpty(tag.text)) return@forEachIndexed
                ViewVisibility.setVisibility(View.VISIBLE, tagContainer)
                val chip = TuxTextView(context).apply {
                    ViewHooks.setTextViewLayoutParams(
                        this,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    setBackgroundResource(
                        R.drawable.cnd
                    )
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.CENTER
                    layoutDirection = View.LAYOUT_DIRECTION_INHERIT
                    maxLines = 1
                    val hPadding = ResourceUtils.dp(6f).toInt()
                    val vPadding = ResourceUtils.dp(2f).toInt()
                    setPadding(hPadding, vPadding, hPadding, vPadding)

                    // The theme color is the default and is replaced below when the tag's
                    // textColor parses.
                    val typedValue = TypedValue()
                    context.theme.resolveAttribute(R.attr.a2a, typedValue, true)
                    setTextColor(typedValue.data)
                    textDirection = View.TEXT_DIRECTION_LOCALE
                    setTuxFont(72)
                    text = tag.text
                }
                MarginUtils.updateMargins(chip, start = ResourceUtils.dp(8f).toInt(), end = 0)

                // A missing or unparseable color string such as "#12" gives null and keeps the
                // theme color.
                val resolvedTagColor: Int? = kotlin.runCatching {
                    tag.textColor?.let { Color.parseColor(it) }
                }.getOrNull()
                resolvedTagColor?.let {
                    chip.setTextColor(it)
                }
                tagContainer.addView(chip)
            }
        }

        // An empty title leaves the text of the earlier bound item in place. The main-tag and
        // count texts below behave the same way.
        if (!item.item.titleText.isNullOrEmpty()) {
            titleTextView.text = item.item.titleText
        }

        if (!item.item.mainTag?.text.isNullOrEmpty()) {
            colorTextView.text = item.item.mainTag?.text
        }
        val resolvedColorText: Int? = kotlin.runCatching {
            item.item.mainTag?.textColor?.let { Color.parseColor(it) }
        }.getOrNull()
        resolvedColorText?.let {
            colorTextView.setTextColor(it)
        }

        val statusCode = item.item.statusCode
        // Status 1 with avatar ids shows the filtered avatar row with its count. Any other status
        // shows the plain avatar stack with every user.
        if (statusCode == 1 && ViewExt.isNotNullOrEmpty(item.item.avatarIds)) {
            ViewHider.hide(avatarStack)
            ViewVisibility.setVisibility(View.VISIBLE, avatarContainer)
            val users = item.item.users
            if (users != null) {
                // Keeps users with a positive id listed in avatarIds, in the order of the users
                // list.
                val avatars = users
                    .filter { user ->
                        (user.getId() > 0L) && item.item.avatarIds?.contains(user.getId()) == true
                    }
                avatarsView.setAvatars(avatars.map { it?.avatarThumb })
            }

            if (!item.item.countTag?.text.isNullOrEmpty()) {
                countTextView.text = item.item.countTag?.text
            }
            val resolvedCountColor: Int? = kotlin.runCatching {
                item.item.countTag?.textColor?.let { Color.parseColor(it) }
            }.getOrNull()
            resolvedCountColor?.let {
                countTextView.setTextColor(it)
            }
        } else {
            ViewHider.hide(avatarContainer)
            ViewVisibility.setVisibility(View.VISIBLE, avatarStack)
            val users = item.item.users
            if (users != null) {
                avatarStack.setAvatars(users.map { it?.avatarThumb })
            }
        }

        // Only the cover click passes motion=true. All other click targets pass false, and each
        // listener is throttled to 500 ms.
        ViewExt.setThrottledClickListener(500L, coverLayout) {
            onPlayCardClick(item, true)
        }
        avatarStack.setOnViewClickListener {
            onPlayCardClick(item, false)
        }
        avatarStack.setScrollState(false)
        avatarStack.setOnAvatarClickListener {
            onPlayCardClick(item, false)
        }

        ViewExt.setThrottledClickListener(500L, itemView) {
            onPlayCardClick(item, false)
        }

        // With card audio enabled, the toggle also joins the room.
        if (TtliveHangoutEnableLiveCardAudioPlayerSetting.INSTANCE.isEnable()) {
            ViewExt.setThrottledClickListener(500L, audioToggleView) {
                onPlayCardClick(item, false)
            }
        }
    }

    /**
     * Builds a room URI from the room id, the fixed enter source and the tab-or-config enter
     * method. It parses the URI into an EnterRoomConfig, then adds the room, click type and joined
     * tag keys through EventReporter.
     */
    fun openRoomScheme(clickType: String) {
        val openUrl = Uri.Builder().scheme("sslocal").authority("webcast_room")
            .appendQueryParameter("room_id", this.item?.item?.roomId?.toString())
            .appendQueryParameter("enter_from", "live_merge")
            .appendQueryParameter(
                "enter_method",
                this.item?.item?.tab?.name ?: MultiGuestTopLiveParmasConfigSetting.INSTANCE.getFeedCardEnterMethodV2()
            )
            .appendQueryParameter("enter_from_merge", "live_merge")
            .appendQueryParameter("is_from_mg_toplive", "1")
            .build()
        val config = EnterRoomConfig()
        RoomEnterHelper.parseSchema(config, openUrl, true)
        val room = this.item?.item?.room
        val suupIds = this.item?.item?.cardTags
            ?.filter { it.key.isNotEmpty() }
            ?.joinToString(separator = ",") { it.key }
        val subId = this.item?.item?.mainTag?.key
        val enterParams = EnterParams(suupIds, subId)

        EventReporter.appendEnterParams(config, room, clickType, enterParams)
    }

    /**
     * Sends the same fields as a click report but without the lifecycle check or clickType, and
     * passes cardEvent separately. userCount is taken from the room's user count.
     */
    fun reportCardShow(cardEvent: String) {
        val enterFrom = this.feedSourceName
        val room = this.item?.item?.room
        val roomType = room?.let { EventReporter.getRoomType(it) }
        val isActive = 1
        val iconId = this.ownerUserId
        val cardId = this.item?.item?.roomId
        val requestId = room?.getRequestId()
        val position = room?.getUserCount()
        val sessionId = this.feedSourceName
        val tagName = this.item?.item?.mainTag?.text
        val titleText = this.item?.item?.titleText
        val position1 = this.layoutPosition + 1
        val categoryIds = room?.multiLiveUserSettings?.multiLiveUserApplySettings?.extraInfo

        val eventData = PlayTabEvent(
            eventModule = "play_card_feed",
            eventSource = "live_cell",
            enterFrom = enterFrom,
            roomType = roomType,
            isActive = isActive,
            roldId = iconId,
            contentId = cardId,
            requestId = requestId,
            userCount = position,
            sessionId = sessionId,
            tagName = tagName,
            titleText = titleText,
            position = position1,
            categoryIds = categoryIds
        )

        EventReporter.reportPlayCardShow(eventData, cardEvent)
    }
}
