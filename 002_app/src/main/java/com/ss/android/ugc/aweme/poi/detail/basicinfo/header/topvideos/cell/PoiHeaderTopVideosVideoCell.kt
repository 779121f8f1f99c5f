/*
 * Shows one video card in the header's top-videos row and plays it inline when asked to through
 * PlayableCell. onCreateItemView inflates the card and, only when FeatureFlags138 is off, wraps
 * the video view in a PoiUgcVideoPlaybackController, and every later playback call is skipped
 * while that controller is null. Each bind stores the Aweme, sizes the video view to cover the
 * cell and shows the play icon. play() then hands that Aweme's video and clip bounds to the
 * controller and hides the icon, while stop(), detach and destroy pause or release it and restore
 * the cover and icon.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.cell

import android.view.View
import android.view.ViewGroup
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags138
import app.ui.LayoutParamsHelper
import app.ui.PlayableCell
import app.ui.PoiUgcVideoPlaybackController
import app.ui.PoiVideoView
import app.ui.StringBuilderUtils
import app.ui.TimeUtils
import app.ui.TopVideosCellData
import app.ui.TuxIconParams
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R

/**
 * Video card cell for the POI detail header's top videos.
 *
 * Layout contains:
 * - [videoView]: Video player
 * - [avatarView]: Cover image
 * - [playIconView]: Play icon, hidden while playing
 */
class PoiHeaderTopVideosVideoCell : BasePoiHeaderTopVideosCardCell(), PlayableCell {

    /**
     * Looked up once in onCreateItemView; while it is null, updateVideoSize skips resizing and no
     * controller is created.
     */
    var videoView: PoiVideoView? = null
    /**
     * Null while the flag is on or after onDestroy, and then isPlaying reports false and play,
     * stop and destroy skip the player.
     */
    var playerController: PoiUgcVideoPlaybackController? = null
    /**
     * The most recently bound Aweme; play and updateVideoSize read it, so a bind must come before
     * either.
     */
    var aweme: Aweme? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.e7r, parent, false)

        // Runs on the freshly inflated view before the player view is looked up.
        init(view)

        // Initialize video player
        videoView = view.findViewById(R.id.yz3)
        videoView?.let { videoView ->
          // The player is only created here when the flag is off
          if (!FeatureFlags138.isEnabled()) {
            // All four callbacks capture this cell and differ only in their integer argument.
            playerController = PoiUgcVideoPlaybackController(
              videoView = videoView,
              hideCover = AwS528S0100000_25_I1(this, 1996),
              showCover = AwS528S0100000_25_I1(this, 1997),
              onStart = AwS528S0100000_25_I1(this, 1998),
              onComplete = AwS528S0100000_25_I1(this, 1999),
            )
          }
        }

        return view
    }

    override fun onBindItemView(item: TopVideosCellData) {
        super.onBindItemView(item)

        // Every full bind starts with the cover shown, so a recycled cell shows its cover again
        // even if an earlier playback hid it.
        avatarView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("onBind: aid=")
                .append(item.item.aweme?.aid)
                .append(", cover=")
                .append(visibilityName)
                .append(", hasVideo=")
                .append(item.item.aweme?.video != null)
        )

        // Nothing is stored or resized when the item has no Aweme or its Aweme has no video.
        item.item.aweme?.let {
            if (it.video != null) {
                aweme = item.item.aweme

                updateVideoSize(item.cellWidth, item.cellHeight)

                showPlayIcon()
            }
        }
    }

    override fun onBindItemView(item: TopVideosCellData, payloads: MutableList<Any>?) {
        super.onBindItemView(item, payloads)

        // Only the last payload is checked, and any other payload leaves the cell as the base
        // class's bind left it.
        if (payloads?.lastOrNull() == "aweme_change_payload") {
            // Unlike the full bind, this path does not check for a video first, and
            // updateVideoSize then returns early if the video is missing.
            item.item.aweme?.let { aweme ->
                this.aweme = aweme

                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                        .append("onBind(payload): aid=")
                        .append(item.item.aweme?.aid)
                        .append(", cover=")
                        .append(visibilityName)
                )

                updateVideoSize(item.cellWidth, item.cellHeight)

                showPlayIcon()
            }
        }
    }

    /**
     * Used only in log lines, it gives "null" when avatarView is absent or has any other
     * visibility value.
     */
    val visibilityName: String
            get() = when(avatarView?.visibility) {
                View.VISIBLE -> "VISIBLE"
                View.GONE -> "GONE"
                View.INVISIBLE -> "INVISIBLE"
                else -> "null"
            }

    /**
     * Resizes the video view so that it fills the cell while keeping the video's aspect ratio.
     * - If the video is relatively wider, height is the container height and width grows
     * - Otherwise width is the container width and height grows
     *
     * Only updates layout params if the size actually changed.
     *
     * @param containerWidth cell width
     * @param containerHeight cell height
     */
    fun updateVideoSize(containerWidth: Int, containerHeight: Int) {
        // With no bound video, or with any video or cell dimension of zero or less, the current
        // size is kept, which also avoids dividing by zero below.
        val awemeValue = aweme ?: return
        val video = awemeValue.video ?: return

        if (video.width <= 0 || video.height <= 0 ||
            containerWidth <= 0 || containerHeight <= 0) return

        val videoW = video.width.toFloat()
        val videoH = video.height.toFloat()
        val containerW = containerWidth.toFloat()
        val containerH = containerHeight.toFloat()

        var targetW = containerWidth
        var targetH = containerHeight

        // The smaller ratio picks the side that matches the cell exactly, so the other side
        // overflows and the video covers the cell. For example, a 1920x1080 video in a 300x400
        // cell gives 1080/400 = 2.7 < 1920/300 = 6.4, so the height stays 400 and the width is
        // derived from 1920*400/1080 ≈ 711. A 1080x1920 video gives 4.8 against 3.6, so the width
        // stays 300 and the height is derived from 300/1080*1920 ≈ 533.
        if (videoH / containerH < videoW / containerW) {
            // Video is wider, keep container height and scale width
            targetW = DimenUtils.toPx(videoW * (containerH / videoH))
        } else {
            // Video is taller, keep container width and scale height
            targetH = DimenUtils.toPx(containerW / videoW * videoH)
        }

        // No write happens when the view or its params are missing, or when both sizes already
        // match.
        videoView?.layoutParams?.let { lp ->
            if (lp.width != targetW || lp.height != targetH) {
                lp.width = targetW
                lp.height = targetH
                videoView?.let { view ->
                    LayoutParamsHelper.beforeSetLayoutParams(view)
                    // Assigning the params back to the view, after the helper call, is what makes
                    // the view lay out again with the new size.
                    view.layoutParams = lp
                }
            }
        }
    }

    fun showPlayIcon() {
        // Returns without touching the icon when the cell has no context.
        val context = context ?: return

        // Builds a 16dp square filled play glyph, tinted from a theme attribute, on every bind.
        val params = TuxIconParams().apply {
            width = DimenUtils.toPx(DpConverter.dp(16))
            height = DimenUtils.toPx(DpConverter.dp(16))
            iconRes = R.raw.icon_play_fill
            colorAttr = R.attr.a00
        }

        val drawable = params.build(context)
        playIconView?.setImageDrawable(drawable)
        playIconView?.let { ViewUtils.setViewVisibility(it, View.VISIBLE) }
    }

    // ============ PlayableCell Interface Implementation ============

    override fun isPlaying(): Boolean {
        return playerController?.playing ?: false
    }

    override fun play() {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("play(): cover=")
                .append(visibilityName)
                .append(", aid=")
                .append(aweme?.aid)
                .append(", isPlaying=")
                .append(playerController?.playing)
        )

        // The clip's start and end come from the Aweme's POI config in milliseconds and are
        // converted to seconds, and a null anywhere in that chain is passed on to
        // TimeUtils.toSeconds.
        playerController?.setSource(
            video = aweme?.video,
            startTimeSeconds = TimeUtils.toSeconds(aweme?.poiDataStruct?.poiAwemeConfig?.startMs),
            endTimeSeconds = TimeUtils.toSeconds(aweme?.poiDataStruct?.poiAwemeConfig?.endMs)
        )

        // Hide the play icon
        playIconView?.let { ViewUtils.setViewVisibility(it, View.GONE) }
    }

    override fun stop() {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("stop(): cover=")
                .append(visibilityName)
                .append(", aid=")
                .append(aweme?.aid)
                .append(", isPlaying=")
                .append(playerController?.playing)
        )

        // Pauses rather than releases, so the same controller can play again on the next play
        // call.
        playerController?.pause()

        // Ensure cover and play icon are restored
        avatarView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        playIconView?.let { ViewUtils.setViewVisibility(it, View.VISIBLE) }
    }

    // ============ Lifecycle Methods ============

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("onViewAttachedToWindow: cover=")
                .append(visibilityName)
                .append(", aid=")
                .append(aweme?.aid)
        )
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("onViewDetachedFromWindow: cover=")
                .append(visibilityName)
                .append(" -> VISIBLE, aid=")
                .append(aweme?.aid)
        )
        // Stopping on detach pauses a card that has scrolled off screen, and the cover is then set
        // visible once more.
        stop()
        avatarView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("onDestroy: cover=")
                .append(visibilityName)
                .append(" -> VISIBLE, aid=")
                .append(aweme?.aid)
        )
        avatarView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        // After release the field is nulled, so later isPlaying, play and stop calls skip the
        // player.
        playerController?.release()
        playerController = null
    }
}
