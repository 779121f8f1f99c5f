package app.ui

import Y.ACListenerS70S0300000_24_I1
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import online.lihon.tiktok.R

class AspectDurationFragment : BaseFragment2<PlaylistState2, PlaylistViewModel>() {
    val sceneTitle = lazy(AwS527S0100000_24_I1(this, 1347))
    val sceneSubtitle = lazy(AwS527S0100000_24_I1(this, 1346))

    val ratioHeader = lazy(AwS527S0100000_24_I1(this, 1336))
    val ratioIcon = lazy(AwS527S0100000_24_I1(this, 1337))
    val ratioChooser = lazy(AwS527S0100000_24_I1(this, 1338))
    val ratioLabel = lazy(AwS527S0100000_24_I1(this, 1339))
    val ratioDivider = lazy(AwS527S0100000_24_I1(this, 1340))

    val durationHeader = lazy(AwS527S0100000_24_I1(this, 1341))
    val durationIcon = lazy(AwS527S0100000_24_I1(this, 1342))
    val durationChooser = lazy(AwS527S0100000_24_I1(this, 1343))
    val durationLabel = lazy(AwS527S0100000_24_I1(this, 1344))
    val durationDivider = lazy(AwS527S0100000_24_I1(this, 1345))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup = ViewCalls.inflate(inflater, R.layout.nx, container, false) as ViewGroup

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(mView, savedInstanceState)

        BaseFragment2.bindState(this, stateStore(), HeaderStateProp.INSTANCE, AwS558S0100000_24_I1(this, 775))

        subscribeState(stateStore(), SubtitleStateProp.INSTANCE,
            Lifecycle.State.STARTED,
            AwS558S0100000_24_I1(this, 776))

        subscribeState(stateStore(), RatioStateProp.INSTANCE,
            Lifecycle.State.STARTED,
            AwS558S0100000_24_I1(this, 777))

        subscribeState(stateStore(), DurationStateProp.INSTANCE,
            Lifecycle.State.STARTED,
            AwS558S0100000_24_I1(this, 778))

        BaseFragment2.bindState(this, stateStore(), ActionStateProp.INSTANCE, AwS558S0100000_24_I1(this, 774))

        val ratioHeaderView = ratioHeader.value as View?
        val ratioToggle = ratioDivider.value as View?
        val ratioIconView = ratioIcon.value as TuxIconView?
        val ratioControl = ratioChooser.value as SegmentedControl?
        val ratioLabelView = ratioLabel.value as TuxTextView?
        val ratioOptions = AFwS146S0000000_24_I1.`get$arr$`(716)
        val onRatioSelected = AwS558S0100000_24_I1(this, 772)
        @Suppress("UNCHECKED_CAST")
        val ratioItems = ratioOptions.invoke() as List<SegmentItem>
        if (ratioItems.isEmpty()) {
            if (ratioHeaderView != null) {
                ViewCalls.setVisibility(View.GONE, ratioHeaderView)
            }
            if (ratioToggle != null) {
                ViewCalls.setVisibility(View.GONE, ratioToggle)
            }
        } else {
            if (ratioToggle != null) {
                ViewCalls.setOnClickListener(
                    ACListenerS70S0300000_24_I1(ratioControl, ratioLabelView, ratioIconView, 8),
                    ratioToggle
                )
            }

            // Largest text size (in sp) at which the longest subtitle still fits into one segment
            val textSize: Float? = run {
                if (ratioItems.isEmpty()) return@run null
                val longestTitle = ratioItems
                    .map { it.subtitle }
                    .filterNotNull()
                    .maxByOrNull { it.length }
                    ?: return@run null
                val textPaint = IconTypeface().apply {
                    setFontType(41)
                }
                val iconMargin = NumberUtils.roundToInt(DpConverter.dp2px(28))
                val sideMargin = NumberUtils.roundToInt(DpConverter.dp2px(28))
                val maxWidth = (ScreenUtils5.getScreenWidth() - iconMargin) / ratioItems.size - sideMargin
                var size = DpConverter.dp2px(15)
                while (size > 0.0f) {
                    textPaint.textSize = size
                    if (textPaint.measureText(longestTitle) <= maxWidth) {
                        return@run size / DimensionUtils3.getDensity()
                    }
                    size -= DpConverter.dp2px(1)
                }
                null
            }

            ratioControl?.apply {
                size = SegmentSize.SMALL
                widthRule = SegmentWidthRule.FIXEDWIDTH
                variant = SegmentVariant.RECTANGLE
                material = SegmentMaterial.THICK

                ratioItems.forEach {
                    addItem(
                        SegmentItem(
                            it.title,
                            it.subtitle,
                            it.icon,
                            it.secondaryIcon,
                            it.enabled,
                            textSize
                        )
                    )
                }

                if (ratioItems.isNotEmpty()) {
                    selectedAt = 0
                    onRatioSelected.invoke(0)
                }

                onSelectedChangeListener = AspectRatioChangeListener(onRatioSelected, this@AspectDurationFragment)
            }
        }

        val hostContext: Context? = sceneContext
        if (hostContext != null) {
            val durationHeaderView = durationHeader.value as View?
            val durationToggle = durationDivider.value as View?
            val durationIconView = durationIcon.value as TuxIconView?
            val durationControl = durationChooser.value as TabBar?
            val durationLabelView = durationLabel.value as TuxTextView?
            val durationOptions = AwS527S0100000_24_I1(hostContext, 1348)
            val onDurationSelected = AwS558S0100000_24_I1(this, 773)
            @Suppress("UNCHECKED_CAST")
            val durations = durationOptions.invoke() as List<DurationTab>
            if (durations.isEmpty()) {
                if (durationHeaderView != null) {
                    ViewCalls.setVisibility(View.GONE, durationHeaderView)
                }
                if (durationToggle != null) {
                    ViewCalls.setVisibility(View.GONE, durationToggle)
                }
            } else {
                if (durations.size == 1) {
                    durationToggle?.isEnabled = false
                    if (durationControl != null) {
                        durationControl.isEnabled = false
                        ViewCalls.applyVisibility(durationControl, View.GONE)
                    }
                    if (durationLabelView != null) {
                        ViewCalls.setVisibility(View.VISIBLE, durationLabelView)
                    }
                    if (durationIconView != null) {
                        ViewCalls.changeVisibility(durationIconView, View.GONE)
                        durationIconView.iconRes = R.raw.icon_chevron_down_thin
                    }
                } else if (durationToggle != null) {
                    ViewCalls.setOnClickListener(
                        ACListenerS70S0300000_24_I1(durationControl, durationLabelView, durationIconView, 9),
                        durationToggle
                    )
                }

                durationControl?.apply {
                    size = TabSize.SMALL
                    widthRule = TabWidthRule.FixedWidth
                    variant = TabVariant.RECTANGLE
                    material = TabMaterial.THICK

                    durations.forEach {
                        addTab(it)
                    }

                    if (DurationExperiment.isEnabled()) {
                        val suggestedText = context.getString(
                            R.string.cbt,
                            (DurationDefaults.defaultValue.value as Number).toInt().toString()
                        )
                        durations.forEachIndexed { index, it ->
                            if (it.label == suggestedText) {
                                selectedAt = index
                                onDurationSelected.invoke(index)
                            }
                        }
                    } else {
                        if (durations.isNotEmpty()) {
                            selectedAt = 0
                            onDurationSelected.invoke(0)
                        }
                    }

                    onSelectedChangeListener = DurationChangeListener(onDurationSelected, this@AspectDurationFragment)
                }
            }
        }
    }
}
