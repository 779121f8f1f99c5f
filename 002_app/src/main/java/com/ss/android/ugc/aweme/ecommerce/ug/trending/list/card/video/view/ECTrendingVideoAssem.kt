/*
 * Shows one video card: bindData casts the model to AwemeHolder6, keeps it in cardData and fills
 * the cover, info, mute-icon and tracking views that onViewCreated looked up. Playback goes
 * through the player held by getViewModel(). play gives that player options, a request built from
 * cardData's aweme and a callback, while pause and onPause pause it and show the cover again.
 * onResume, pause and play each bind a state observer on the slot owner that resumes the player or
 * toggles the mute icon, based on the state's position versus this card's position and its playing
 * flag. onViewCreated must run before bindData, because every view field stays null until then and
 * each use of one is null-guarded.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.video.view

import android.view.View
import android.widget.FrameLayout
import app.ui.AssemUtils
import app.ui.AwemeHolder6
import app.ui.ECEventConstant
import app.ui.ImageLoader18
import app.ui.InfoView
import app.ui.LaneParamsReader
import app.ui.MuteIconView
import app.ui.ParamsResolver
import app.ui.PlayFlags
import app.ui.ResolverLogger
import app.ui.ReusedUISlotHelper
import app.ui.StringBuilderUtils
import app.ui.TrackInfoView
import app.ui.TrendingCardModel
import app.ui.TrendingOptSettings
import app.ui.TrendingPlayMonitor
import app.ui.TrendingPlayStats
import app.ui.VideoCardTrackHelper
import app.ui.VideoCardView
import app.ui.VideoLaneObserver
import app.ui.VideoPlayerCallback2
import app.ui.VideoPlayerOptions
import app.ui.VideoRequestBuilder
import app.ui.VideoViewCallback
import app.ui.ViewClickBinder
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.common.ECTrendingBaseReusedAssem
import online.lihon.tiktok.R

/**
 * 视频卡片组件 XML 版本
 */
class ECTrendingVideoAssem : ECTrendingBaseReusedAssem<TrendingCardModel>() {
    var videoView: VideoCardView? = null
    var infoView: InfoView? = null
    var coverImage: SmartImageView? = null
    var trackInfoView: TrackInfoView? = null
    var muteIconView: MuteIconView? = null
    private var coverContainer: FrameLayout? = null

    private var rootView: View? = null
    /**
     * Last bound item; pause and play read it, so calling them before any bindData skips the cover
     * refresh and the play request.
     */
    private var cardData: AwemeHolder6? = null

    override fun bindData(data: TrendingCardModel) {
        // Throws ClassCastException when the card model is not an AwemeHolder6.
        val videoData = data as AwemeHolder6
        cardData = videoData

        rootView?.let {
            // Posting delays the size adjustment until after layout, and cardData is read when the
            // post runs, so a rebind in between makes it use the newest item.
            HandlerHook.viewPost(it) { cardData?.let { card -> adjustFrameLayoutSize(card) } }
        }

        // A missing aweme or missing statistics shows a play count of 0.
        muteIconView?.setPlayCount(videoData.aweme?.statistics?.playCount ?: 0L, true)

        // 重置封面
        updateCover(videoData)

        videoData.aweme?.let {
            infoView?.bindInfo(
                desc = it.desc,
                nickName = it.author?.nickname,
                avatar = it.author?.avatarThumb,
                diggCount = it.statistics?.diggCount,
                inDigg = it.userDigg == 1,
            )
        }
        videoView?.let {
            ViewUtils.bindOnClick(it) {
                // The click opens the aweme captured by this bind; the next bind installs a new
                // listener with its own item.
                openAwemeView(videoData.aweme)
            }
        }
        trackInfoView?.sourceModule = getViewModel().requestParams?.sourceModule
        trackInfoView?.pageName = getViewModel().requestParams?.pageName
        trackInfoView?.bindTrack(
            videoData.position,
            videoData.aweme
        ) { data, eventName ->
            when (eventName) {
                ECEventConstant.showCard -> VideoCardTrackHelper.onShowCard(data, context)
                ECEventConstant.clickCard -> VideoCardTrackHelper.onClickCard(data)
            }
        }
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("bind position： ").append(ParamsResolver.resolve(this)))
        ResolverLogger.log("bindData")
    }

    private fun updateCover(videoData: AwemeHolder6) {
        // 0 is the value of View.VISIBLE; the cover is shown again before the new image loads, and
        // the URL is null when the cover's URL list is missing or empty.
        coverImage?.let { ViewUtils.updateVisibility(0, it) }
        coverImage?.let { imageView ->
            val request = ImageLoader18.load(videoData.aweme?.video?.cover?.urlList?.firstOrNull())
            request.context(context)
            request.tag("ec_trending_cover_image")
            imageView.display(request.build())
        }
        // The resize runs only when enableResize is exactly true; null counts as off.
        if (TrendingOptSettings.optSettings.value.enableResize == true) {
            coverContainer?.let {
                HandlerHook.viewPost(it) { adjustFrameLayoutSize(videoData) }
            }
        }
    }

    override fun onResume() {
        getViewModel().player.resume()
        muteIconView?.isMuteIconVisible = true
        // Example: if this card is at position 3 and the state reports 3, or reports nothing
        // playing, the player is resumed again; if it reports 5 while playing, the mute icon is
        // hidden.
        ReusedUISlotHelper.bindState(getSlotOwner(), TrendingPlayMonitor()) {
            if (it.state == this.position || !it.playing) {
                getViewModel().player.resume()
            } else {
                muteIconView?.isMuteIconVisible = false
            }
        }
    }

    override fun onPause() {
        // Unlike pause(), this leaves the mute icon as it was and registers no observer.
        coverImage?.let { ViewUtils.updateVisibility(0, it) }
        getViewModel().player.pause()
    }

    override fun getLayoutId(): Int {
        return R.layout.bv4
    }

    override fun onViewCreated(view: View) {
        rootView = view
        videoView = view.findViewById(R.id.guu)
        videoView?.owner = this
        infoView = view.findViewById(R.id.zs6)
        coverImage = view.findViewById(R.id.zs2)
        trackInfoView = view.findViewById(R.id.zsm)
        muteIconView = view.findViewById(R.id.zsv)
        coverContainer = view.findViewById(R.id.zsx)
        AssemUtils.bind(this@ECTrendingVideoAssem, null) {
        }
        LaneParamsReader.observe(getSlotOwner(), VideoLaneObserver(this))
        ViewClickBinder.bind(view, VideoViewCallback(this))
    }

    override fun pause() {
        getViewModel().player.pause()
        cardData?.let { updateCover(it) }
        muteIconView?.isMuteIconVisible = false
        // The observer resumes the player on any update that reports nothing playing, whatever its
        // position.
        ReusedUISlotHelper.bindState(getSlotOwner(), TrendingPlayStats()) {
            if (!it.playing) {
                getViewModel().player.resume()
            }
        }
    }

    override fun play() {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("video play： ").append(ParamsResolver.resolve(this)))
        ResolverLogger.log("ECTrendingVideoAssem")
        muteIconView?.isMuteIconVisible = true
        val playerOptions = VideoPlayerOptions(assem = this)
        val player = getViewModel().player.apply {
            setOptions(playerOptions)
        }
        cardData?.aweme?.let {
            // With no aweme the request is left unassigned, so only the options and the callback
            // change.
            player.request = VideoRequestBuilder.buildVideoRequest(
                it,
                isAutoPlay = PlayFlags.autoPlay,
                viewModel = getViewModel(),
            )
        }
        player.addCallback(VideoPlayerCallback2(this@ECTrendingVideoAssem))
        ReusedUISlotHelper.bindState(getSlotOwner(), TrendingPlayMonitor()) {
            // The icon is shown on every update and hidden only when the state matches this
            // position and is not playing, which is also the only case that resumes the player.
            muteIconView?.isMuteIconVisible = true
            if (it.state == this.position) {
                if (!it.playing) {
                    muteIconView?.isMuteIconVisible = false
                    getViewModel().player.resume()
                }
            }
        }
    }
}
