/*
 * Decides whether a foreground 2D sticker fills the editing canvas, and exposes the sticker
 * frame's UI state as flows. isFullScreenSticker groups Foreground2D features with the action
 * names that reference them in animation groups. Only features with no actions or a single
 * start/stop action are tested. Each material must cover more than 90% of the canvas area, be
 * rotated at most 10 degrees after normalization, and pass an opacity check taken from a float
 * property or from sampled bitmap alpha. The first material that passes adds a full-screen target
 * and ends the search; otherwise the target is cleared. updateCanvasSize must run first, since the
 * canvas starts at 0x0.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.util.Size

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.ies.effectcreator.swig.FeatureType
import com.bytedance.ies.effectcreator.swig.UIAnnotationUIType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max

class StickerFrameImpl : StickerFrame {
    private var customListener: LiquifyStateProvider? = null
    /**
     * The getter is evaluated on each access, so defaultListener being declared further down is
     * already initialized by then.
     */
    override val listener: LiquifyStateProvider
        get() = customListener ?: defaultListener
    private val scope: CoroutineScope = CoroutineScope(AppDispatchers.coroutineDispatcher() + SupervisorJob())
    private var gestureEnabled = true
    private val operationsFlow = MutableStateFlow(
        listOf(
            ActionType.Delete,
            ActionType.Edit,
            ActionType.Mirror,
            ActionType.Drag
        )
    )

    /**
     * These have no replay or buffer, so emit suspends until every current collector receives the
     * event, and an event emitted with no collectors is dropped.
     */
    private val gestureEvents = MutableSharedFlow<GestureEvent>()
    private val transformEvents = MutableSharedFlow<GestureEvent>()

    val loadingFlow = MutableStateFlow(false)
    val visibleFlow = MutableStateFlow(false)

    val resumeFlag = MutableStateFlow(true)
    val visibleFlag = MutableStateFlow(true)

    private var canvasSize: Size = Size(0, 0)

    init {
        MutableStateFlow(PointF(0.5f, 0.3f))
        Pair(0.0, 0.0)
    }

    override fun isFullScreenSticker(): Boolean {
        val canSticker = EffectConfigProvider.getConfig()
        if (canSticker == null || !canSticker.isEnabled()) {
            return false
        }
        val startTime = System.currentTimeMillis()
        val canvasFrameSize = canvasSize
        val editorContext = CKEffectEditorContext.LJIIL()

        // Keyed by feature. The value lists the action names of every animation target whose refs
        // point at the same node objectId.
        val groupedFeatures = mutableMapOf<HslEditRecord, MutableList<String>>()
        val featureList = editorContext?.getFeatures()
        featureList?.forEach { feature ->
            if (FeatureUtils.getFeatureType(feature) == FeatureType.FeatureType_Foreground2D && FeatureUtils.getFeatureCode(feature) != 28) {
                val actions = mutableListOf<String>()
                AnimationEffectRepository.getInstance().getGroups().forEach { group ->
                    group.getTargets().forEach { target ->
                        target.getRefs().forEach {
                            if ((it as FeatureNodeRef).node.objectId() == feature.node.objectId()) {
                                actions += target.getActionInfo().getName()
                            }
                        }
                    }
                }
                groupedFeatures[feature] = actions
            }
        }
        groupedFeatures.forEach {
            var actionElements = ""
            it.value.forEach { action ->
                actionElements += "$action \n"
            }
            LOG.i(TAG, "${FeatureUtils.getFeatureName(it.key)}, actionSize = ${it.value.size}, actionElement = $actionElements")
        }
        var isFullScreen = false
        run label@{
            // 处理分组后的特效数据
            groupedFeatures.forEach { (feature, actionNames) ->
                //确保只有 入场动画 应用时候进行识别
                //效果交互不处理
                if (actionNames.size != 0 && !(actionNames.size == 1 && (actionNames[0] == "Appear" || actionNames[0] == "StartPlay" || actionNames[0] == "SwitchFeature" || actionNames[0] == "StopPlay"))) {
                    // This skips features whose actions include anything beyond one start/stop
                    // action. A feature with no actions still goes on to the checks.
                    return@forEach
                }
                EditorSessionHolder.getSession()?.let {
                    val featureMaterial =
                        it.findFeatureMaterial(FeatureUtils.getFeatureKey(feature), null, null) ?: return@forEach
                    featureMaterial.getMaterialInfo().materials.forEach<EffectMaterial> {
                        val featureMaterialRect = MaterialRectCalc.calculate(
                            it,
                            canvasFrameSize.width,
                            canvasFrameSize.height,
                            false,
                            MaterialOptions(
                                false,
                                MaterialMode.EDIT
                            )
                        )
                        LOG.i(TAG, "featureMaterialRect = $featureMaterialRect, mainCanvasFrameSize = $canvasFrameSize")

                        val mainScreenRatio =
                            canvasFrameSize.width * canvasFrameSize.height
                        // 2、计算比例
                        val stickerScreenRatio =
                            (featureMaterialRect.width * featureMaterialRect.height / mainScreenRatio)
                        LOG.i(TAG, "sticker Screen ratio  = $stickerScreenRatio")
                        // This is material area divided by canvas area, so the sticker must cover
                        // more than nine tenths of the canvas.
                        val sizeFlag = stickerScreenRatio > 0.9
                        // 3、是否需要旋转 一定角度
                        val properties =
                            feature.findAnnotation(UIAnnotationUIType.UIAnnotationUIType_Transform2D)
                                ?.let { TransformPropertyParser.parse(it) }
                        val rotationAngle = if (properties == null) 0.0 else {
                            val realRotationAngle =
                                FeatureUtils.getTransform(properties).rotationAngle
                            // Normalizes so that a small tilt either way lands near 0. For
                            // example, a stored angle of 355 becomes 5 and passes the 10-degree
                            // check, while -355 becomes 5 and 30 becomes 330, which fails.
                            if (realRotationAngle == 0.0) {
                                0.0
                            } else if (realRotationAngle < 0.0) {
                                360.0 + realRotationAngle
                            } else {
                                360.0 - realRotationAngle
                            }
                        }
                        val angle = abs(rotationAngle)
                        LOG.i(TAG, "rotationAngle = $angle")
                        val checkRotationAngle = (angle <= 10.0)
                        //透明度
                        var transparent = false
                        var sequenceConfigPath: String? = FeatureUtils.getResourcePath(feature)
                        // 收集 Float 类型的属性
                        val floatProperties = ArrayList<Any?>()
                        FeatureUtils.getAnnotations(feature)?.let { annotations ->
                            val floatAnnotations = annotations.filter { annotation ->
                                annotation.uiAnnotation.eAnnotationType == UIAnnotationUIType.UIAnnotationUIType_Float
                            }
                            floatProperties.addAll(floatAnnotations.map { annotation ->
                                when (annotation.uiAnnotation.eAnnotationType) {
                                    UIAnnotationUIType.UIAnnotationUIType_Float -> FloatPropertyParser.parse(annotation)
                                    else -> throw Exception()
                                }
                            })
                        }
                        // Only Float annotations survive the filter, and the first one is taken as
                        // the opacity property.
                        val transValue = floatProperties.firstOrNull() as FloatProperty?
                        val transTreshhold: Float? = transValue?.let { property ->
                            property.currentValue() - FeatureUtils.getMinValue(property)
                        }
                        // Example: current value 0.5 with minimum 0 gives 0.5, which is inside (0,
                        // 0.89], so the sticker counts as not transparent and no bitmap is read. A
                        // value of 1.0, or no property at all, falls through to sampling the
                        // image.
                        if (transTreshhold != null && transTreshhold > 0.0f && transTreshhold <= 1.00 * 0.89) {
                            transparent = false
                        } else {
                            //其他的说明可能根据图片确定一下
                            val opt = BitmapFactory.Options()
                            opt.inPreferredConfig = Bitmap.Config.ARGB_8888
                            // For sequence resources, the image path comes from the selected
                            // texture material when the feature uses the texture panel. Otherwise
                            // the path is emptied, so no bitmap is decoded and transparent stays
                            // false.
                            if (FeatureUtils.getResourceType(feature) == "sequence") {
                                if (feature.isSelectable() && FeatureUtils.getPanelType(feature) == "texture_select_panel") {
                                    sequenceConfigPath = ""
                                    if (CKEffectEditorContext.LJIIL() != null) {
                                        val field =
                                            EditorStateHolder.findTextureField(feature)

                                        val material = field?.let { textureField -> FeatureUtils.getTextureMaterial(textureField) }
                                        if (material != null) {
                                            sequenceConfigPath = FeatureUtils.getMaterialPath(material) ?: ""
                                        }
                                    }
                                } else {
                                    sequenceConfigPath = ""
                                }
                            }
                            // weight ，计算图片透明
                            val bitmap = BitmapFactory.decodeFile(sequenceConfigPath ?: "", opt)
                            if (bitmap != null) {
                                val xElementCount = 80
                                val rate = bitmap.width.toFloat() / bitmap.height.toFloat()
                                // This builds a grid of about 80 sample points that follows the
                                // aspect ratio. Example: a 1000x500 bitmap gives rate 2 and
                                // sqrt(40) truncated to 6 rows, which gives 80/6 = 13 columns. The
                                // threshold is max(floor(13*6*0.05)=3, 3) = 3.
                                val yElementCount: Int = Math.sqrt((xElementCount / rate).toDouble()).toFloat().toInt()
                                val xElementCount1 = xElementCount / yElementCount
                                val transformThreshold =
                                    (
                                            max(
                                                floor((xElementCount1 * yElementCount * 0.05)).toInt(),
                                                3
                                            )
                                    )
                                LOG.i(TAG, "sticker bitmap  = ${bitmap.width}, ${bitmap.height}")
                                LOG.i(TAG, "bitmap transformThreshold = $transformThreshold, xElementCount = $xElementCount1\uff0cyElementCount= $yElementCount")
                                var transparentCount = 0
                                (1..xElementCount1).forEach { xPointerIndex ->
                                    val xPointer: Int = (bitmap.width / xElementCount1 * xPointerIndex)
                                    if (xPointer >= (bitmap.width - 20)) {
                                        return@forEach
                                    }
                                    (1..yElementCount).forEach { yPointerIndex ->
                                        val yPointer =
                                            (bitmap.height / yElementCount * yPointerIndex)
                                        if (yPointer >= (bitmap.height - 20)) {
                                            return@forEach
                                        }
                                        val getPixel = bitmap.getPixel(xPointer, yPointer)
                                        val alpha = Color.alpha(getPixel)
                                        LOG.i(TAG, "($xPointerIndex, $yPointerIndex)  check pointer ($xPointer, $yPointer), alpha = $alpha")
                                        if (alpha <= 127) {
                                            transparentCount++
                                        }
                                    }
                                }
                                LOG.i(TAG, "sticker bitmap transparentCount = $transparentCount")
                                // The flag is true when fewer sampled points than the threshold
                                // have alpha at or below 127. In other words, the image is mostly
                                // opaque across the grid.
                                transparent = transparentCount < transformThreshold
                            }
                        }
                        LOG.i(TAG, "sizeFlag = $sizeFlag, checkRotationAngle = $checkRotationAngle, transparent = $transparent")
                        //满足了3个要求，就是符合一个
                        if (sizeFlag && checkRotationAngle && transparent) {
                            LOG.i(TAG, "add ForegroundFullScreenImage target")
                            ForegroundImageHolder.getInstance()?.addTarget()
                            isFullScreen = true
                            // Leaves the whole feature loop at the first matching material,
                            // keeping the target that was just added. The clear after the loop
                            // runs only when nothing matched.
                            return@label
                        } else {
                            LOG.i(TAG, "clear ForegroundFullScreenImage target")
                            ForegroundImageHolder.getInstance()?.clearTarget()
                            isFullScreen = false
                        }
                    }
                }
            }
            LOG.i(TAG, "clear ForegroundFullScreenImage target")
            ForegroundImageHolder.getInstance()?.clearTarget()
        }
        val endTime = System.currentTimeMillis()

        LOG.i(
            "StickerFrameImpl",
            " calculateStickerIsFullScreen time cost = ${endTime - startTime}"
        )
        val timeCost = (endTime - startTime).toInt()
        val editBoostSession = EditVideoBootSessionHolder.getSession()
        // Timing is recorded in the boot session only when the setting is on and at least 1 ms
        // elapsed.
        if (AmeSettingsManager.getInstance().getBoolean(31744, "ame_is_fullscreen_feature_check_enable", true, true) && timeCost > 0) {
            editBoostSession.stats.checkFeatureDirection = 1
            editBoostSession.stats.checkFeatureTime = timeCost
        }

        return isFullScreen
    }

    override fun isGestureEnabled(): Boolean = gestureEnabled

    override fun setOperationsAsync(operations: List<ActionType>) {
        // StateFlow emit never suspends, but the update still lands later on the scope's
        // dispatcher. It is also conflated, so emitting an equal list notifies no collector.
        scope.launch { operationsFlow.emit(operations) }
    }


    fun getOperationsFlow(): MutableStateFlow<List<ActionType>> = operationsFlow

    override fun setFeatureVisibleAsync(visible: Boolean) {
        scope.launch { visibleFlow.emit(visible) }
    }

    override fun resetLoadingAsync() {
        scope.launch { loadingFlow.emit(false) }
    }

    override fun updateCanvasSize(width: Int, height: Int) {
        val canLiquify = EffectConfigProvider.getConfig()
        if (canLiquify == null || !canLiquify.isEnabled()) {
            // While the config is disabled, size updates are ignored, and the full-screen check
            // keeps using the last stored size (initially 0x0).
            return
        }
        if (width != canvasSize.width || height != canvasSize.height) {
            canvasSize = Size(width, height)
        }
    }

    override fun requestRefresh(immediate: Boolean) {
        scope.launch { }
    }

    private val defaultListener = DefaultLiquifyStateProvider()

    override fun setListener(listener: LiquifyStateProvider) {
        this.customListener = listener
    }

    override fun setGestureEnabled(enabled: Boolean) {
        this.gestureEnabled = enabled
    }


    override fun getGestureEvents(): Flow<GestureEvent> = gestureEvents.asSharedFlow()

    override fun getTransformEvents(): Flow<GestureEvent> = transformEvents.asSharedFlow()

    suspend fun handleGestureEvent(event: GestureEvent) {
        // While gestures are disabled, incoming events are discarded rather than queued.
        if (!gestureEnabled) {
            LOG.d("StickerFrameImpl", "disable gesture event return----------------")
            return
        }
        gestureEvents.emit(event)
    }

    companion object {
        private const val TAG = "FeatureTransparentHandler"
    }
}
