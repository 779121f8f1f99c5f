@file:Suppress("UNCHECKED_CAST")

package app.ui

import android.content.Context
import android.view.ViewConfiguration
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.Converters
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.MediaEngine
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AwS0S0611000_18_I1
import kotlin.jvm.internal.AwS106S1200000_12_I1
import kotlin.jvm.internal.AwS27S0401000_18_I1
import kotlin.jvm.internal.AwS2S0312000_18_I1
import kotlin.jvm.internal.AwS410S0200000_14_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS50S0301000_18_I1
import kotlin.jvm.internal.AwS50S0310000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1
import kotlin.jvm.internal.AwS56S0010000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import kotlin.jvm.internal.AwS8S0302000_18_I1
import kotlin.jvm.internal.AwS98S0400000_18_I1
import layout.BoxPolicies
import node.UiNode

@JvmField
val albumPreviewConfig = PreviewLogger("AlbumPreview").also { it.enabled = false }

fun isZoomed(state: ValueRef<AnimatedValue<Float, AnimVector1>>) = state.element.currentValue() > 1.0f

fun getResourceSize(za: MutableValueState<SizeValue?>, resource: SocMediaResource): Long {
    // Use cached value if available
    za.value?.let { return it.packedValue }

    // Fall back to the media model's dimensions, packed as width (high bits) and height (low bits)
    val mediaModel = resource.tiktokMediaModel
    val width = mediaModel.width.toFloat()
    val height = mediaModel.height.toFloat()
    val widthBits = width.toRawBits().toLong()
    return (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
}

fun launchAnimation(
    scope: TaskScope,
    scale: ValueRef<AnimatedValue<Float, AnimVector1>>,
    offset: ValueRef<AnimatedValue<OffsetValue, AnimVector2>>,
    targetScale: Float,
    targetOffset: Long,
) {
    val onFinished = AFwS139S0000000_18_I1.`get$arr$`(174)
    Coroutines.launch(scope, null, null, AnimateScaleAndOffset(scale, targetScale, offset, targetOffset, onFinished, null), 3)
}

fun AlbumPreviewTopBar(
    dispatcher: OnBackPressedDispatcher?,
    model: SocialMediaPickerViewModel,
    pagerState: PagerStateHolder,
    composer: UiComposer,
    changedFlags: Int,
) {
    val group = composer.startRestartGroup(1759159024)
    var dirty = if ((changedFlags and 6) == 0) {
        (if (group.changed(dispatcher)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (group.changed(model)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (group.changedInstance(pagerState)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && group.isSkipping()) {
        group.skipToGroupEnd()
    } else {
        val emptyModifier = UiModifier.EMPTY
        val fullWidth = c.LJI(emptyModifier)
        val horizontalPadding = 16f
        val padded = Paddings.paddingWithDefaults(fullWidth, horizontalPadding, 12f, horizontalPadding, 0.0f, 8)
        val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.barArrangement, Alignments.rowAlignment, group, 54)
        val keyHash = NodeComposition.currentKeyHash(group)
        val locals = group.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(group, padded)
        val factory = UiNode.Members.factory
        // Emits the row layout node
        if (group.applier !is NodeApplier) {
            NodeComposition.invalidApplier()
        }
        group.startReusableNode()
        if (group.inserting) {
            group.createNode(factory)
        } else {
            group.useNode()
        }
        NodeUpdater.set(group, measurePolicy, UiNode.Members.setMeasurePolicy)
        NodeUpdater.set(group, locals, UiNode.Members.setLocals)
        val setKeyHash = UiNode.Members.setKeyHash
        if (group.inserting || group.rememberedValue() != keyHash) {
            group.updateRememberedValue(keyHash)
            group.applyToNode(keyHash, setKeyHash)
        }
        NodeUpdater.set(group, materialized, UiNode.Members.setModifier)
        val rowScope = RowScopeImpl.INSTANCE
        val itemAlignment = Alignments.itemAlignment
        val alignedModifier = rowScope.align(emptyModifier, itemAlignment)
        group.startReplaceGroup(5004770)
        val dispatcherChanged = group.changed(dispatcher)
        var onBack = group.rememberedValue()
        if (dispatcherChanged || onBack === ComposerSentinels.EMPTY) {
            onBack = AwS521S0100000_18_I1(dispatcher, 670)
            group.updateRememberedValue(onBack)
        }
        group.end(false)
        val backModifier = Clickables.clickable(alignedModifier, false, null, null, onBack as () -> Unit, 7)
        val backIconSize = 24f
        IconViews.icon(IconSet.back, "", backModifier, ThemeColors.current(group).contentColor, backIconSize, backIconSize, false, group, 221232, 64)
        when (model.pickerConfig.pageUIConfig.pageUIStyle) {
            PageUIStyle.STORY_STYLE -> {
                group.startReplaceGroup(1104246648)
                val shifted = dirty shr 3
                AlbumPreviewActionRow(model, pagerState, null, false, group, (shifted and 0xe) or (shifted and 0x70), 12)
                group.end(false)
            }
            PageUIStyle.GENERAL_STYLE, PageUIStyle.ADD_STYLE, PageUIStyle.DM_DETAIL_STYLE -> {
                group.startReplaceGroup(1104846405)
                val feature = model.previewFeature
                if (feature != null && feature.isEnabled()) {
                    if (model.isSelectedPreview()) {
                        group.startReplaceGroup(1104953324)
                        val rowModifier = rowScope.align(emptyModifier, itemAlignment)
                        val shifted = dirty shr 3
                        AlbumPreviewSelectionRow(model, pagerState, rowModifier, true, group, (shifted and 0xe) or 0xc00 or (shifted and 0x70), 0)
                        group.end(false)
                    } else {
                        group.startReplaceGroup(1105286512)
                        val rowModifier = rowScope.align(emptyModifier, itemAlignment)
                        val shifted = dirty shr 3
                        AlbumPreviewActionRow(model, pagerState, rowModifier, true, group, (shifted and 0xe) or 0xc00 or (shifted and 0x70), 0)
                        group.end(false)
                    }
                }
                group.end(false)
            }
            else -> {
                group.startReplaceGroup(-1626949407)
                group.end(false)
                throw NoWhenBranchMatchedException()
            }
        }
        group.end(true)
    }
    group.endRestartGroup()?.let {
        it.updateBlock = AwS50S0301000_18_I1(dispatcher, model, pagerState, changedFlags, 8)
    }
}

fun AlbumPreviewDialog(
    model: SocialMediaPickerViewModel,
    initialIndex: Int,
    sourceRect: RectValue,
    onDismiss: (String) -> Unit,
    composer: UiComposer,
    changedFlags: Int,
) {
    val group = composer.startRestartGroup(-563975363)
    var dirty = if ((changedFlags and 6) == 0) {
        (if (group.changed(model)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (group.changedInt(initialIndex)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (group.changedInstance(sourceRect)) 256 else 128)
    }
    if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or (if (group.changed(onDismiss)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && group.isSkipping()) {
        group.skipToGroupEnd()
    } else {
        val owner = BackDispatcherOwners.current(group)
        val dispatcher = owner?.onBackPressedDispatcher
        group.startReplaceGroup(5004770)
        val dispatcherChanged = group.changed(dispatcher)
        var dismissRequest = group.rememberedValue()
        if (dispatcherChanged || dismissRequest === ComposerSentinels.EMPTY) {
            dismissRequest = AwS521S0100000_18_I1(dispatcher, 671)
            group.updateRememberedValue(dismissRequest)
        }
        group.end(false)
        Dialogs.dialog(
            dismissRequest as () -> Unit,
            DialogOptions(true, true, false, false, 4),
            ComposableLambdas.rememberLambda(
                1316358726,
                AwS27S0401000_18_I1(model, initialIndex, onDismiss, sourceRect, dispatcher, 6),
                group,
            ),
            group,
            432,
            0,
        )
    }
    group.endRestartGroup()?.let {
        it.updateBlock = AwS8S0302000_18_I1(model, initialIndex, sourceRect, onDismiss, changedFlags, 11)
    }
}

fun AlbumPreviewSelectButton(
    model: SocialMediaPickerViewModel,
    pagerState: PagerStateHolder,
    modifier: UiModifier?,
    composer: UiComposer,
    changedFlags: Int,
    defaultMask: Int,
) {
    var actualModifier = modifier
    val group = composer.startRestartGroup(-2121590232)
    var dirty = if ((defaultMask and 1) != 0) {
        changedFlags or 6
    } else if ((changedFlags and 6) == 0) {
        (if (group.changed(model)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (group.changedInstance(pagerState)) 32 else 16)
    }
    val modifierDefault = defaultMask and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (group.changedInstance(modifier)) 256 else 128)
    }
    if ((dirty and 0x93) != 146 || !group.isSkipping()) {
        if (modifierDefault != 0) {
            actualModifier = UiModifier.EMPTY
        }
        val page = pagerState.currentPage()
        val resource: SocMediaResource? = if (model.isSelectedPreview()) {
            val selected = model.selectedResources()
            if (selected == null) null else ListUtils.getOrNull(page, selected)
        } else {
            ListUtils.getOrNull(page, model.mediaState().resources)
        }
        if (resource == null) {
            group.endRestartGroup()?.let {
                it.updateBlock = AwS8S0302000_18_I1(model, pagerState, actualModifier, changedFlags, defaultMask, 13)
            }
            return
        }
        val circleModifier = Backgrounds.background(
            Clips.clip(c.LJIILL(Paddings.paddingWithDefaults(actualModifier!!, 8f, 0.0f, 0.0f, 0.0f, 14), 44f), CircleShapes.DEFAULT),
            ThemeColors.current(group).surfaceColor,
            RectShapes.DEFAULT,
        )
        group.startReplaceGroup(-1633490746)
        val keysChanged = group.changed(model) or group.changedInstance(resource)
        var onClick = group.rememberedValue()
        if (keysChanged || onClick === ComposerSentinels.EMPTY) {
            onClick = AwS410S0200000_14_I1(resource, model, 47)
            group.updateRememberedValue(onClick)
        }
        group.end(false)
        val clickableModifier = Clickables.clickable(circleModifier, false, null, null, onClick as () -> Unit, 7)
        val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false)
        val keyHash = NodeComposition.currentKeyHash(group)
        val locals = group.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(group, clickableModifier)
        val factory = UiNode.Members.factory
        // Emits the box layout node
        if (group.applier !is NodeApplier) {
            NodeComposition.invalidApplier()
        }
        group.startReusableNode()
        if (group.inserting) {
            group.createNode(factory)
        } else {
            group.useNode()
        }
        NodeUpdater.set(group, measurePolicy, UiNode.Members.setMeasurePolicy)
        NodeUpdater.set(group, locals, UiNode.Members.setLocals)
        val setKeyHash = UiNode.Members.setKeyHash
        if (group.inserting || group.rememberedValue() != keyHash) {
            group.updateRememberedValue(keyHash)
            group.applyToNode(keyHash, setKeyHash)
        }
        NodeUpdater.set(group, materialized, UiNode.Members.setModifier)
        val selectIconSize = 20f
        IconViews.icon(IconSet.select, "", null, ThemeColors.current(group).contentColor, selectIconSize, selectIconSize, false, group, 221232, 68)
        group.end(true)
    } else {
        group.skipToGroupEnd()
    }
    group.endRestartGroup()?.let {
        it.updateBlock = AwS8S0302000_18_I1(model, pagerState, actualModifier, changedFlags, defaultMask, 12)
    }
}

fun AlbumPreviewActionRow(
    model: SocialMediaPickerViewModel,
    pagerState: PagerStateHolder,
    modifier: UiModifier?,
    keepOrder: Boolean,
    composer: UiComposer,
    changedFlags: Int,
    defaultMask: Int,
) {
    var actualModifier = modifier
    var keepItemOrder = keepOrder
    val group = composer.startRestartGroup(-1850885662)
    var dirty = if ((defaultMask and 1) != 0) {
        changedFlags or 6
    } else if ((changedFlags and 6) == 0) {
        (if (group.changed(model)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (group.changedInstance(pagerState)) 32 else 16)
    }
    val modifierDefault = defaultMask and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (group.changedInstance(modifier)) 256 else 128)
    }
    val keepOrderDefault = defaultMask and 8
    if (keepOrderDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or (if (group.changedBoolean(keepOrder)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && group.isSkipping()) {
        group.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            actualModifier = UiModifier.EMPTY
        }
        if (keepOrderDefault != 0) {
            keepItemOrder = false
        }
        val accentColor = ThemeColors.current(group).accentColor
        val contentColor = ThemeColors.current(group).contentColor
        val scrollState = ScrollStates.rememberScrollState(0, 0, 1, group)
        group.startReplaceGroup(-1633490746)
        val keysChanged = ((dirty and 0x70) == 32) or group.changed(model)
        var onClick = group.rememberedValue()
        if (keysChanged || onClick === ComposerSentinels.EMPTY) {
            onClick = AwS414S0200000_18_I1(model, pagerState, 154)
            group.updateRememberedValue(onClick)
        }
        group.end(false)
        val clickableModifier = Clickables.clickable(actualModifier!!, false, null, null, onClick as () -> Unit, 7)
        val verticalAlignment = Alignments.rowAlignment
        val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.itemArrangement, verticalAlignment, group, 48)
        val keyHash = NodeComposition.currentKeyHash(group)
        val locals = group.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(group, clickableModifier)
        val factory = UiNode.Members.factory
        // Emits the row layout node
        if (group.applier !is NodeApplier) {
            NodeComposition.invalidApplier()
        }
        group.startReusableNode()
        if (group.inserting) {
            group.createNode(factory)
        } else {
            group.useNode()
        }
        NodeUpdater.set(group, measurePolicy, UiNode.Members.setMeasurePolicy)
        NodeUpdater.set(group, locals, UiNode.Members.setLocals)
        val setKeyHash = UiNode.Members.setKeyHash
        if (group.inserting || group.rememberedValue() != keyHash) {
            group.updateRememberedValue(keyHash)
            group.applyToNode(keyHash, setKeyHash)
        }
        NodeUpdater.set(group, materialized, UiNode.Members.setModifier)
        var items: List<*> = Lists.listOf(
            arrayOf<Function2<*, *, *>>(
                AlbumPreviewSlots.startSlot,
                AlbumPreviewSlots.centerSlot,
                ComposableLambdas.rememberLambda(249950368, PageCounterContent(pagerState, accentColor, scrollState, contentColor), group),
            )
        )
        if (!keepItemOrder) {
            when (model.pickerConfig.pageUIConfig.pageUIStyle) {
                PageUIStyle.STORY_STYLE -> {}
                PageUIStyle.GENERAL_STYLE, PageUIStyle.ADD_STYLE, PageUIStyle.DM_DETAIL_STYLE -> items = ReversedList(items)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        group.startReplaceGroup(478950741)
        for (item in items) {
            (item as Function2<Any?, Any?, Any?>).invoke(group, 0)
        }
        group.end(false)
        group.end(true)
    }
    group.endRestartGroup()?.let {
        it.updateBlock = AwS2S0312000_18_I1(model, pagerState, actualModifier, keepItemOrder, changedFlags, defaultMask, 9)
    }
}

fun AlbumPreviewSelectionRow(
    model: SocialMediaPickerViewModel,
    pagerState: PagerStateHolder,
    modifier: UiModifier?,
    keepOrder: Boolean,
    composer: UiComposer,
    changedFlags: Int,
    defaultMask: Int,
) {
    var actualModifier = modifier
    var keepItemOrder = keepOrder
    val group = composer.startRestartGroup(2052682447)
    var dirty = if ((defaultMask and 1) != 0) {
        changedFlags or 6
    } else if ((changedFlags and 6) == 0) {
        (if (group.changed(model)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (group.changedInstance(pagerState)) 32 else 16)
    }
    val modifierDefault = defaultMask and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (group.changedInstance(modifier)) 256 else 128)
    }
    val keepOrderDefault = defaultMask and 8
    if (keepOrderDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or (if (group.changedBoolean(keepOrder)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && group.isSkipping()) {
        group.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            actualModifier = UiModifier.EMPTY
        }
        if (keepOrderDefault != 0) {
            keepItemOrder = false
        }
        val accentColor = ThemeColors.current(group).accentColor
        val contentColor = ThemeColors.current(group).contentColor
        val counterColor = ThemeColors.current(group).contentColor
        val scrollState = ScrollStates.rememberScrollState(0, 0, 1, group)
        val selected = model.selectedResources()
        val resource: SocMediaResource?
        val indexInAll: Int
        val isInAll: Boolean
        // Locate the current selected resource among all media resources
        if (selected != null) {
            resource = ListUtils.getOrNull(pagerState.currentPage(), selected)
            if (resource != null) {
                val iterator = model.mediaState().resources.iterator()
                var index = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    if (iterator.next().id == resource.id) {
                        break
                    }
                    index++
                }
                indexInAll = index
                isInAll = index >= 0
            } else {
                indexInAll = -1
                isInAll = false
            }
        } else {
            resource = null
            indexInAll = -1
            isInAll = false
        }
        group.startReplaceGroup(-1633490746)
        val keysChanged = group.changedInstance(resource) or group.changed(model)
        var onClick = group.rememberedValue()
        if (keysChanged || onClick === ComposerSentinels.EMPTY) {
            onClick = AwS410S0200000_14_I1(resource, model, 46)
            group.updateRememberedValue(onClick)
        }
        group.end(false)
        val clickableModifier = Clickables.clickable(actualModifier!!, false, null, null, onClick as () -> Unit, 7)
        val verticalAlignment = Alignments.rowAlignment
        val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.itemArrangement, verticalAlignment, group, 48)
        val keyHash = NodeComposition.currentKeyHash(group)
        val locals = group.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(group, clickableModifier)
        val factory = UiNode.Members.factory
        // Emits the row layout node
        if (group.applier !is NodeApplier) {
            NodeComposition.invalidApplier()
        }
        group.startReusableNode()
        if (group.inserting) {
            group.createNode(factory)
        } else {
            group.useNode()
        }
        NodeUpdater.set(group, measurePolicy, UiNode.Members.setMeasurePolicy)
        NodeUpdater.set(group, locals, UiNode.Members.setLocals)
        val setKeyHash = UiNode.Members.setKeyHash
        if (group.inserting || group.rememberedValue() != keyHash) {
            group.updateRememberedValue(keyHash)
            group.applyToNode(keyHash, setKeyHash)
        }
        NodeUpdater.set(group, materialized, UiNode.Members.setModifier)
        val items: List<*> = Lists.listOf(
            arrayOf<Function2<*, *, *>>(
                ComposableLambdas.rememberLambda(472686219, AwS56S0010000_18_I1(isInAll, 0), group),
                AlbumPreviewSlots.separatorSlot,
                ComposableLambdas.rememberLambda(
                    -1627645299,
                    SelectionCounterContent(isInAll, accentColor, indexInAll, scrollState, contentColor, counterColor),
                    group,
                ),
            )
        )
        val orderedItems: List<*> = if (!keepItemOrder) ReversedList(items) else items
        group.startReplaceGroup(-782139454)
        for (item in orderedItems) {
            (item as Function2<Any?, Any?, Any?>).invoke(group, 0)
        }
        group.end(false)
        group.end(true)
    }
    group.endRestartGroup()?.let {
        it.updateBlock = AwS2S0312000_18_I1(model, pagerState, actualModifier, keepItemOrder, changedFlags, defaultMask, 10)
    }
}

fun launchPreviewState(
    coroutineScope: TaskScope,
    context: PreviewGestureState,
    close: Boolean,
    previewScale: ValueRef<AnimatedValue<Float, AnimVector1>>,
    previewOffset: ValueRef<AnimatedValue<OffsetValue, AnimVector2>>,
    previewAlpha: ValueRef<AnimatedValue<Float, AnimVector1>>,
    currentResource: SocMediaResource,
    imageSizeCache: MutableValueState<SizeValue?>,
    resultRect: Long,
) {
    Coroutines.launch(
        coroutineScope,
        null,
        null,
        AnimateToPreviewState(
            context,
            close,
            resultRect,
            previewScale,
            previewOffset,
            previewAlpha,
            currentResource,
            imageSizeCache,
            null,
        ),
        3,
    )
}

fun AlbumPreviewItem(
    resource: SocMediaResource,
    onGesture: (PreviewGestureEvent) -> Unit,
    onDismiss: (String) -> Unit,
    onProgress: (Float) -> Unit,
    sourceRect: RectValue,
    isActive: Boolean,
    engine: MediaEngine,
    composer: UiComposer,
    changedFlags: Int,
) {
    val group = composer.startRestartGroup(1912785443)
    var dirty = if ((changedFlags and 6) == 0) {
        (if (group.changedInstance(resource)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (group.changed(onGesture)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (group.changed(onDismiss)) 256 else 128)
    }
    if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or (if (group.changed(onProgress)) 2048 else 1024)
    }
    if ((changedFlags and 0x6000) == 0) {
        dirty = dirty or (if (group.changedInstance(sourceRect)) 16384 else 8192)
    }
    if ((0x30000 and changedFlags) == 0) {
        dirty = dirty or (if (group.changedBoolean(isActive)) 131072 else 65536)
    }
    if ((0x180000 and changedFlags) == 0) {
        dirty = dirty or (if (group.changedInstance(engine)) 1048576 else 524288)
    }
    if ((0x92493 and dirty) == 599186 && group.isSkipping()) {
        group.skipToGroupEnd()
    } else {
        AlbumPreviewContent(
            resource, onGesture, onDismiss, onProgress, isActive, sourceRect, engine, true, false, group,
            (dirty and 0xe) or 0xc00000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                ((dirty shr 3) and 0xe000) or (0x70000 and (dirty shl 3)) or (dirty and 0x380000),
            256,
        )
    }
    group.endRestartGroup()?.let {
        it.updateBlock = AwS0S0611000_18_I1(resource, onGesture, onDismiss, onProgress, sourceRect, isActive, engine, changedFlags, 0)
    }
}

fun AlbumPreviewContent(
    resource: SocMediaResource,
    onGesture: (PreviewGestureEvent) -> Unit,
    onDismiss: (String) -> Unit,
    onProgress: (Float) -> Unit,
    isActive: Boolean,
    sourceRect: RectValue,
    engine: MediaEngine,
    interactive: Boolean,
    strictPlayback: Boolean,
    composer: UiComposer,
    changedFlags: Int,
    defaultMask: Int,
) {
    var rect = sourceRect
    var mediaEngine = engine
    var interactiveValue = interactive
    var strictPlaybackValue = strictPlayback
    val group = composer.startRestartGroup(-1193759724)
    var dirty = if ((defaultMask and 1) != 0) {
        changedFlags or 6
    } else if ((changedFlags and 6) == 0) {
        (if (group.changedInstance(resource)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (group.changed(onGesture)) 32 else 16)
    }
    if ((defaultMask and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (group.changed(onDismiss)) 256 else 128)
    }
    if ((defaultMask and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or (if (group.changed(onProgress)) 2048 else 1024)
    }
    if ((defaultMask and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changedFlags and 0x6000) == 0) {
        dirty = dirty or (if (group.changedBoolean(isActive)) 16384 else 8192)
    }
    val rectDefault = defaultMask and 0x20
    if (rectDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changedFlags) == 0) {
        dirty = dirty or (if (group.changedInstance(sourceRect)) 131072 else 65536)
    }
    val engineDefault = defaultMask and 0x40
    if (engineDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changedFlags) == 0) {
        dirty = dirty or (if (group.changedInstance(engine)) 1048576 else 524288)
    }
    val interactiveDefault = defaultMask and 0x80
    if (interactiveDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changedFlags) == 0) {
        dirty = dirty or (if (group.changedBoolean(interactive)) 8388608 else 4194304)
    }
    val strictPlaybackDefault = defaultMask and 0x100
    if (strictPlaybackDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((0x6000000 and changedFlags) == 0) {
        dirty = dirty or (if (group.changedBoolean(strictPlayback)) 67108864 else 33554432)
    }
    if ((dirty and 0x2492493) == 38347922 && group.isSkipping()) {
        group.skipToGroupEnd()
    } else {
        if (rectDefault != 0) {
            rect = RectValue.ZERO
        }
        if (engineDefault != 0) {
            mediaEngine = PurePreviewMediaEngine.instance
        }
        if (interactiveDefault != 0) {
            interactiveValue = false
        }
        if (strictPlaybackDefault != 0) {
            strictPlaybackValue = false
        }
        val scaleRef = ValueRef<AnimatedValue<Float, AnimVector1>>()
        group.startReplaceGroup(1849434622)
        var scaleValue = group.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (scaleValue === empty) {
            scaleValue = AnimatedValues.ofFloat(1.0f)
            group.updateRememberedValue(scaleValue)
        }
        group.end(false)
        scaleRef.element = scaleValue as AnimatedValue<Float, AnimVector1>
        val offsetRef = ValueRef<AnimatedValue<OffsetValue, AnimVector2>>()
        group.startReplaceGroup(1849434622)
        var offsetValue = group.rememberedValue()
        if (offsetValue === empty) {
            offsetValue = AnimatedValue(OffsetValue(0L), Converters.offsetConverter, null, 12)
            group.updateRememberedValue(offsetValue)
        }
        group.end(false)
        offsetRef.element = offsetValue as AnimatedValue<OffsetValue, AnimVector2>
        val progressRef = ValueRef<AnimatedValue<Float, AnimVector1>>()
        group.startReplaceGroup(1849434622)
        var progressValue = group.rememberedValue()
        if (progressValue === empty) {
            progressValue = AnimatedValues.ofFloat(0.0f)
            group.updateRememberedValue(progressValue)
        }
        group.end(false)
        progressRef.element = progressValue as AnimatedValue<Float, AnimVector1>
        val gestureKey = resource.id
        group.startReplaceGroup(5004770)
        val gestureKeyChanged = group.changedInstance(gestureKey)
        var gestureValue = group.rememberedValue()
        if (gestureKeyChanged || gestureValue === empty) {
            gestureValue = PreviewGestureState(0)
            group.updateRememberedValue(gestureValue)
        }
        val gestureState = gestureValue as PreviewGestureState
        group.end(false)
        val sizeKey = resource.id
        group.startReplaceGroup(5004770)
        val sizeKeyChanged = group.changedInstance(sizeKey)
        var sizeValue = group.rememberedValue()
        if (sizeKeyChanged || sizeValue === empty) {
            sizeValue = States.mutableStateOf(null)
            group.updateRememberedValue(sizeValue)
        }
        val imageSize = sizeValue as MutableValueState<SizeValue?>
        group.end(false)
        val displayKey = resource.id
        group.startReplaceGroup(-1633490746)
        val displayKeyChanged = group.changedInstance(displayKey) or ((dirty and 0xe000000) == 67108864)
        var displayValue = group.rememberedValue()
        if (displayKeyChanged || displayValue === empty) {
            val displayable: Boolean
            if (resource.isVideo()) {
                val dispatcher = MediaDispatchers.defaultDispatcher
                displayable = MediaChecks.canPreview(resource, strictPlaybackValue)
            } else {
                displayable = true
            }
            displayValue = displayable
            group.updateRememberedValue(displayValue)
        }
        val canDisplay = displayValue as Boolean
        group.end(false)
        var scopeValue = group.rememberedValue()
        if (scopeValue === empty) {
            scopeValue = Effects.createScope(EmptyContext.INSTANCE, group)
            group.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as TaskScope
        val viewConfiguration = ViewConfiguration.get(group.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context)
        group.startReplaceGroup(1849434622)
        var rectValue = group.rememberedValue()
        if (rectValue === empty) {
            rectValue = AnimatedValue(rect, Converters.rectConverter, null, 12)
            group.updateRememberedValue(rectValue)
        }
        val rectAnimation = rectValue as AnimatedValue<RectValue, AnimVector4>
        group.end(false)
        group.startReplaceGroup(1849434622)
        var dismissingValue = group.rememberedValue()
        if (dismissingValue === empty) {
            dismissingValue = States.mutableStateOf(false)
            group.updateRememberedValue(dismissingValue)
        }
        val dismissing = dismissingValue as MutableValueState<Boolean>
        group.end(false)
        Effects.launched(progressRef.element.currentValue(), ReportProgress(null, onProgress, progressRef), group)
        BackHandlers.backHandler(
            (dirty shr 12) and 0xe,
            0,
            group,
            DismissOnBack(
                gestureState, canDisplay, rect, scope, resource, imageSize, dismissing, rectAnimation, progressRef,
                onDismiss, scaleRef, offsetRef,
            ),
            isActive,
        )
        val boxAlignment = Alignments.boxAlignment
        val filled = c.LJ(UiModifier.EMPTY)
        group.startReplaceGroup(5004770)
        val boundsChanged = group.changed(gestureState)
        var onBoundsPlaced = group.rememberedValue()
        if (boundsChanged || onBoundsPlaced === empty) {
            onBoundsPlaced = AwS546S0100000_12_I1(gestureState, 136)
            group.updateRememberedValue(onBoundsPlaced)
        }
        val onContainerPlaced = onBoundsPlaced as Function1<Any?, Unit>
        group.end(false)
        val positioned = PositionModifiers.onPositioned(filled, onContainerPlaced)
        val gestureModifier = PointerInputs.pointerInput(
            PointerInputs.pointerInput(
                positioned,
                Unit,
                TransformGestures(
                    interactiveValue, gestureState, scope, scaleRef, canDisplay, offsetRef, resource, imageSize,
                    onGesture, progressRef, viewConfiguration, rect, dismissing, rectAnimation, onDismiss,
                ),
            ),
            Unit,
            TapGestures(imageSize, resource, gestureState, onGesture, scaleRef, offsetRef, scope, interactiveValue, canDisplay),
        )
        val measurePolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false)
        val keyHash = NodeComposition.currentKeyHash(group)
        val locals = group.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(group, gestureModifier)
        val factory = UiNode.Members.factory
        // Emits the box layout node that hosts the media
        if (group.applier !is NodeApplier) {
            NodeComposition.invalidApplier()
        }
        group.startReusableNode()
        if (group.inserting) {
            group.createNode(factory)
        } else {
            group.useNode()
        }
        NodeUpdater.set(group, measurePolicy, UiNode.Members.setMeasurePolicy)
        NodeUpdater.set(group, locals, UiNode.Members.setLocals)
        val setKeyHash = UiNode.Members.setKeyHash
        if (group.inserting || group.rememberedValue() != keyHash) {
            group.updateRememberedValue(keyHash)
            group.applyToNode(keyHash, setKeyHash)
        }
        NodeUpdater.set(group, materialized, UiNode.Members.setModifier)
        val fillElement = c.LIZJ
        group.startReplaceGroup(5004770)
        val contentChanged = group.changed(gestureState)
        var onContentPlacedValue = group.rememberedValue()
        if (contentChanged || onContentPlacedValue === empty) {
            onContentPlacedValue = AwS546S0100000_12_I1(gestureState, 137)
            group.updateRememberedValue(onContentPlacedValue)
        }
        val onContentPlaced = onContentPlacedValue as Function1<Any?, Unit>
        group.end(false)
        val layered = LayerModifiers.graphicsLayer(
            PositionModifiers.onPositioned(fillElement, onContentPlaced),
            AwS98S0400000_18_I1(scaleRef, offsetRef, rectAnimation, dismissing, 6),
        )
        group.startReplaceGroup(5004770)
        val layerChanged = group.changed(gestureState)
        var onLayerPlacedValue = group.rememberedValue()
        if (layerChanged || onLayerPlacedValue === empty) {
            onLayerPlacedValue = AwS546S0100000_12_I1(gestureState, 138)
            group.updateRememberedValue(onLayerPlacedValue)
        }
        val onLayerPlaced = onLayerPlacedValue as Function1<Any?, Unit>
        group.end(false)
        val contentModifier = PositionModifiers.onPositioned(layered, onLayerPlaced)
        if (resource.isVideo()) {
            group.startReplaceGroup(1458748824)
            mediaEngine.renderPreview(resource, false, 0, contentModifier, group, (dirty and 0xe) or 0x1b0 or (0xe000 and (dirty shr 6)))
            group.end(false)
        } else if (resource.isPhoto()) {
            group.startReplaceGroup(1458987586)
            val sizeLocal = PreviewLocals.imageSizeCallback
            group.startReplaceGroup(5004770)
            val imageSizeChanged = group.changedInstance(imageSize)
            var onImageSize = group.rememberedValue()
            if (imageSizeChanged || onImageSize === empty) {
                onImageSize = AwS583S0100000_18_I1(imageSize, 132)
                group.updateRememberedValue(onImageSize)
            }
            group.end(false)
            LocalProviders.provide(
                sizeLocal.provides(onImageSize),
                ComposableLambdas.rememberLambda(879415006, AwS50S0310000_18_I1(mediaEngine, resource, isActive, contentModifier, 2), group),
                group,
                56,
            )
            group.end(false)
        } else {
            group.startReplaceGroup(1459423880)
            group.end(false)
        }
        group.end(true)
    }
    group.endRestartGroup()?.let {
        it.updateBlock = ContentRestart(
            resource, onGesture, onDismiss, onProgress, isActive, rect, mediaEngine, interactiveValue,
            strictPlaybackValue, changedFlags, defaultMask,
        )
    }
}

// Animates the image back into the target rect and reports the dismissal when done
fun animateDismiss(
    gestureState: PreviewGestureState,
    canDisplay: Boolean,
    targetRect: RectValue,
    scope: TaskScope,
    resource: SocMediaResource,
    imageSize: MutableValueState<SizeValue?>,
    dismissing: MutableValueState<Boolean>,
    rectAnimation: AnimatedValue<RectValue, AnimVector4>,
    progressRef: ValueRef<AnimatedValue<Float, AnimVector1>>,
    onDismiss: (String) -> Unit,
    scaleRef: ValueRef<AnimatedValue<Float, AnimVector1>>,
    offsetRef: ValueRef<AnimatedValue<OffsetValue, AnimVector2>>,
    reason: String,
) {
    albumPreviewConfig.log(StringBuilders.release(StringBuilders.obtain().append("Will dismiss ").append(reason)))
    if (gestureState.imageRect != RectValue.ZERO) {
        val imageRect = gestureState.imageRect
        if (imageRect != null) {
            val fitted = PreviewGeometry.fitRect(getResourceSize(imageSize, resource), imageRect, canDisplay)
            val targetScale = (targetRect.right - targetRect.left) /
                Math.min(fitted.right - fitted.left, fitted.bottom - fitted.top)
            val refitted = PreviewGeometry.fitRect(getResourceSize(imageSize, resource), imageRect, canDisplay)
            val unitWidthBits = 1.0f.toRawBits().toLong()
            val unitRect = PreviewGeometry.fitRect(
                (1.0f.toRawBits().toLong() and 0xffffffffL) or (unitWidthBits shl 32),
                refitted,
                true,
            )
            val boxedScale: Float? = targetScale
            val widthRatio = (targetRect.right - targetRect.left) / (imageRect.right - imageRect.left)
            val heightRatio = (targetRect.bottom - targetRect.top) / (imageRect.bottom - imageRect.top)
            val scale = boxedScale ?: Math.max(widthRatio, heightRatio)
            val leftBits = imageRect.left.toRawBits().toLong()
            val origin = (imageRect.top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32)
            val imageRight = imageRect.right
            val imageLeft = imageRect.left
            val scaledHeight = (imageRect.bottom - imageRect.top) * scale
            val targetLeft = targetRect.left
            val centeredX = targetLeft + (targetRect.right - targetLeft - (imageRight - imageLeft) * scale) / 2.0f
            val originXBits = (origin shr 32).toInt()
            val offsetX = centeredX -
                (imageLeft * scale - Float.fromBits(originXBits) * scale + Float.fromBits(originXBits))
            val targetTop = targetRect.top
            val centeredY = targetTop + (targetRect.bottom - targetTop - scaledHeight) / 2.0f
            val scaledTop = imageRect.top * scale
            val originYBits = (origin and 0xffffffffL).toInt()
            val offsetY = centeredY -
                (scaledTop - Float.fromBits(originYBits) * scale + Float.fromBits(originYBits))
            val targetOffset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
            dismissing.value = true
            Coroutines.launch(scope, null, null, AnimateBounds(rectAnimation, progressRef, unitRect, imageRect, null), 3)
            val onFinished = AwS106S1200000_12_I1(dismissing, reason, onDismiss, 2)
            Coroutines.launch(
                scope,
                null,
                null,
                AnimateScaleAndOffset(scaleRef, targetScale, offsetRef, targetOffset, onFinished, null),
                3,
            )
        }
    }
}
