/*
 * Shows a strip of video frames for the clip's slots in a floating scene and moves its cursor
 * during playback. onActivityCreated finds the frame track, binds the sorted slots to the frame
 * cache data, and derives scale and frame count from the total duration and the screen width. It
 * then subscribes to the model holder and the player's playback data. onChanged turns playback
 * timestamps in microseconds into a progress value, and onDestroyView removes the playback
 * observer.
 */
package app.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.ss.ugc.android.editor.track.viewmodels.FrameCacheViewModel
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

class VideoFrameCachePresenter(
    container: DiContainer
) : BaseSceneFragment<FloatState, ClipCallbacks>(container), Observer<Any> {

    /**
     * Manual cache for the layout width, used when lazyMode is not negative; lazyMaxWidth fills
     * the same role otherwise.
     */
    private var cachedMaxWidth: Float? = null
    private var frameTrack: FrameSelectHolder? = null
    private val lazyMode = FeatureFlags52.enabled
    /**
     * These sizes are computed once at construction from the app context, not from the activity.
     */
    private val screenWidth = ScreenUtilsCompat.getScreenWidth(AppContextSource.current())
    private val edgeMargin = ScreenUtilsCompat.dpToPx(16f)
    private val frameWidth = ScreenUtilsCompat.dpToPx(34f)

    /**
     * The activity's screen width minus 28 dp; with no activity attached this becomes 0 minus 28
     * dp, which is a negative width.
     */
    private val lazyMaxWidth: Lazy<Float>? = if (lazyMode < 0) lazy {
        val activity = getActivity()
        val screenWidth2: Number = if (activity != null) DisplayUtils.getScreenWidth(activity) else 0
        screenWidth2.toFloat() - DimenUtils.dpToPx(DpConverter.dp(28))
    } else null

    /**
     * Negative timestamps and updates while the player is stopped are ignored. Example: 3,000,000
     * µs at speed 2 becomes 3000 ms / 2 = 1500 as progress; a speed of 0 or less, or no player on
     * the second lookup, sets progress to 0.
     */
    override fun onChanged(value: Any) {
        val changeTimestamp = (value as Number).toLong()
        if (changeTimestamp < 0L) return
        val engine = getEditor() ?: return
        val player = engine.getPlayer() ?: return
        if (!player.isPlaying()) return

        val timestamp = TimeUnit.MICROSECONDS.toMillis(changeTimestamp)
        val player2 = getEditor()?.getPlayer()
        if (player2 != null) {
            val speed = player2.getSpeed()
            if (speed > 0f) {
                val position = timestamp / speed
                frameTrack?.setProgress(position)
                return
            }
        }
        frameTrack?.setProgress(0f)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The track is taken from the inflated layout and made inactive before any binding.
        frameTrack = mView.findViewById(R.id.zp3)
        frameTrack?.setActive(false)

        val frameCacheViewModel = ViewModelStore2.get(FrameCacheViewModel::class.java) as FrameCacheViewModel?
        if (frameCacheViewModel != null) {
            frameTrack?.let { videoFrameTrack ->
                videoFrameTrack.getVideoFrameTrack()?.let { mto ->
                    PaddingUtils.setPadding(mto.trackView, 0, 0, 0, 0)
                    mto.scrollState.offset = 0
                    mto.setEnableScroll(false)

                    // With no track provider result, this leaves only the let block, so slots,
                    // scale and layout rect stay unset; the subscriptions below still run.
                    val audioSegment = getClipCallbacks().trackProvider() ?: return@let

                    mto.bindSlots(audioSegment.getSortedSlots(), frameCacheViewModel.p53())

                    var totalDuration = 0L
                    for (node in audioSegment.getSortedSlots()) {
                        totalDuration += node.getDuration()
                    }

                    // Example: if trackWidth is 984 px and durationToScale returns 10,000, scale
                    // is 0.0984; a frame width of 102 px then gives 102 / 0.0984 / 1000 ≈ 1.04, so
                    // the frame count is (int)(20 × 1.04) = 20.
                    val trackWidth = screenWidth - edgeMargin * 2
                    // The sorted slot list must not be empty here, because element 0 is read.
                    val firstSlot = audioSegment.getSortedSlots()[0]
                    val scale = trackWidth.toFloat() / SlotUtils.durationToScale(totalDuration)
                    val seconds = frameWidth / scale / 1000f

                    mto.setFrameCount((20 * seconds).toInt())
                    mto.setVideoFrameWidth(frameWidth)
                    mto.setVideoFrameScale(scale)

                    val wrapped = Rect()
                    val layoutWidth: Float
                    if (lazyMode < 0) {
                        layoutWidth = lazyMaxWidth!!.value
                    } else {
                        var cached = cachedMaxWidth
                        if (cached == null) {
                            val activity = getActivity()
                            val screenWidth2: Number =
                                if (activity != null) DisplayUtils.getScreenWidth(activity) else 0
                            cached = screenWidth2.toFloat() - DimenUtils.dpToPx(DpConverter.dp(28))
                            cachedMaxWidth = cached
                        }
                        layoutWidth = cached
                    }
                    // The width is truncated from the float layout width, and the height is the
                    // strip's current measured height.
                    wrapped.set(0, 0, layoutWidth.toInt(), mto.getMeasuredHeight())
                    mto.setPreInitRect(wrapped)

                    // reset comes before setRange and refresh. The range starts at the first
                    // slot's start time and spans the summed duration.
                    frameTrack?.let { track ->
                        track.reset()
                        track.setRange(firstSlot.getStartTime(), totalDuration)
                        track.refresh()
                    }

                    // Forces a new layout and redraw so that the frame settings above take effect.
                    mto.frameView?.requestLayout()
                    mto.frameView?.invalidate()
                }
            }
        }

        // Progress is also pushed from the model holder's default key, but only while the
        // lifecycle is at least STARTED.
        subscribe(
            getModelHolder(),
            ModelKey.DEFAULT,
            Lifecycle.State.STARTED
        ) { _, value ->
            frameTrack?.setProgress(value)
        }

        // Registers this presenter as observer, so playback data reaches onChanged; onDestroyView
        // removes it again.
        getEditor()?.let { editorLister ->
            editorLister.getPlayer()?.let { playerLister ->
                playerLister.getPlaybackData()?.let { playbackData ->
                    playbackData.observe(LifecycleProvider.owner(), this)
                }
            }
        }

        frameTrack?.let { videoFrameTrack ->
            videoFrameTrack.setVideoCursorTouchListener(VideoCursorTouchListener(this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // The theme is set before inflation so the inflated layout picks up that style.
        setTheme(R.style.y1)
        return ViewUtils.inflate(inflater, R.layout.c6q, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getEditor()?.let { editorInterface5 ->
            editorInterface5.getPlayer()?.let { playerInterface ->
                playerInterface.getPlaybackData()?.removeObserver(this)
            }
        }
    }
}
