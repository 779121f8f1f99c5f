package app.ui

import androidx.compose.foundation.layout.c
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

/**
 * 构建媒体网格列表的缩略图网格, 列数固定为3列
 */
fun MediaPickerGridList(
    state: MediaAreaState,
    index: Int,
    dirResourceList: ItemList<SocMediaResource>,
    containerWidth: Float,
    gridHeight: Float,
    viewModel: SocialMediaPickerViewModel,
    navigationBarHeight: Float,
    media: ItemRenderer<in ItemScope, in SocMediaResource, in ItemContext, Unit>,
    disablePreview: Boolean,
    options: GridOptions?,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    var disablePreviewValue = disablePreview
    var optionsValue = options
    val restartComposer = composer.startRestartGroup(1682162763)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (restartComposer.changedInstance(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changedInt(index)) 32 else 16
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(dirResourceList)) 256 else 128
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.changedFloat(containerWidth)) 2048 else 1024
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (restartComposer.changedFloat(gridHeight)) 16384 else 8192
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or if (restartComposer.changedObject(viewModel)) 131072 else 65536
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or if (restartComposer.changedFloat(navigationBarHeight)) 1048576 else 524288
    }
    if ((defaults and 0x80) != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty = dirty or if (restartComposer.changedObject(media)) 8388608 else 4194304
    }
    val previewDefault = defaults and 0x100
    if (previewDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((0x6000000 and changed) == 0) {
        dirty = dirty or if (restartComposer.changedBoolean(disablePreview)) 67108864 else 33554432
    }
    val optionsDefault = defaults and 0x200
    if (optionsDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((0x30000000 and changed) == 0) {
        dirty = dirty or if (restartComposer.changedObject(options)) 536870912 else 268435456
    }
    if ((dirty and 0x12492493) == 306783378 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
    } else {
        if (previewDefault != 0) {
            disablePreviewValue = false
        }
        if (optionsDefault != 0) {
            optionsValue = null
        }
        val density = restartComposer.consume(UiCompositionLocals.density)
        val columnSpacing = 1f
        val contentPadding = 0f
        val ratio = viewModel.pickerConfig.mediaAreaUIConfig.itemDisplayWHRatio.widthToHeightRatio()
        val itemWidth = (containerWidth - 2 * columnSpacing) / 3
        val itemHeight = itemWidth / ratio
        val itemWidthPx = density.toPx(itemWidth)
        val itemHeightPx = density.toPx(itemHeight)
        viewModel.onEvent(GridItemSizeEvent(itemWidthPx, itemHeightPx))
        val noInputs = arrayOf<Any?>()
        restartComposer.startReplaceGroup(1849434622)
        var initValue = restartComposer.rememberedValue()
        val empty = ComposerEmpty.EMPTY
        if (initValue === empty) {
            initValue = AFwS139S0000000_18_I1.`get$arr$`(172)
            restartComposer.updateRememberedValue(initValue)
        }
        val init = initValue as Function0<*>
        restartComposer.endGroup(false)
        val isVisible = SaveableStates.rememberSaveable(noInputs, null, null, init, restartComposer, 6) as MutableValue<Boolean>
        restartComposer.startReplaceGroup(-1224400529)
        val stateChanged = (dirty and 0xe) == 4
        val effectChanged = restartComposer.changedInstance(isVisible) or
            stateChanged or
            restartComposer.changedObject(viewModel) or
            ((dirty and 0x380) == 256)
        var effectValue = restartComposer.rememberedValue()
        if (effectChanged || effectValue === empty) {
            effectValue = MediaPickerGridEffect(state, viewModel, isVisible, dirResourceList)
            restartComposer.updateRememberedValue(effectValue)
        }
        val effect = effectValue as suspend (Any?) -> Unit
        restartComposer.endGroup(false)
        Effects.launchedEffect(dirResourceList, effect, restartComposer)
        val firstResource = ListHelpers.firstOrNull(dirResourceList)
        val firstId: String? = firstResource?.id
        val lastFirstId = ElementRef<ValueHolder<String>>()
        restartComposer.startReplaceGroup(1849434622)
        var holderValue = restartComposer.rememberedValue()
        if (holderValue === empty) {
            val holder = ValueHolder<String>()
            holderValue = holder
            holder.value = firstId
            restartComposer.updateRememberedValue(holderValue)
        }
        restartComposer.endGroup(false)
        lastFirstId.element = holderValue as ValueHolder<String>
        // 目录切换时, 滚动到第一张
        Effects.launchedEffect(
            dirResourceList,
            MediaPickerGridRefreshEffect(isVisible, state, dirResourceList, firstId, lastFirstId),
            restartComposer
        )
        val latestResources = SnapshotStates.rememberUpdatedState(dirResourceList, restartComposer)
        val gridModifier = c.LJII(c.LJI(UiModifier.Empty), gridHeight)
        restartComposer.startReplaceGroup(5004770)
        val latestChanged = restartComposer.changedInstance(latestResources)
        var keyValue = restartComposer.rememberedValue()
        if (latestChanged || keyValue === empty) {
            keyValue = AwS552S0100000_18_I1(latestResources, 536)
            restartComposer.updateRememberedValue(keyValue)
        }
        val itemKey = keyValue as Function1<*, *>
        restartComposer.endGroup(false)
        val gridContent = ComposableLambdaFactory.rememberLambda(
            756664210,
            MediaPickerGridContent(
                state,
                disablePreviewValue,
                optionsValue,
                contentPadding,
                columnSpacing,
                viewModel,
                index,
                itemWidth,
                itemHeight,
                dirResourceList,
                media,
                navigationBarHeight
            ),
            restartComposer
        )
        val shifted = dirty shl 3
        MediaGridLayout.grid(
            3,
            state,
            itemKey,
            itemWidth,
            itemHeight,
            gridHeight,
            gridModifier,
            navigationBarHeight,
            gridContent,
            restartComposer,
            (shifted and 0x70) or 0x6000006 or (0x70000 and shifted) or (shifted and 0x1c00000),
            0
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.block = MediaPickerGridListRestart(
            state,
            index,
            dirResourceList,
            containerWidth,
            gridHeight,
            viewModel,
            navigationBarHeight,
            media,
            disablePreviewValue,
            optionsValue,
            changed,
            defaults
        )
    }
}
