package app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS217S0000000_38_I1
import kotlin.jvm.internal.AFwS221S0000000_41_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import kotlin.math.max
import kotlin.math.min
import online.lihon.tiktok.R

/**
 * ChromaKeyScene：页面级场景。
 * 负责：场景生命周期、依赖解析、UI 刷新、用户交互、状态监听分发。
 */
class ChromaKeyScene : BaseFragment2<ChromaKeyState, ChromaKeyCallbacks>() {
    var panel: LinearLayout? = null
    var strengthSeekBar: ThumbSlider? = null
    var shadowSeekBar: ThumbSlider? = null
    var strengthValueView: TuxTextView? = null
    var shadowValueView: TuxTextView? = null
    var sceneParams: SceneParams? = null
    var bottomApi: BottomApi? = null

    init {
        setTheme(R.style.y1)
    }

    val configLazy = LazyFactory.create(AwS517S0100000_14_I1(this, 387))
    val bubbleContainerLazy = LazyFactory.create(AwS541S0100000_38_I1(this, 278))
    val bubbleLazy = LazyFactory.create(AwS541S0100000_38_I1(this, 279))
    val sceneLazy = LazyFactory.create(AwS541S0100000_38_I1(this, 280))
    val seekValueLazy = LazyFactory.create(AwS517S0100000_14_I1(this, 388))

    fun bindStrengthSeekBar(): ThumbSlider? {
        val root = requireView()
        val seekBar = strengthSeekBar ?: root.findViewById<ThumbSlider>(R.id.lhv).also {
            strengthSeekBar = it
        }
        seekBar?.apply {
            setVibrate(false)
            RtlUtils.setPadding(seekBar, DimenUtils.roundToPx(DpConverter.dpToPx(16)), null, DimenUtils.roundToPx(DpConverter.dpToPx(16)), null, false, 26)
            val progressDrawable = ProgressDrawable()
            progressDrawable.trackColor = AttrResolver.resolveColor(R.attr.a2a, getContext()) ?: Color.WHITE
            progressDrawable.progressColor = AttrResolver.resolveColor(R.attr.a0q, getContext()) ?: Color.BLACK
            progressDrawable.thumbColor = AttrResolver.resolveColor(R.attr.pe, getContext()) ?: Color.BLACK
            seekBar.progressDrawable = progressDrawable
            setEnableThumbAlign(true)
            val thumbWidth = DpConverter.dpToPx(20)
            val thumbHeight = DpConverter.dpToPx(24)
            seekBar.thumbWidth = thumbWidth
            seekBar.thumbHeight = thumbHeight
            val progressPercent = (flowState().value.strength * 100).toInt()
            seekBar.setProgress(progressPercent)
            getStrengthValueView()?.text = progressPercent.toString()
        }
        return seekBar
    }

    fun getStrengthValueView(): TuxTextView? {
        val root = requireView()
        return strengthValueView ?: root.findViewById<TuxTextView>(R.id.lhx).also {
            strengthValueView = it
        }
    }

    fun bindShadowSeekBar(): ThumbSlider? {
        val root = requireView()
        val seekBar = shadowSeekBar ?: root.findViewById<ThumbSlider>(R.id.w1p).also {
            shadowSeekBar = it
        }
        seekBar?.run {
            this.setVibrate(false)
            RtlUtils.setPadding(seekBar, DimenUtils.roundToPx(DpConverter.dpToPx(16)), null, DimenUtils.roundToPx(DpConverter.dpToPx(16)), null, false, 26)
            val progressDrawable = ProgressDrawable()
            progressDrawable.trackColor = AttrResolver.resolveColor(R.attr.a2a, getContext()) ?: Color.WHITE
            progressDrawable.progressColor = AttrResolver.resolveColor(R.attr.a0q, getContext()) ?: Color.BLACK
            progressDrawable.thumbColor = AttrResolver.resolveColor(R.attr.pe, getContext()) ?: Color.BLACK
            seekBar.progressDrawable = progressDrawable
            setEnableThumbAlign(true)
            val width = DpConverter.dpToPx(20)
            val height = DpConverter.dpToPx(24)
            seekBar.thumbWidth = width
            seekBar.thumbHeight = height
            val progressValue = (flowState().value.shadow * 100).toInt()
            seekBar.setProgress(progressValue)
            getShadowValueView()?.text = progressValue.toString()
        }
        return seekBar
    }

    fun getShadowValueView(): TuxTextView? {
        val view = requireView()
        return shadowValueView ?: view.findViewById<TuxTextView>(R.id.w1s).also {
            shadowValueView = it
        }
    }

    // 获取当前活动的气泡数值 View
    fun getSeekValueView(): TuxTextView? {
        return seekValueLazy.value as TuxTextView?
    }

    // 核心定位逻辑：计算气泡位置以跟随拖动块
    fun updateValueBubble(seekBar: SeekBar?) {
        val seekBar = seekBar ?: return
        val container = bubbleContainerLazy.value as View? ?: return
        val paddingStart = seekBar.paddingStart
        val paddingEnd = seekBar.paddingEnd
        val width = (seekBar.measuredWidth - paddingStart) - paddingEnd
        val customSlider = seekBar as? ThumbSlider ?: return
        val progress = customSlider.actualProgress
        getSeekValueView()?.text = progress.toString()
        val bubbleWidth = getSeekValueView()?.measuredWidth ?: 0
        var finalBubbleWidth = if (bubbleWidth == 0) {
            DimenUtils.roundToPx(DpConverter.dpToPx(53))
        } else {
            bubbleWidth
        }
        val bubbleHeight = getSeekValueView()?.measuredHeight ?: 0
        var finalBubbleHeight = if (bubbleHeight == 0) {
            DimenUtils.roundToPx(DpConverter.dpToPx(33))
        } else {
            bubbleHeight
        }
        val thumbX = customSlider.getX() + paddingStart + (width * customSlider.getScale()) - (finalBubbleWidth / 2.0)
        val parent = customSlider.getParent()
        if (parent !is ViewGroup) return
        val maxOffset = (parent.getWidth() - finalBubbleWidth) - DpConverter.dpToPx(5.5)
        var translateX = min(maxOffset, thumbX.toFloat())
        val minOffset = DpConverter.dpToPx(5.5)
        var finalTranslateX = max(minOffset, translateX)
        val view2 = getSeekValueView()
        if (view2 != null) {
            ViewUtils.translateX(view2, if (LayoutDirectionUtils.isRtl(requireSceneContext())) -finalTranslateX else finalTranslateX)
        }
        val view3 = getSeekValueView()
        if (view3 != null) {
            val translationY = parent.getTop() + container.paddingTop + ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + customSlider.top
            ViewUtils.translateY(view3, translationY.toFloat() - finalBubbleHeight - DimenUtils.roundToPx(DpConverter.dpToPx(2)))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AlsTracker.track(this, AFwS221S0000000_41_I1.`get$arr$`(69))
        ActivityResolver.register(this, "ChromaKeyScene", false, AFwS217S0000000_38_I1.`get$arr$`(64), 2)
        ActivityHelper.registerScene(this, "ChromaKeyScene", AwS568S0100000_34_I1(this, 247))
        val alsLogicService = (ActivityHelper.container(this) as FeatureAlsLogicContainer).LLJL
        if (alsLogicService != null) {
            bottomApi = alsLogicService.resolve<Any?, Any?>(null, BottomApi::class.java) as BottomApi?
        }
        bottomApi?.apply {
            setTitle("")
            val confirmIconId = R.raw.icon_tick
            val backIconId = R.raw.icon_arrow_counter_clockwise
            val minHeight = DimenUtils.roundToPx(DpConverter.dpToPx(24))
            val endPadding = DimenUtils.roundToPx(DpConverter.dpToPx(16))
            setConfig(BottomUIConfig(minHeight, endPadding, confirmIconId, backIconId))
        }
        bindStrengthSeekBar()?.let {
            ViewUtils.bindSeekListener(it, StrengthSeekListener(this))
        }
        bindShadowSeekBar()?.let {
            ViewUtils.bindSeekListener(it, ShadowSeekListener(this))
        }
        bottomApi?.setListener(BottomActionListener(this))
        observeFlow(flowState(), StrengthFlow, Lifecycle.State.STARTED, AwS548S0100000_14_I1(this, 349))
        observeFlow(flowState(), ShadowFlow, Lifecycle.State.STARTED, AwS548S0100000_14_I1(this, 350))
        observeFlow(flowState(), ChangeFlow, Lifecycle.State.STARTED, AwS548S0100000_14_I1(this, 351))
        observeFlow(flowState(), ShowFlow, Lifecycle.State.STARTED, AwS572S0100000_38_I1(this, 173))
        observeFlow(flowState(), ResetFlow, Lifecycle.State.STARTED, AwS572S0100000_38_I1(this, 179))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.c2d, container, false) as ViewGroup
    }
}
