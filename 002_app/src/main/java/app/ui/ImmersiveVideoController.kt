/*
 * Decides whether the live room's video should be shown immersively and passes that choice to
 * ImmersiveLayoutHelper for the fragment's root view. refreshRoomState sets the per-room enable
 * flag and preview value on a room change and clears size state. rememberOrientation and
 * onVideoSizeChanged record further inputs, and the paths that act end in applyImmersiveState,
 * which asks computeImmersive for a decision. computeImmersive ranks its inputs in this order: the
 * enable flag, landscape and interaction, then a remembered orientation for the same room, the
 * preview value, the size-derived override, and finally a measurement of the video's container.
 * computeVideoSize caches good container sizes per activity, so a later call with an unmeasured
 * container can still get an answer.
 */
package app.ui

import android.graphics.Point
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceVideoViewParams
import com.bytedance.android.live.room.SeiCacheChannel
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment
import com.bytedance.android.livesdk.dataChannel.IsInteractingData
import com.bytedance.android.livesdk.livesetting.watchlive.LiveRoomImmersiveVideoSetting

/**
 * 直播间沉浸式视频状态计算
 */

class ImmersiveVideoController(val fragmentHost: LiveRoomCallbacks3) {

    var holder: ImmersiveState? = null

    /** 是否允许沉浸式（横屏进房、横屏多流或 SEI 标记时为 false） */
    var immersiveEnabled = true

    /** 上一个房间 ID，用于检测房间切换 */
    var lastRoomId = -1L

    /** 进房配置中的预览沉浸式值，优先于计算结果 */
    var previewImmersive: Boolean? = null

    /** 最近一次有效的视频宽高 */
    var videoWidth = 0
    var videoHeight = 0

    /** 最近一次视频尺寸回调的 resize 标记 */
    var resizing = false

    /** 由视频尺寸计算出的沉浸式值 */
    var immersiveOverride: Boolean? = null

    /** rememberOrientation 记录的标记及当时的房间 ID */
    var orientationRemembered = false
    var rememberedRoomId = 0L

    /** 当前是否生效 */
    val isImmersiveActive: Boolean
        get() {
            // Three things must all hold: the setting switch is on, U0 is non-null, and
            // ImmersiveLayoutHelper reports the activity as registered. Every public entry point
            // checks this first.
            if (!LiveRoomImmersiveVideoSetting.enable()) return false
            val rootView = (fragmentHost as LivePlayFragment).U0 ?: return false
            val activity = ImmersiveLayoutHelper.getActivity(rootView)
            return ImmersiveLayoutHelper.isActivityRegistered(activity)
        }

    /** 重新计算并应用沉浸式状态 */
    fun applyImmersiveState() {
        if (!isImmersiveActive) return
        // A null decision leaves the current layout state as it was instead of forcing either
        // value.
        val state = computeImmersive() ?: return
        ImmersiveLayoutHelper.setImmersiveState(
            (fragmentHost as LivePlayFragment).U0, state
        )
    }

    /**
     * 计算是否应沉浸式；无法判断时返回 null
     */
    fun computeImmersive(): Boolean? {
        if (!isImmersiveActive) return null

        // 横屏上下文或横屏方向 → 非沉浸式
        val landscape = ViewUtils4.isLandscapeContext(fragmentHost.context)
                || ViewUtils4.isLandscapeOrientation((fragmentHost as LivePlayFragment).LLLIIII)
        // 互动中 → 非沉浸式
        val connecting = (fragmentHost as LivePlayFragment).LLLIIIIL
                || (fragmentHost as LivePlayFragment).H?.Rk0(IsInteractingData::class.java) == true

        // Any one of these three gives a firm false before layout mode or sizes are looked at.
        if (!immersiveEnabled || landscape || connecting) return false

        val avpc = (fragmentHost as LivePlayFragment).H
            ?.Rk0(AudienceVideoViewParams::class.java)

        // Only the NORMAL layout mode, or a missing H or missing layout params, can lead to
        // immersive. Any other layout mode falls through to the final false.
        if ((fragmentHost as LivePlayFragment).H == null || avpc == null || avpc.layoutMode == LayoutMode.NORMAL) {
            // 当前房间记录过方向标记 → 非沉浸式
            if (orientationRemembered && rememberedRoomId == (fragmentHost as LivePlayFragment).LLJILLL) return false
            // 预览值优先，其次是按视频尺寸算出的值
            previewImmersive?.let { return it }
            // previewImmersive fully shadows the override, so size callbacks have no effect while
            // a preview value is set for the room.
            immersiveOverride?.let { return it }
            val videoView = (fragmentHost as LivePlayFragment).LLLLLLZ
                ?: return false
            val parentView = videoView.parentView ?: return false
            // A missing video view or parent gives false, but a parent that is not a ViewGroup
            // gives null, meaning undecided.
            if (parentView !is ViewGroup) return null
            val point = computeVideoSize(parentView) ?: return null
            // 开启适配时，容器高宽比超过 2.0 则不沉浸
            return if (!LiveRoomImmersiveVideoSetting.enableAdapt())
                true
            else point.y.toDouble() / point.x <= 2.0
        }
        return false
    }

    /** 房间切换时刷新状态 */
    fun refreshRoomState() {
        val p1 = (fragmentHost as LivePlayFragment).p1 ?: return
        // 同一房间不需要重新刷新
        if (lastRoomId == p1.mRoomsData.roomId) return
        // lastRoomId starts at -1, so the first room seen normally gets a full refresh.
        lastRoomId = p1.mRoomsData.roomId
        previewImmersive = p1.mFeedCoverData.previewImmersive
        val isLandscape = ViewUtils4.isLandscapeOrientation(p1.mRoomsData.enterRoomOrientation)
        // The SEI branch counts as enabled when the channel value is absent or parses to null,
        // because the result is compared with true. Only a parsed value with either flag set
        // disables it.
        immersiveEnabled = if (isLandscape) false
        else if (p1.mStreamData.isMultiStreamMode && p1.mStreamData.isHorizontalStream) false
        else (fragmentHost as LivePlayFragment).H
            ?.Rk0(SeiCacheChannel::class.java)
            ?.let { SeiDataParser.parse(it) }?.let {
                it.LJIILL() || it.LJIILLIIL()
            } != true
        // 切换房间 → 重置尺寸相关状态
        immersiveOverride = null
        // orientationRemembered is not cleared here. The room-ID check in computeImmersive keeps
        // it from applying to a new room.
        videoWidth = 0
        videoHeight = 0
        resizing = false
    }

    /**
     * 计算视频容器尺寸，尺寸无效时按屏幕配置读取缓存
     */
    fun computeVideoSize(group: ViewGroup): Point? {
        val rootView = (fragmentHost as LivePlayFragment).U0 ?: return null
        val width = group.width
        var height = group.height
        // A container is used directly only when both sides are positive. Otherwise the method
        // falls back to the per-activity cache below.
        if (width > 0 && height > 0) {
            // 按高度适配时加上顶部 padding；否则 paddingTop 为 0 时减去状态栏高度
            if (LiveRoomImmersiveVideoSetting.adaptByHeight()) {
                height += rootView.paddingTop
            } else if (rootView.paddingTop == 0) {
                val statusBarHeight = ImmersiveLayoutHelper.computeStatusBarHeight(
                    ImmersiveLayoutHelper.getActivity(rootView), rootView)
                height -= statusBarHeight
            }
            // 缓存有效尺寸，以屏幕配置作为校验值
            if (height > 0) {
                val activity = ImmersiveLayoutHelper.getActivity(rootView)
                if (activity != null) {
                    val configuration = rootView.resources.configuration
                    // The check value packs the screen size in dp as width times 31 plus height.
                    // For 411 by 891 dp that is 411*31+891 = 13632, and a cached entry is reused
                    // only while the current configuration gives the same number.
                    ImmersiveLayoutHelper.activityHandlers[activity] =
                        ImmersiveHandler(width, height,
                            configuration.screenWidthDp * 31 + configuration.screenHeightDp)
                }
            }
            // The point is returned even when the status-bar subtraction leaves the height at zero
            // or below. In that case only the cache write is skipped.
            return Point(width, height)
        }
        // 无效尺寸，尝试从缓存恢复
        val activity = ImmersiveLayoutHelper.getActivity(rootView)
        if (activity != null) {
            val cached = ImmersiveLayoutHelper.activityHandlers[activity]
            if (cached != null) {
                val configuration = rootView.resources.configuration
                if (cached.configHash == configuration.screenWidthDp * 31 + configuration.screenHeightDp)
                    return Point(cached.width, cached.height)
                // 屏幕配置已变化，清除缓存
                ImmersiveLayoutHelper.activityHandlers.remove(activity)
            }
        }
        // Null means no size could be found, and both callers treat it as undecided.
        return null
    }

    /** 记录方向标记及当前房间 ID */
    fun rememberOrientation(landscape: Boolean) {
        if (!isImmersiveActive) return
        // The flag is stored with the current room ID, so computeImmersive honours it only while
        // the room is unchanged.
        orientationRemembered = landscape
        rememberedRoomId = (fragmentHost as LivePlayFragment).LLJILLL
    }

    /** 视频尺寸变化回调 */
    fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, resize: Boolean) {
        if (!isImmersiveActive) return

        // 存储最新的有效视频宽高
        if (videoWidth > 0 && videoHeight > 0) {
            this.videoWidth = videoWidth
            this.videoHeight = videoHeight
        }

        resizing = resize
        // A resize callback forces non-immersive even when the reported size is zero, and it
        // returns before the size is used.
        if (resizing) {
            immersiveOverride = false
            applyImmersiveState()
            return
        }

        if (videoWidth <= 0 || videoHeight <= 0) return

        val videoView = (fragmentHost as LivePlayFragment).LLLLLLZ ?: return

        // 视频未铺满（非 MATCH_PARENT × MATCH_PARENT）→ 非沉浸式
        val lp = videoView.layoutParams
        if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT || lp.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            immersiveOverride = false
            applyImmersiveState()
            return
        }

        // 未开启适配 → 沉浸式
        if (!LiveRoomImmersiveVideoSetting.enableAdapt()) {
            immersiveOverride = true
            applyImmersiveState()
            return
        }

        // 开启适配 → 按容器宽度缩放后的视频高度是否填满容器判定
        val parentView = videoView.parentView
        if (parentView is ViewGroup) {
            // Without a container size the override keeps its previous value and nothing is
            // applied.
            val point = computeVideoSize(parentView) ?: return
            // Integer arithmetic scales the video to the container width. For a 1080 by 2160
            // container and a 720 by 1600 video, 1080*1600/720 = 2400, which is at least 2160, so
            // the result is immersive. A 720 by 1280 video gives 1920, so the result is not
            // immersive.
            immersiveOverride = point.x * videoHeight / videoWidth >= point.y
            applyImmersiveState()
        }
    }
}
