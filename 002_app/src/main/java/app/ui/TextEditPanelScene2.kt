package app.ui

import callbacks.CaptionCallback
import callbacks.CaptionCallback2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.bytedance.als.FeatureAlsLogicContainer

import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1

import online.lihon.tiktok.R

class TextEditPanelScene2(intentProvider: DiContainer) :
    BaseSceneFragment<PlayerState14, MaskPanelCallbacks>(intentProvider) {

    @JvmField var currentPanel: StickerView3<*>? = null
    @JvmField var currentFlags: StickerFlags<*>? = null
    @JvmField var featureLogic: CreativeComponent? = null
    @JvmField var anchorView: View? = null
    @JvmField var hasPendingChange = false
    @JvmField var pendingUpdateFlag = false
    @JvmField var dragHandleView: View? = null

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.c41, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentFlags?.let { callbacks().onFlagsRemoved(it) }
        currentPanel?.let { callbacks().onPanelRemoved(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        anchorView = view.findViewById(R.id.yvj)
        dragHandleView = view.findViewById(R.id.lf1)
        dragHandleView?.layoutParams?.height = sceneState().value.height
        dragHandleView?.setOnTouchListener(ConsumeTouchListener)

        // 设置内容区域圆角背景
        anchorView?.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.a1z
            topLeftRadius = DpConverter.toPx(10)
            bottomLeftRadius = DpConverter.toPx(10)
        }.build(view.context)

        anchorView?.let { ViewUtils.setViewAlpha(it, 0f) }

        AlsTracker.track(this, AFwS213S0000000_36_I1.`get$arr$`(318))
        ActivityResolver.resolve(this, null, false, AFwS213S0000000_36_I1.`get$arr$`(319), 3)

        ActivityHelper.register(
            this, "TextEditPanelScene",
            AwS570S0100000_36_I1(this, 649)
        )
        featureLogic = requireNotNull((ActivityHelper.getContainer(this) as FeatureAlsLogicContainer).LLJL)
            .resolve(null, CreativeComponent::class.java)

        // 订阅状态
        observeState(sceneState(), ZoomProp, Lifecycle.State.STARTED,
            AwS572S0100000_38_I1(this, 218))
        observeState(sceneState(), PositionProp, Lifecycle.State.STARTED,
            AwS572S0100000_38_I1(this, 219))
        observeState(sceneState(), RotationProp, Lifecycle.State.STARTED,
            AwS572S0100000_38_I1(this, 220))
        observeState(sceneState(), ScaleProp, Lifecycle.State.STARTED,
            AwS572S0100000_38_I1(this, 221))
        observeState(sceneState(), OpacityProp, Lifecycle.State.STARTED,
            AwS572S0100000_38_I1(this, 222))
        observeState(sceneState(), FeatherProp, Lifecycle.State.STARTED,
            AwS572S0100000_38_I1(this, 214))
        observeState(sceneState(), BlendProp, Lifecycle.State.STARTED,
            AwS572S0100000_38_I1(this, 215))
        bindSelector(sceneState(), FocusProp, AwS548S0100000_14_I1(this, 355))
        observeState(sceneState(), InvertProp, Lifecycle.State.STARTED,
            AwS572S0100000_38_I1(this, 216))

        featureLogic?.captionData?.observe(this, CaptionCallback(this, 206))
        featureLogic?.listener = CreativeListener(this)
        featureLogic?.subtitleData?.observe(this, CaptionCallback2(this, 6))

        bindSelector<PanelInfo?>(sceneState(), ConfirmProp,
            AwS572S0100000_38_I1(this, 217))
    }

    fun notifyVisibilityChanged(visible: Boolean) {
        pendingUpdateFlag = true
        callbacks().onFocusChanged(visible)
        featureLogic?.refresh()
    }

    fun updatePanel() {
        val maskData = sceneState().value.maskData
        val ctx = requireSceneContext()
        val panel: StickerView3<*>? = when (maskData) {
            is LinearMask -> currentPanel as? LinearItemView ?: LinearItemView(ctx, callbacks())
            is StickerTextInfo -> currentPanel as? StickerItemView ?: StickerItemView(ctx, callbacks())
            is TextMask -> currentPanel as? MirrorItemView ?: MirrorItemView(ctx, callbacks())
            is CrossMask -> currentPanel as? RectItemView ?: RectItemView(ctx, callbacks())
            is FrameMask -> currentPanel as? CircleItemView ?: CircleItemView(ctx, callbacks())
            else -> null
        }

        if (sceneState().value.lockedFlag != true) {
            panel?.setInSpace(isInSpaceRange())
        } else {
            panel?.setInSpace(sceneState().value.enabled)
        }

        if (panel is StickerItemView) {
            panel.inSpaceFlag = isInSpaceRange()
        }
        if (panel !== currentPanel) {
            currentPanel?.let { callbacks().onPanelRemoved(it) }
            panel?.let { callbacks().onPanelAdded(it) }
            currentPanel = panel
            panel?.dirty = false
        }
        val mask2 = sceneState().value.maskData
        val oldFlags = currentFlags
        val flags = when (mask2) {
            is LinearMask -> currentFlags as? MirrorFlags ?: MirrorFlags(callbacks(), editorContext())
            is StickerTextInfo -> currentFlags as? LinearFlags ?: LinearFlags(callbacks(), editorContext())
            is TextMask -> currentFlags as? TextFlags ?: TextFlags(callbacks(), editorContext())
            is CrossMask -> currentFlags as? CircleFlags ?: CircleFlags(callbacks(), editorContext())
            is FrameMask -> currentFlags as? RectFlags ?: RectFlags(callbacks(), editorContext())
            else -> currentFlags as? DefaultFlags ?: DefaultFlags(callbacks(), editorContext())
        }

        flags.inSpace = isInSpaceRange()

        if (flags !== oldFlags) {
            oldFlags?.let { callbacks().onFlagsRemoved(it) }
            callbacks().onFlagsAdded(flags)
            currentFlags = flags
        }
        currentPanel?.setMask(sceneState().value.maskData)
        val currentScale = currentPanel
        val baseData = currentScale?.getMask()?.getBaseData()
        baseData?.let {
            // 旋转角度转为非负值后显示
            val rotationAngle = (if (it.rotation < 0) {
                it.rotation % 360f + 360f
            } else {
                it.rotation % 360f
            }).toInt()
            currentScale.setTitle("${rotationAngle}°")
        }

        currentPanel?.applyTransform(
            sceneState().value.timeRange,
            editorContext()?.getSelectedSlot()?.scale,
            sceneState().value.posX,
            sceneState().value.posY
        )
        currentFlags?.maskData = sceneState().value.maskData

        currentFlags?.applyFlags(
            sceneState().value.timeRange,
            editorContext()?.getSelectedSlot()?.scale,
            sceneState().value.rotation,
            sceneState().value.posX,
            sceneState().value.posY
        )
    }

    fun isInSpaceRange(): Boolean {
        val timeRange = sceneState().value.timeRange
        return if (sceneState().value.lockedFlag == true) {
            false
        } else if (!sceneState().value.enabled) {
            false
        } else {
            !sceneState().value.clampToRange || timeRange == null ||
                    timeRange.start <= sceneState().value.playhead && sceneState().value.playhead <= timeRange.end
        }
    }
}
