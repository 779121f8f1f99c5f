package com.ss.android.ugc.aweme.tako.otherpage.video

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.screenshot.IScreenshotService
import java.util.Locale
import app.ui.ActionButton
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AttrResolver
import app.ui.BackStackGuard
import app.ui.EventReporter
import app.ui.FeatureFlags
import app.ui.LayoutAnimConfig
import app.ui.LazyFactory
import app.ui.LoadingView
import app.ui.NavIconAction
import app.ui.ScreenshotCallback
import app.ui.SeekBarListener
import app.ui.VideoData
import app.ui.VideoPlayerView
import app.ui.ViewUtils
import app.ui.ViewVisibility
import Y.ACListenerS60S0300000_13_I1
import Y.ACListenerS95S0200000_13_I1
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AFwS175S0000000_14_I1
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import online.lihon.tiktok.R

class TakoVideoPlayerFragment : BaseFragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLDHELIOS0jKSIpZzk6LCAjZxsyIyoaICs2JxUgKDY2OgM+KCg+LSs4"

        @JvmStatic
        fun formatTime(timeMs: Int): String {
            if (timeMs <= 0) {
                return "00:00"
            }
            val totalSeconds = timeMs / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    @JvmField
    val featureFlag = FeatureFlags.flag

    @JvmField
    val screenshotServiceLazy =
        if (featureFlag < 0) LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(331)) else null

    fun getScreenshotService(): IScreenshotService? {
        if (featureFlag < 0) {
            return screenshotServiceLazy!!.value as IScreenshotService?
        }
        return screenshotService ?: run {
            val service = ServiceManager.get().getService(IScreenshotService::class.java).also {
                screenshotService = it
            }
            service
        }
    }

    @JvmField
    var screenshotService: IScreenshotService? = null

    @JvmField
    var startTimeMillis: Long? = null

    @JvmField
    var videoData: VideoData? = null

    @JvmField
    var videoPlayerView: VideoPlayerView? = null

    @JvmField
    var topOverlayContainer: FrameLayout? = null

    @JvmField
    var bottomControlsContainer: LinearLayout? = null

    @JvmField
    var progressBar: SeekBar? = null

    @JvmField
    var progressFrame: FrameLayout? = null

    @JvmField
    var progressContainer: LinearLayout? = null

    @JvmField
    var currentTimeView: TuxTextView? = null

    @JvmField
    var durationView: TuxTextView? = null

    @JvmField
    var bottomPanelView: LoadingView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTimeMillis = System.currentTimeMillis()
        applyPageConfig(AFwS207S0000000_33_I1.`get$arr$`(360))
        videoData = arguments?.getSerializable("video_data") as? VideoData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fvt, container, false).also { rootView ->
            runCatching {
                if (rootView != null) {
                    ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                    ViewTreeViewModelStoreOwner.set(rootView, this@TakoVideoPlayerFragment)
                    rootView.setTag(R.id.view_tree_saved_state_registry_owner, this@TakoVideoPlayerFragment)
                    ActivityBinder.bind(activity as? ActivityHost)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayerView?.release()
    }

    override fun onPause() {
        super.onPause()
        getScreenshotService()?.unregister(null)
    }

    override fun onResume() {
        super.onResume()
        val params = videoData?.params ?: return
        getScreenshotService()?.register(videoData?.msgId.orEmpty(), ScreenshotCallback(params, this))
    }

    override fun onStart() {
        super.onStart()
        videoPlayerView?.takeIf { it.shouldResume() }?.resume()
    }

    override fun onStop() {
        super.onStop()
        if (videoPlayerView?.isPlaying() == true) {
            videoPlayerView?.let { playerView ->
                playerView.playIcon?.let { ViewUtils.setVisibility(it, 0) }
                playerView.player?.pause()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup views
        bottomPanelView = view.findViewById<LoadingView>(R.id.ybi)
        view.findViewById<TuxNavBar>(R.id.prm).apply {
            val windowBgColor = context?.let {
                AttrResolver.resolveColor(R.attr.v1, it)
            } ?: 0
            setNavBackground(windowBgColor)
            setNavOverlapped(false)
            val navIcon = if (BackStackGuard.isEnabled()) R.raw.icon_x_mark else R.raw.icon_chevron_left_ltr
            setStartAction(NavIconAction().apply {
                applyDefaults()
                iconRes = navIcon
                setOnClick(AwS517S0100000_14_I1(this@TakoVideoPlayerFragment, 330))
            })
        }
        topOverlayContainer = view.findViewById<FrameLayout>(R.id.f84).also { container ->
            if (BackStackGuard.isEnabled()) {
                container?.background =
                    GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            0x00000000.toInt(),
                            0x03000000.toInt(),
                            0x05000000.toInt(),
                            0x07000000.toInt(),
                            0x0D000000.toInt(),
                            0x14000000.toInt(),
                            0x1A000000.toInt(),
                            0x23000000.toInt(),
                            0x33000000.toInt(),
                        )
                    ).apply {
                        if (Build.VERSION.SDK_INT >= 29) {
                            setColors(
                                intArrayOf(
                                    0x00000000.toInt(),
                                    0x03000000.toInt(),
                                    0x05000000.toInt(),
                                    0x07000000.toInt(),
                                    0x0D000000.toInt(),
                                    0x14000000.toInt(),
                                    0x1A000000.toInt(),
                                    0x23000000.toInt(),
                                    0x33000000.toInt()
                                ),
                                floatArrayOf(
                                    0.0f,
                                    0.1144f,
                                    0.2316f,
                                    0.3098f,
                                    0.4270f,
                                    0.5442f,
                                    0.6810f,
                                    0.8254f,
                                    0.974f
                                )
                            )
                        }
                    }
            }
        }
        bottomControlsContainer = view.findViewById<LinearLayout>(R.id.f85).apply {
            ViewUtils.setLayoutAnim(this, LayoutAnimConfig.DEFAULT)
        }
        videoPlayerView = view.findViewById<VideoPlayerView>(R.id.ov0).apply {
            setPlayResultCallback(AwS567S0100000_33_I1(this@TakoVideoPlayerFragment, 317))
            this@TakoVideoPlayerFragment.videoData?.let { setData(it) }
            setProgressListener(AwS567S0100000_33_I1(this@TakoVideoPlayerFragment, 318))
        }
        progressContainer = view.findViewById<LinearLayout>(R.id.got)
        currentTimeView = view.findViewById<TuxTextView>(R.id.fmv)
        durationView = view.findViewById<TuxTextView>(R.id.zni)
        progressFrame = view.findViewById<FrameLayout>(R.id.i13)
        progressBar = view.findViewById<SeekBar>(R.id.vn_).apply {
            ViewUtils.setOnSeekBarChangeListener(this, SeekBarListener(this@TakoVideoPlayerFragment, this))
        }
        view.findViewById<ActionButton>(R.id.v2n)?.apply {
            configure(AwS548S0100000_14_I1(this, 301))
            ViewUtils.setOnClickListener(this, ACListenerS95S0200000_13_I1(this, this@TakoVideoPlayerFragment, 1))
        }
        view.findViewById<ActionButton>(R.id.sj9).apply {
            configure(AFwS175S0000000_14_I1.`get$arr$`(110))
            ViewUtils.setOnClickListener(this, ACListenerS60S0300000_13_I1(this, this@TakoVideoPlayerFragment, view, 2))
        }

        EventReporter.report(20, EventReporter.INSTANCE, "video_generation", null, videoData?.msgId, videoData?.params)
    }

    fun toggleBottomPanel(visible: Boolean) {
        when {
            visible -> {
                bottomPanelView?.apply {
                    ViewVisibility.show(this)
                }
                bottomPanelView?.startLoading()
            }
            else -> {
                bottomPanelView?.stopLoading()
                bottomPanelView?.apply {
                    ViewVisibility.hide(this)
                }
            }
        }
    }

}
