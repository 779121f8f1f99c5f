/*
 * Shows one co-host participant's window in either an enlarged or a compact layout, and picks
 * which name, avatar, mute and follow widgets appear from the enlarged flag and whether the viewer
 * owns the room. A controller drives it through the contract methods. updateCoHostUser stores the
 * user and refreshes the name, avatar, follow and mute widgets. updateWindowInfo swaps layouts
 * when the enlarged flag flips. setLinkState and onOnlineStateUpdate toggle the loading and
 * background overlays, and onVolumeChanged draws a speaking border. The shared state is
 * coHostUser, isEnlarged and audioMute; follow refreshes and follow clicks do nothing until
 * updateCoHostUser has set a user.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.IBarrageService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LiveCohostEnableMatchResumeSetting
import com.bytedance.android.livesdk.livesetting.other.LiveLikeContinueAreaExpandAnchorSetting
import com.bytedance.android.livesdk.livesetting.other.LiveLikeContinueAreaExpandAudienceSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel

import online.lihon.tiktok.R

import alrelin.linkmic.common.CohostTypeSpotExtra
import alrelin.linkmic.common.CohostUserInfo

/**
 * pos serves as both the logic and the UI position, and isEnlarged changes only through
 * updateWindowInfo; isRoomOwner hides the compact info and turns updateMuteState into bookkeeping
 * only.
 */
class CoHostEnlargeWindowView(
    context: Context,
    private val linkMicId: String,
    private val dataChannel: DataChannel?,
    private var pos: Int,
    private var isEnlarged: Boolean,
    private val isRoomOwner: Boolean
) : ConstraintLayout(context), CoHostViewContract, CoHostWindowListener {

    companion object {
        /**
         * Stroke of the compact border, 1 dp in pixels; cornerRadius is the fallback used when the
         * parent is not an ElementConfig.
         */
        private val strokeWidth = DimenUtils.dpToPx(1)
        private val cornerRadius = DensityUtils.dpToPxF(8)

        private const val TAG = "CoHostEnlargeWindowView"
    }

    override val uid: Long? get() = coHostUser?.uid

    override val logicPos: Int? get() = pos

    override val uiPos: Int? get() = pos

    override val w: Int get() = width

    override val h: Int get() = height

    /**
     * Reports the parent's left edge, not this view's, and -1 when the parent is not a ViewGroup.
     */
    override val windowX: Int get() = (parent as? ViewGroup)?.left ?: -1

    override val windowY: Int get() = (parent as? ViewGroup)?.top ?: -1

    /**
     * This window type never reports itself as empty or video-muted.
     */
    override val isEmpty: Boolean get() = false

    override val videoMute: Boolean get() = false

    /**
     * Last mute state applied by updateMuteState; onVolumeChanged reads it to suppress the border,
     * and the toast check uses it to detect a change to muted.
     */
    override var audioMute: Boolean = false

    private var rippleHandler: RippleHandler? = null

    /**
     * Read once at construction, so a negative mode selects the lazy delegate below for the whole
     * life of the view, and any other value leaves it null.
     */
    private val rippleMode = RippleConfig.mode

    private val rippleHandlerLazy: Lazy<RippleHandler>? =
        if (rippleMode < 0) lazy { RippleHandler(null, false, 14) } else null

    private var coHostUser: CoHostUser? = null

    private var linkState: LinkState = LinkState.StateInit

    /**
     * A FollowEvent whose toUserId equals this value triggers onFollowClicked.
     */
    private var pendingUid: Long? = null

    private var lastEventTime: Long = 0L

    /**
     * Read once at construction; null when no data channel was given.
     */
    private val room: Room? = dataChannel?.get(RoomChannel::class.java) as Room?

    private val viewContainerBg: View by LazyUtils.unsafeLazy { findViewById<View>(R.id.cohost_bg) }
    /**
     * These lazy lookups resolve on first access, so none may be touched before init inflates the
     * layout, or findViewById finds nothing.
     */
    private val viewLoading: LoadingView by LazyUtils.unsafeLazy { findViewById<LoadingView>(R.id.cohost_loading) }
    private val viewPauseContainer: CoHostPauseContainer by LazyUtils.unsafeLazy { findViewById<CoHostPauseContainer>(R.id.pause_mask) }

    private val viewEnlargeInfo: ConstraintLayout by LazyUtils.unsafeLazy { findViewById<ConstraintLayout>(R.id.cohost_enlarge_info) }
    private val viewEnlargeAvatar: CoHostAvatarView by LazyUtils.unsafeLazy { findViewById<CoHostAvatarView>(R.id.cohost_enlarge_avatar) }
    private val viewEnlargeNickname: LabelTextView by LazyUtils.unsafeLazy { findViewById<LabelTextView>(R.id.cohost_enlarge_nickname) }
    val viewEnlargeFollow: LiveIconView by LazyUtils.unsafeLazy { findViewById<LiveIconView>(R.id.cohost_enlarge_follow) }
    val viewEnlargeMute: LiveIconView by LazyUtils.unsafeLazy { findViewById<LiveIconView>(R.id.cohost_enlarge_mute) }

    private val viewCompactTag: LabelTextView by LazyUtils.unsafeLazy { findViewById<LabelTextView>(R.id.cohost_compact_tag) }
    private val viewCompactBorder: View by LazyUtils.unsafeLazy { findViewById<View>(R.id.cohost_compact_border) }
    private val viewCompactInfo: ConstraintLayout by LazyUtils.unsafeLazy { findViewById<ConstraintLayout>(R.id.cohost_compact_info) }
    val viewCompactMute: LiveIconView by LazyUtils.unsafeLazy { findViewById<LiveIconView>(R.id.cohost_compact_mute) }
    private val viewCompactNickname: LabelTextView by LazyUtils.unsafeLazy { findViewById<LabelTextView>(R.id.cohost_compact_nickname) }
    val viewCompactFollow: LiveIconView by LazyUtils.unsafeLazy { findViewById<LiveIconView>(R.id.cohost_compact_follow) }

    /**
     * Assigned at the end of init; the touch listener that reads it runs only on later touch
     * events.
     */
    private val gestureDetector: GestureDetector
    val containerScaleDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(context, CoHostScaleGestureListener(this))
    }

    /**
     * Distinct from isRoomOwner: being anchor enables mute control, keeps the mute icon always
     * shown and picks its tint; it is false when the channel has no value.
     */
    private val isRoomAnchor = dataChannel?.get(UserIsAnchorChannel::class.java) as Boolean? ?: false

    private val barrageService = ServiceProvider.getService(IBarrageService::class.java)
        .getBarrageHelper(room?.id ?: 0L)

    /**
     * Chosen once at construction from the anchor or audience setting, according to isRoomAnchor.
     */
    private val canLike = if (isRoomAnchor) {
        LiveLikeContinueAreaExpandAnchorSetting.coHostCanLike()
    } else {
        LiveLikeContinueAreaExpandAudienceSetting.coHostCanLike()
    }

    init {
        // Attaches the inflated children directly to this layout; this must precede every lazy
        // view lookup.
        LayoutInflater.from(context).inflate(R.layout.gag, this, true)
        findViewById<RankContainerView>(R.id.ijl).setEnableSizeChange(true)
        tag = linkMicId

        Logger.i(
            TAG,
            "init CoHostEnlargeWindowView, linkMicId=$linkMicId isEnlarged=$isEnlarged isRoomOwner=$isRoomOwner isAnchor=$isRoomAnchor"
        )

        // Stroke-only rectangle with a transparent fill; setVolumeBorderState later changes this
        // same drawable's stroke and radius.
        viewCompactBorder.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.TRANSPARENT)
            setStroke(strokeWidth, ThemeUtils.getColorFromAttr(R.attr.f1p, context))
            // The Companion qualifier is needed because inside apply a bare cornerRadius names the
            // drawable's own property.
            cornerRadius = Companion.cornerRadius
        }

        // Gives the avatar the mute icon, then invalidates so it redraws with it.
        viewEnlargeAvatar.muteIconView = viewEnlargeMute
        viewEnlargeAvatar.invalidate()

        updateViewVisibility()
        isClickable = true
        // Both detectors see every event, but only the gesture detector's result decides whether
        // the event is consumed.
        setOnTouchListener { _, event ->
            containerScaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
        }

        viewEnlargeFollow.isClickable = true
        viewEnlargeFollow.setOnClickListener { onFollowClicked() }

        viewCompactFollow.isClickable = true
        viewCompactFollow.setOnClickListener { onFollowClicked() }

        viewEnlargeMute.isClickable = true
        viewEnlargeMute.setOnClickListener { onMuteClicked() }

        viewCompactMute.isClickable = true
        viewCompactMute.setOnClickListener { onMuteClicked() }

        // Deferred because the parent is still null during construction, and setVolumeBorderState
        // would fall back to the default radius instead of the parent's.
        HandlerHook.viewPost(this, Runnable { setVolumeBorderState(false) })

        gestureDetector = GestureDetector(context, CoHostGestureListener(this))
        gestureDetector.setOnDoubleTapListener(CoHostDoubleTapListener(context, this))
    }

    // A negative mode creates the handler through a lazy delegate, otherwise on first use.
    private fun getRippleHandler(): RippleHandler {
        // With a negative mode the lazy delegate exists and builds the handler once; otherwise the
        // handler is created on the first call and cached in rippleHandler.
        if (rippleMode < 0) {
            return rippleHandlerLazy!!.value
        }
        var handler = rippleHandler
        if (handler == null) {
            handler = RippleHandler(null, false, 14)
            rippleHandler = handler
        }
        return handler
    }

    override fun setLinkState(state: LinkState) {
        // Skips repeated states so the overlay visibility is written only on real transitions.
        if (linkState == state) return

        linkState = state
        when (state) {
            // Preparing and joined show the background with the spinner; linked hides both; idle
            // and init keep the background but hide the spinner; other states change nothing.
            LinkState.StatePreparing, LinkState.StateJoined -> {
                viewContainerBg.visibility = View.VISIBLE
                viewLoading.visibility = View.VISIBLE
            }
            LinkState.StateLinked -> {
                viewContainerBg.visibility = View.GONE
                viewLoading.visibility = View.GONE
            }
            LinkState.StateIdle, LinkState.StateInit -> {
                viewContainerBg.visibility = View.VISIBLE
                viewLoading.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * pos is always stored, but the rest runs only when the enlarged flag flips; a null extra
     * counts as not enlarged.
     */
    override fun updateWindowInfo(pos: Int, rect: Rect, windowContentType: Int, extra: CohostTypeSpotExtra?, forced: Boolean) {
        Logger.i(TAG, "updateWindowInfo, pos=$pos, windowContentType=$windowContentType")
        this.pos = pos
        val enlarged = extra != null && extra.isEnlarged
        if (this.isEnlarged == enlarged) {
            return
        }
        Logger.w(TAG, "updateEnlargeState, linkMicId=$linkMicId, isEnlarged=${this.isEnlarged} -> $enlarged")
        this.isEnlarged = enlarged
        updateViewVisibility()

        // The room owner's compact layout has no nickname, so only the enlarged or non-owner
        // compact label is filled.
        val nickname = getDisplayName()
        if (isEnlarged) {
            viewEnlargeNickname.setText(nickname)
        } else if (!isRoomOwner) {
            viewCompactNickname.setText(nickname)
        }
        if (isEnlarged) {
            coHostUser?.userInfo?.avatar?.let {
                viewEnlargeAvatar.setAvatar(it)
            }
        }

        // Follow and mute are refreshed here because both target whichever widget set matches the
        // new isEnlarged.
        updateFollowStatus("updateEnlargeState")
        updateMuteState(-1, isMute())

        // Clears any speaking highlight left over from the previous layout.
        setVolumeBorderState(false)
    }

    override fun updateCoHostUser(user: CoHostUser, linkPos: Int, from: Int) {
        Logger.w(TAG, "updateCoHostUser, linkMicId=$linkMicId, uid=${user.uid}, from=$from")
        coHostUser = user
        val nickname = getDisplayName()
        if (isEnlarged) {
            viewEnlargeNickname.setText(nickname)
        } else if (!isRoomOwner) {
            viewCompactNickname.setText(nickname)
        }
        if (isEnlarged) {
            coHostUser?.userInfo?.avatar?.let {
                viewEnlargeAvatar.setAvatar(it)
            }
        }
        updateFollowStatus("updateCoHostUser")
        updateMuteState(-1, isMute())
        // The pause overlay needs the link position and user to render its state for this co-host.
        viewPauseContainer.linkPos = linkPos
        viewPauseContainer.coHostUser = user
    }

    /**
     * muteUid is not read. For a room owner only audioMute is recorded. Otherwise, for example, a
     * non-anchor viewer with isMute true gets the ej0 icon tinted f5f, and an anchor gets ej0
     * tinted cbc.
     */
    override fun updateMuteState(muteUid: Int, isMute: Boolean) {
        if (isRoomOwner) {
            audioMute = isMute
            return
        }
        val id = if (isMute) {
            R.attr.ej0
        } else {
            R.attr.eiw
        }
        val color = if (isMute) {
            if (isRoomAnchor) {
                R.attr.cbc
            } else {
                R.attr.f5f
            }
        } else {
            R.attr.cbc
        }

        // The toast fires only when audioMute goes from false to true for a non-anchor viewer, a
        // user is set, and that user is neither self nor the room owner; repeating the same muted
        // call shows nothing, because audioMute is then already true.
        if (!isRoomAnchor && isMute && isMute != audioMute && coHostUser != null && !hasControlPermission()) {
            ToastHelper.showFormat(2131844083, getCurrentRoomAnchorDisplayName())
        }

        // Anchors always see the icon so they can toggle it; other viewers see it only while
        // muted.
        if (isRoomAnchor) {
            if (isEnlarged) {
                viewEnlargeMute.setIconAttr(id)
                viewEnlargeMute.setIconTintAttr(color)
                viewEnlargeMute.visibility = View.VISIBLE
            } else {
                viewCompactMute.setIconAttr(id)
                viewCompactMute.setIconTintAttr(color)
                viewCompactMute.visibility = View.VISIBLE
            }
        } else if (isMute) {
            if (isEnlarged) {
                viewEnlargeMute.setIconAttr(id)
                viewEnlargeMute.setIconTintAttr(color)
                viewEnlargeMute.visibility = View.VISIBLE
            } else {
                viewCompactMute.setIconAttr(id)
                viewCompactMute.setIconTintAttr(color)
                viewCompactMute.visibility = View.VISIBLE
            }
        } else {
            if (isEnlarged) {
                viewEnlargeMute.visibility = View.GONE
            } else {
                viewCompactMute.visibility = View.GONE
            }
        }

        audioMute = isMute
        viewEnlargeAvatar.invalidate()
    }

    /**
     * Enlarged windows never get the border. In compact mode the ripple callback clears the
     * border, and it is set only when audio is not muted, isMove is true and addRipple reported an
     * effect.
     */
    override fun onVolumeChanged(moveUid: Int, isMove: Boolean) {
        if (isEnlarged) {
            setVolumeBorderState(false)
            return
        }

        val hasRippleEffect = getRippleHandler().addRipple(moveUid, {
            setVolumeBorderState(false)
        })
        if (!audioMute && isMove && hasRippleEffect) {
            setVolumeBorderState(true)
        }
    }

    override fun getLinkMicId(): String {
        return linkMicId
    }

    /**
     * The pause container runs the callback, which reapplies the background for the same online
     * state.
     */
    override fun onOnlineStateUpdate(onlineState: Int) {
        Logger.w(TAG, "onOnlineStateUpdate, linkMicId=$linkMicId, state=$onlineState")
        viewPauseContainer.updateOnlineState(onlineState, linkMicId, {
            updateBgForState(onlineState)
        }, true, isEnlarged)
    }

    /**
     * The subscription is bound to this view through LifecycleBinder, and errors are ignored.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (EventBusWrapper.getInstance().observe(FollowEvent::class.java)
            .attach(LifecycleBinder.bind(this)) as BoundObservable<FollowEvent>)
            .subscribe({
                if (pendingUid == it.toUserId) {
                    onFollowClicked()
                }
            }, { })
        Logger.i(TAG, "onAttachedToWindow, linkMicId=$linkMicId")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any data channel observers registered with this view as owner.
        dataChannel?.removeObservers(this)
        Logger.i(TAG, "onDetachedFromWindow, linkMicId=$linkMicId")
    }

    /**
     * Returns false when there is no RTC controller; without a user it queries an empty interact
     * id.
     */
    fun isMute(): Boolean {
        val rtcController = ServiceLocator.getLinkSession().getRtcController() ?: return false
        return rtcController.isRemoteAudioMuted(coHostUser?.interactId ?: "")
    }

    /**
     * Enlarged and owner hides everything; enlarged and not owner shows the enlarged info and
     * mute; compact and owner shows the tag and border; compact and not owner shows the compact
     * info and border. updateMuteState may hide the mute icon again afterwards.
     */
    fun updateViewVisibility() {
        if (isEnlarged) {
            if (isRoomOwner) {
                viewEnlargeInfo.visibility = View.GONE
                viewEnlargeMute.visibility = View.GONE
                viewCompactTag.visibility = View.GONE
                viewCompactInfo.visibility = View.GONE
                viewCompactBorder.visibility = View.GONE
            } else {
                viewEnlargeInfo.visibility = View.VISIBLE
                viewEnlargeMute.visibility = View.VISIBLE
                viewCompactTag.visibility = View.GONE
                viewCompactInfo.visibility = View.GONE
                viewCompactBorder.visibility = View.GONE
            }
        } else {
            if (isRoomOwner) {
                viewEnlargeInfo.visibility = View.GONE
                viewEnlargeMute.visibility = View.GONE
                viewCompactTag.visibility = View.VISIBLE
                viewCompactInfo.visibility = View.GONE
                viewCompactBorder.visibility = View.VISIBLE
            } else {
                viewEnlargeInfo.visibility = View.GONE
                viewEnlargeMute.visibility = View.GONE
                viewCompactTag.visibility = View.GONE
                viewCompactInfo.visibility = View.VISIBLE
                viewCompactBorder.visibility = View.VISIBLE
            }
        }
        viewEnlargeAvatar.invalidate()
    }

    /**
     * Does nothing unless co-host resume is enabled; then only state 2 in compact mode shows the
     * background, and every other case hides it.
     */
    fun updateBgForState(state: Int) {
        if (!LiveCohostEnableMatchResumeSetting.isEnableCoHostResume()) {
            return
        }
        if (state == 2 && !isEnlarged) {
            viewContainerBg.visibility = View.VISIBLE
        } else {
            viewContainerBg.visibility = View.GONE
        }
    }

    /**
     * true selects the g31 stroke colour and false selects f1p. The radius follows the parent's
     * shape descriptor when available, and a background that is not a GradientDrawable is cleared.
     */
    fun setVolumeBorderState(isMute: Boolean) {
        val colorAttr = if (isMute) R.attr.g31 else R.attr.f1p
        val parentView = parent
        val radius: Number = if (parentView is ElementConfig) {
            parentView.shapeDescriptor.cornerRadius
        } else {
            cornerRadius
        }
        val background = viewCompactBorder.background
        val drawable = if (background is GradientDrawable) {
            background.setStroke(strokeWidth, ThemeUtils.getColorFromAttr(colorAttr, context))
            background.cornerRadius = radius.toFloat()
            background
        } else {
            null
        }
        viewCompactBorder.background = drawable
    }

    /**
     * True when the co-host is the current user or is the owner of the room in the data channel.
     */
    fun hasControlPermission(): Boolean {
        val dataChannelCurrentUserId = (dataChannel?.get(RoomChannel::class.java) as Room?)?.ownerUserId
        return coHostUser?.isSelf() == true || coHostUser?.isUser(dataChannelCurrentUserId) == true
    }

    private fun getCurrentRoomAnchorDisplayName(): String {
        val currentRoomData = dataChannel?.get(RoomChannel::class.java) as Room?
        return NameFormatter.getDisplayName(currentRoomData?.owner) ?: ""
    }

    /**
     * Prefers the user's own info; otherwise it looks up the store map for the current channel id
     * by uid, using 0 when there is no user and empty strings for missing fields.
     */
    private fun getDisplayName(): String {
        val user = coHostUser
        if (user?.userInfo != null) {
            return NameFormatter.format(user.userInfo?.displayId ?: "", user.userInfo?.nickname ?: "")
        }
        Logger.i(TAG, "getDisplayName userInfo is null, fallback to userInfoMap")
        val userInfoMap = ServiceLocator.getCoHostContext().getUserInfoStore().getUserInfoMap()
            .get(ServiceLocator.getLinkSession().getChannelId()) as Map<Long, CohostUserInfo>?
        val info = userInfoMap?.get(coHostUser?.uid ?: 0L)
        return NameFormatter.format(info?.displayId ?: "", info?.nickname ?: "")
    }

    /**
     * Only anchors may toggle. The RTC mute is flipped and synced, the click is logged, and the UI
     * updated; the toast appears only when the click mutes.
     */
    fun onMuteClicked() {
        if (!isRoomAnchor) {
            return
        }

        if (coHostUser != null) {
            val isMute = isMute()
            ServiceLocator.getLinkSession().getRtcController()?.muteRemoteAudio(coHostUser?.interactUid ?: 0L, !isMute)
            ServiceLocator.getLinkSession().getRtcController()?.syncMuteState("CoHostEnlargeWindowView onClick")
            ConfigValue().logMuteClick(coHostUser?.uid ?: 0L, !isMute)
            updateMuteState(-1, !isMute)
            if (!isMute) {
                ToastHelper.show(2131844084)
            }
        }
    }

    /**
     * Returns null for the room owner's compact layout, so follow refreshes and clicks are no-ops
     * there.
     */
    private fun getFollowView(): LiveIconView? {
        return if (isEnlarged) {
            viewEnlargeFollow
        } else {
            if (isRoomOwner) {
                null
            } else {
                viewCompactFollow
            }
        }
    }

    /**
     * Hides the button before the request and restores it on error; on success the status is
     * refreshed from coHostUser.
     */
    fun onFollowClicked() {
        val followView = getFollowView() ?: return
        if (coHostUser == null) {
            return
        }
        followView.visibility = View.GONE
        val params = FollowParams()
        params.setUserId(coHostUser?.uid ?: 0L)
        params.setRoomId(coHostUser?.roomId ?: 0L)
        UserService.getInstance().user().follow(FollowRequest(params))
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                {
                    updateFollowStatus("onFollowClicked")
                }, { followView.visibility = View.VISIBLE })
    }

    /**
     * Skips the user's own window. A status of -1 asks the service and applies the answer to the
     * follow view current at that time; 1 or 2 hides the button; any other value shows it.
     */
    fun updateFollowStatus(from: String) {
        val followView = getFollowView() ?: return

        if (coHostUser == null) {
            return
        }

        if (coHostUser?.isSelf() == true) {
            return
        }

        Logger.w(TAG, "updateFollowStatus uid=${coHostUser?.uid} followStatus=${coHostUser?.followStatus} source = $from")
        when (coHostUser?.followStatus) {
            -1L -> {
                UserService.getInstance().user().queryFollowStatus(coHostUser?.uid ?: 0L, "CoHostEnlargeWindowView_updateFollowStatus", "enlargeWindow_updateFollowStatus")
                    .observe({ getFollowView()?.visibility = if (it.isFollowing) View.GONE else View.VISIBLE }, { })
            }
            1L, 2L -> {
                followView.visibility = View.GONE
            }
            else -> {
                followView.visibility = View.VISIBLE
            }
        }
    }
}
