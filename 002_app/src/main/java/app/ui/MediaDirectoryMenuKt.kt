package app.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c
import app.layout.BoxMeasurePolicies
import app.node.UiNode
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AwS209S0300000_18_I1
import kotlin.jvm.internal.AwS2S0312000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

fun DirectoryMenu(
    model: SocialMediaPickerViewModel,
    isShow: Boolean,
    onEvent: (MediaPickerEvent) -> Unit,
    modifier: UiModifier?,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    var modifierValue = modifier
    val restartComposer = composer.startRestartGroup(-288977358)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (restartComposer.changedObject(model)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changedBoolean(isShow)) 32 else 16
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.changedObject(onEvent)) 256 else 128
    }
    val modifierDefault = defaults and 8
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(modifier)) 2048 else 1024
    }
    if ((dirty and 0x493) == 1170 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            modifierValue = UiModifier.Empty
        }
        val slide = FloatAnimations.animateFloatAsState(
            if (isShow) 1.0f else 0.0f,
            AnimationSpecs.tween(500, 0, null, 6),
            0.0f,
            "directoryMenuSlide",
            null,
            restartComposer,
            3120,
            20
        )
        // 菜单收起且动画结束后不再组合内容
        if (!isShow && slide.value == 0.0f) {
            val earlyScope = restartComposer.endRestartGroup()
            if (earlyScope != null) {
                earlyScope.block = AwS2S0312000_18_I1(model, isShow, onEvent, modifierValue, changed, defaults, 0)
            }
            return
        }
        val directories = model.getDirectoryMenuState().directories
        restartComposer.startReplaceGroup(1849434622)
        var interactionValue = restartComposer.rememberedValue()
        val empty = ComposerEmpty.EMPTY
        if (interactionValue === empty) {
            interactionValue = UiInteractionSourceImpl()
            restartComposer.updateRememberedValue(interactionValue)
        }
        val menuInteractionSource = interactionValue as UiInteractionSource
        restartComposer.endGroup(false)
        val clipped = ClipModifierFactory.clipToBounds(modifierValue)
        val start = Alignments.start
        val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(start, false)
        val keyHash = ComposeKeyHelper.currentKeyHash(restartComposer)
        val localMap = restartComposer.currentCompositionLocalMap()
        val materialized = BoxLayout.materialize(restartComposer, clipped)
        val constructor = UiNode.Constructor
        if (restartComposer.applier !is ApplierMarker) {
            ComposeKeyHelper.invalidApplier()
            throw NullPointerException()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        val setMeasurePolicy = UiNode.SetMeasurePolicy
        ComposeSetter.set(restartComposer, measurePolicy, setMeasurePolicy)
        val setCompositionLocals = UiNode.SetResolvedCompositionLocals
        ComposeSetter.set(restartComposer, localMap, setCompositionLocals)
        val setKeyHash = UiNode.SetCompositeKeyHash
        if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
            restartComposer.updateRememberedValue(keyHash)
            restartComposer.apply(keyHash, setKeyHash)
        }
        val setModifier = UiNode.SetModifier
        ComposeSetter.set(restartComposer, materialized, setModifier)
        val scopeInstance = c.LJ(UiModifier.Empty)
        restartComposer.startReplaceGroup(5004770)
        val slideChanged = restartComposer.changedInstance(slide)
        var offsetValue = restartComposer.rememberedValue()
        if (slideChanged || offsetValue === empty) {
            offsetValue = AwS552S0100000_18_I1(slide, 26)
            restartComposer.updateRememberedValue(offsetValue)
        }
        val offsetBlock = offsetValue as Function1<*, *>
        restartComposer.endGroup(false)
        val background = Backgrounds.background(
            DrawModifier.of(scopeInstance, offsetBlock),
            BackgroundModifier.color(restartComposer),
            Alignment2.Default
        )
        restartComposer.startReplaceGroup(1849434622)
        var clickValue = restartComposer.rememberedValue()
        if (clickValue === empty) {
            clickValue = AFwS139S0000000_18_I1.`get$arr$`(24)
            restartComposer.updateRememberedValue(clickValue)
        }
        val onClick = clickValue as Function0<*>
        restartComposer.endGroup(false)
        val clickable = ClickableModifier.clickable(background, menuInteractionSource, null, true, null, null, onClick)
        val innerMeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(start, false)
        val innerKeyHash = ComposeKeyHelper.currentKeyHash(restartComposer)
        val innerLocalMap = restartComposer.currentCompositionLocalMap()
        val innerMaterialized = BoxLayout.materialize(restartComposer, clickable)
        if (restartComposer.applier !is ApplierMarker) {
            ComposeKeyHelper.invalidApplier()
            throw NullPointerException()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        ComposeSetter.set(restartComposer, innerMeasurePolicy, setMeasurePolicy)
        ComposeSetter.set(restartComposer, innerLocalMap, setCompositionLocals)
        if (restartComposer.inserting || restartComposer.rememberedValue() != innerKeyHash) {
            restartComposer.updateRememberedValue(innerKeyHash)
            restartComposer.apply(innerKeyHash, setKeyHash)
        }
        ComposeSetter.set(restartComposer, innerMaterialized, setModifier)
        val fillElement: FillElement = c.LIZJ
        restartComposer.startReplaceGroup(-1746271574)
        val contentChanged = restartComposer.changedObject(directories) or
            restartComposer.changedObject(model) or
            ((dirty and 0x380) == 256)
        var contentValue = restartComposer.rememberedValue()
        if (contentChanged || contentValue === empty) {
            contentValue = AwS209S0300000_18_I1(directories, model, onEvent, 1)
            restartComposer.updateRememberedValue(contentValue)
        }
        val listContent = contentValue as Function1<*, *>
        restartComposer.endGroup(false)
        LazyLists.lazyColumn(fillElement, null, null, false, null, null, null, false, null, listContent, restartComposer, 6, 510)
        restartComposer.endGroup(true)
        restartComposer.endGroup(true)
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.block = AwS2S0312000_18_I1(model, isShow, onEvent, modifierValue, changed, defaults, 1)
    }
}
