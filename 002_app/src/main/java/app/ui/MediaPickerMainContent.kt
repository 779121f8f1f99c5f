package app.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c
import box.BoxPolicies
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.internal.AFwS221S0000000_41_I1
import kotlin.jvm.internal.AwS383S0200000_18_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS52S0310000_18_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS575S0100000_41_I1
import node.UiNode

/**
 * 主内容布局：标题区域 + 内容区域 + 选择面板 + 故事条 + 预览面板 + 资源预览
 */
@Suppress("UNCHECKED_CAST")
class MediaPickerMainContent(
    val fillMax: ConstraintScope,
    theme: Int,
    val onClose: () -> Unit,
    val viewModel: SocialMediaPickerViewModel,
    val onNavigateBack: () -> Unit,
    val sheetHeight: Float,
    val bottomSheetOpen: Boolean,
    val showBottomBar: Boolean,
    val selectedResource: SocMediaResource?,
    val paddingState: MutableValue<Any?>,
    val draftState: StateFlowHolder<Any?>,
    val hasNativeSelector: Boolean,
    val selectionState: MutableValue<Any?>,
    val pageState: MutableValue<Any?>,
    val entranceVisible: StateFlowHolder<Any?>,
    val storyArchiveState: MutableValue<Any?>,
    val showPreviewBar: MutableValue<Any?>,
) : LambdaBase(2), (Any?, Any?) -> Any? {

    override fun invoke(frame: Any?, flag: Any?): Any? {
        val composer = frame as UiComposer
        if (((flag as Number).toInt() and 0xb xor 2) == 0 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            fillMax.reset()
            val scope = fillMax
            composer.startReplaceGroup(1665979598)
            val refs = scope.createRefs()
            val titleRef = refs.first()
            val contentRef = refs.second()
            val storyRef = refs.third()
            refs.scope.createRef()
            val selectorRef = refs.scope.createRef()

            // 标题区域：配置为无选择器时只显示标题，否则显示带选择器的标题
            val titleAreaUIConfig = viewModel.uiConfig.titleAreaUIConfig
            if (titleAreaUIConfig != null && !titleAreaUIConfig.hasSelector) {
                composer.startReplaceGroup(1665964934)
                val modifier = UiModifier.NONE
                composer.startReplaceGroup(1849434622)
                var constrainBlock = composer.rememberedValue()
                if (constrainBlock === ComposerCompanion.empty) {
                    constrainBlock = AFwS221S0000000_41_I1.`get$arr$`(55)
                    composer.updateRememberedValue(constrainBlock)
                }
                val titleConstrain = constrainBlock as (Any?) -> Any?
                composer.endReplaceGroup()
                val titleModifier = ConstraintScope.constrainAs(modifier, titleRef, titleConstrain)
                val title = viewModel.uiConfig.titleAreaUIConfig?.title
                composer.startReplaceGroup(-223345517)
                val titleText = title ?: StringResources.stringResource(2131849515, composer)
                composer.endReplaceGroup()
                TitleArea.simpleTitle(titleModifier, titleText, onNavigateBack, viewModel, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1666452967)
                val model = viewModel
                val modifier = UiModifier.NONE
                composer.startReplaceGroup(1849434622)
                var constrainBlock = composer.rememberedValue()
                val empty = ComposerCompanion.empty
                if (constrainBlock === empty) {
                    constrainBlock = AFwS221S0000000_41_I1.`get$arr$`(56)
                    composer.updateRememberedValue(constrainBlock)
                }
                val titleConstrain = constrainBlock as (Any?) -> Any?
                composer.endReplaceGroup()
                val titleModifier = ConstraintScope.constrainAs(modifier, titleRef, titleConstrain)
                val sheetHeight = sheetHeight
                val selectorModel = viewModel
                val onNavigateBack = onNavigateBack
                val selectorOpen = paddingState.value as Boolean
                composer.startReplaceGroup(5004770)
                var onToggle = composer.rememberedValue()
                if (onToggle === empty) {
                    onToggle = AwS546S0100000_12_I1(paddingState, 133)
                    composer.updateRememberedValue(onToggle)
                }
                val onToggleBlock = onToggle as (Any?) -> Any?
                composer.endReplaceGroup()
                TitleArea.selectorTitle(
                    model, titleModifier, sheetHeight, selectorModel, onNavigateBack,
                    selectorOpen, onToggleBlock, composer, 1572864
                )
                composer.endReplaceGroup()
            }

            // 内容区域
            val modifier = UiModifier.NONE
            composer.startReplaceGroup(1849434622)
            var contentBlock = composer.rememberedValue()
            val empty = ComposerCompanion.empty
            if (contentBlock === empty) {
                contentBlock = AFwS221S0000000_41_I1.`get$arr$`(57)
                composer.updateRememberedValue(contentBlock)
            }
            val contentConstrain = contentBlock as (Any?) -> Any?
            composer.endReplaceGroup()
            val contentModifier = PaddingModifiers.padding(
                c.LJI(ConstraintScope.constrainAs(modifier, contentRef, contentConstrain)),
                0.0f, 48f, 0.0f, 0.0f, 13
            )
            val measurePolicy = BoxPolicies.measurePolicy(BoxAlignments.topStart, false)
            val keyHash = CompositionHelpers.compositeKeyHash(composer)
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, contentModifier)
            val nodeFactory = UiNode.Setters.nodeFactory
            if (composer.applier() !is NodeApplier) {
                CompositionHelpers.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.Setters.measurePolicySetter)
            NodeUpdater.set(composer, localMap, UiNode.Setters.localsSetter)
            val keyHashSetter = UiNode.Setters.keyHashSetter
            if (composer.inserting() || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.applyUpdate(keyHash, keyHashSetter)
            }
            NodeUpdater.set(composer, materialized, UiNode.Setters.modifierSetter)
            val contentModel = viewModel
            val contentPadding = (draftState.value as DpValue).value
            composer.startReplaceGroup(-1224400529)
            val slotChanged = composer.changedInstance(viewModel) or composer.changedFlag(hasNativeSelector)
            var slot = composer.rememberedValue()
            if (slotChanged || slot === empty) {
                slot = AwS52S0310000_18_I1(viewModel, hasNativeSelector, selectionState, pageState, 0)
                composer.updateRememberedValue(slot)
            }
            val contentSlot = slot as ContentSlot
            composer.endReplaceGroup()
            MediaContentArea.content(contentModel, null, contentPadding, contentSlot, composer, 0, 2)
            composer.endNode()

            // 选择面板
            composer.startReplaceGroup(-223277484)
            if (bottomSheetOpen) {
                val selectorModel = viewModel
                val selectorOpen = paddingState.value as Boolean
                composer.startReplaceGroup(-1633490746)
                val modelChanged = composer.changedInstance(viewModel)
                var onSelect = composer.rememberedValue()
                if (modelChanged || onSelect === empty) {
                    onSelect = AwS383S0200000_18_I1(viewModel, paddingState, 72)
                    composer.updateRememberedValue(onSelect)
                }
                val onSelectBlock = onSelect as (Any?) -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val refChanged = composer.changedValue(titleRef)
                var selectorBlock = composer.rememberedValue()
                if (refChanged || selectorBlock === empty) {
                    selectorBlock = AwS575S0100000_41_I1(titleRef, 17)
                    composer.updateRememberedValue(selectorBlock)
                }
                val selectorConstrain = selectorBlock as (Any?) -> Any?
                composer.endReplaceGroup()
                AlbumSelectorPanel.show(
                    selectorModel, selectorOpen, onSelectBlock,
                    ConstraintScope.constrainAs(modifier, selectorRef, selectorConstrain), composer, 0, 0
                )
            }
            composer.endReplaceGroup()

            // 故事条：仅故事样式页面显示
            composer.startReplaceGroup(-223251984)
            if (entranceVisible.value as Boolean) {
                val pageUIStyle = viewModel.uiConfig.pageUIConfig.pageUIStyle
                if (pageUIStyle == PageUIStyle.STORY_STYLE) {
                    composer.startReplaceGroup(1849434622)
                    var storyBlock = composer.rememberedValue()
                    if (storyBlock === empty) {
                        storyBlock = AFwS221S0000000_41_I1.`get$arr$`(58)
                        composer.updateRememberedValue(storyBlock)
                    }
                    val storyConstrain = storyBlock as (Any?) -> Any?
                    composer.endReplaceGroup()
                    val storyModifier = ConstraintScope.constrainAs(modifier, storyRef, storyConstrain)
                    composer.startReplaceGroup(5004770)
                    var onStoryLayout = composer.rememberedValue()
                    if (onStoryLayout === empty) {
                        onStoryLayout = AwS546S0100000_12_I1(storyArchiveState, 134)
                        composer.updateRememberedValue(onStoryLayout)
                    }
                    val onStoryLayoutBlock = onStoryLayout as (Any?) -> Any?
                    composer.endReplaceGroup()
                    val observedModifier = LayoutObservers.onLayout(storyModifier, onStoryLayoutBlock)
                    val storyModel = viewModel
                    val tabIndex = storyModel.uiState().tabIndex
                    composer.startReplaceGroup(5004770)
                    val modelChanged = composer.changedInstance(viewModel)
                    var onStorySelect = composer.rememberedValue()
                    if (modelChanged || onStorySelect === empty) {
                        onStorySelect = AwS552S0100000_18_I1(viewModel, 540)
                        composer.updateRememberedValue(onStorySelect)
                    }
                    val onStorySelectBlock = onStorySelect as (Any?) -> Any?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    var onStoryBounds = composer.rememberedValue()
                    if (onStoryBounds === empty) {
                        onStoryBounds = AwS552S0100000_18_I1(showPreviewBar, 541)
                        composer.updateRememberedValue(onStoryBounds)
                    }
                    val onStoryBoundsBlock = onStoryBounds as (Any?) -> Any?
                    composer.endReplaceGroup()
                    StoryStrip.show(
                        observedModifier, storyModel, false, tabIndex, null, null,
                        onStorySelectBlock, onStoryBoundsBlock, composer, 12582912, 52
                    )
                } else if (pageUIStyle != PageUIStyle.GENERAL_STYLE
                    && pageUIStyle != PageUIStyle.ADD_STYLE
                    && pageUIStyle != PageUIStyle.DM_DETAIL_STYLE
                ) {
                    throw NoBranchMatchedError()
                }
            }
            composer.endReplaceGroup()

            // 预览面板：优先使用视图模型中的区域，否则使用故事条上报的区域
            composer.startReplaceGroup(-223203803)
            if (viewModel.canShowPreview() && showBottomBar) {
                var bounds = (viewModel.anchorBounds as ValueFlow).value as FloatRect?
                if (bounds == null || showPreviewBar.value != FloatRect.ZERO) {
                    bounds = showPreviewBar.value as FloatRect?
                }
                val previewModel = viewModel
                val tabIndex = previewModel.uiState().tabIndex
                composer.startReplaceGroup(5004770)
                val modelChanged = composer.changedInstance(viewModel)
                var onPreview = composer.rememberedValue()
                if (modelChanged || onPreview === empty) {
                    onPreview = AwS546S0100000_12_I1(viewModel, 132)
                    composer.updateRememberedValue(onPreview)
                }
                val onPreviewBlock = onPreview as (Any?) -> Any?
                composer.endReplaceGroup()
                PreviewPanel.show(previewModel, tabIndex, bounds, onPreviewBlock, composer, 0)
            }
            composer.endReplaceGroup()

            // 资源预览：有选中资源时全屏显示
            composer.startReplaceGroup(-223186328)
            val resource = selectedResource
            if (resource != null) {
                val element: FillElement = c.LIZJ
                val previewModel = viewModel
                composer.startReplaceGroup(-1633490746)
                val modelChanged = composer.changedInstance(viewModel)
                var onDismiss = composer.rememberedValue()
                if (modelChanged || onDismiss === empty) {
                    onDismiss = AwS414S0200000_18_I1(viewModel, pageState, 153)
                    composer.updateRememberedValue(onDismiss)
                }
                val onDismissBlock = onDismiss as () -> Any?
                composer.endReplaceGroup()
                ResourcePreview.show(element, previewModel, resource, onDismissBlock, composer, 6)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
        return Unit
    }
}
