/*
 * Fragment that shows a thumbnail track and a range slider sized to a canvas width, and binds
 * three timeline state slots once its view exists. When the feature flag is off, it creates an
 * empty FrameLayout and binds nothing. The canvas width comes from a lazy fallback when the width
 * mode flag is negative. Otherwise it is the screen width minus 32 dp, cached after first use.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R

class TimelineSlot : BaseFragment2<TimelineState2, TrackRendererHolder>() {

    private val screenFlag = FeatureFlags52.widthMode
    /**
     * The lazy fallback exists only when the width mode is negative, and getCanvasWidth makes the
     * same check before using !!.
     */
    private val fallbackWidth = if (screenFlag < 0)
        LazyFactory.create(AwS524S0100000_21_I1(this, 908))
    else null
    private var rangeSlider: ProgressIndicator3? = null
    private var thumbnailView: TrackView? = null

    private var cachedCanvasWidth: Float? = null

    companion object {
        private val THUMB_SIZE = DensityUtils.roundToInt(DimensionUtils.dpToPx(30))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This matches onCreateView: with the flag off the view is a bare FrameLayout, so there
        // are no slots to bind.
        if (!FeatureFlags16.isEnabled()) return

        val state = timelineState()
        val prop1 = TimelineSlotA
        val cb1 = AwS572S0100000_38_I1(this, 211)
        bindSlot(
            state = state,
            prop = prop1,
            stateCondition = Lifecycle.State.STARTED,
            deliveryMode = cb1
        )

        val state2 = timelineState()
        val prop2 = TimelineSlotB
        val cb2 = AwS572S0100000_38_I1(this, 212)
        bindSlot(
            state = state2,
            prop = prop2,
            stateCondition = Lifecycle.State.STARTED,
            deliveryMode = cb2
        )

        bindStatic(
            deliveryMode = timelineState(),
            factory = TimelineSlotC,
            getter = AwS572S0100000_38_I1(this, 213)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        if (!FeatureFlags16.isEnabled()) {
            return FrameLayout(requireSceneContext())
        }

        val rootView = ViewUtils.inflate(
            inflater,
            R.layout.c2l,
            container,
            false
        ) as ViewGroup

        thumbnailView = rootView.findViewById(R.id.zp4)
        rangeSlider = rootView.findViewById(R.id.zoz)

        val track = thumbnailView
        if (track != null) {
            track.setFrameFetcher(
                AwS586S0100000_21_I1(this, 163)
            )
            // Thumbnails are square at THUMB_SIZE, which is 30 dp rounded to whole pixels.
            track.setCanvasWidth(getCanvasWidth())
            track.setThumbWidth(THUMB_SIZE)
            track.setThumbHeight(THUMB_SIZE)
            track.setHalfDivideWidth(0f)
            track.setRound(DensityUtils.roundToInt(DimensionUtils.dpToPx(2)))
        }

        val slider = rangeSlider
        if (slider != null) {
            slider.setMinStartMargin(0)
            // The slider's start margin ranges from 0 up to the canvas width truncated to an int,
            // e.g. 1048.7 becomes 1048.
            slider.setMaxStartMargin(getCanvasWidth().toInt())
            slider.setOnProgressChangedListener(
                ProgressChangeListener(this)
            )
        }

        return rootView
    }

    fun getCanvasWidth(): Float {
        if (screenFlag < 0) {
            return fallbackWidth!!.getValue()
        }
        var value = cachedCanvasWidth
        if (value == null) {
            val activity = getActivity()
            val metrics = if (activity != null) ScreenUtils3.getScreenWidth(activity).toFloat() else 0f
            val padding = DensityUtils.roundToInt(DimensionUtils.dpToPx(32)).toFloat()
            // Example: a 1080 px screen with 32 dp as 96 px at density 3 gives 984. With no
            // activity the width is 0 and the result is -96, which is cached like any other value.
            value = metrics - padding
            cachedCanvasWidth = value
        }
        return value as Float
    }
}
