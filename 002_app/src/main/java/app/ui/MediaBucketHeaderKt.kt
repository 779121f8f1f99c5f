/*
 * Builds the picker's clickable header row: the current bucket's name fills the spare width,
 * followed by a small gap and a dropdown arrow. The arrow animates between 0 and 180 degrees as
 * expanded flips. Each parameter's change flags are merged into dirty first. When every slot
 * reports unchanged and the composer is skipping, the body is not rebuilt. The four remembered
 * values are the title style state, the click callback, the text layout callback and the rotation
 * callback. Each sits in its own replace group, and they are read in a fixed order that has to
 * stay the same on every run.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.layout.c
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS209S0300000_18_I1
import kotlin.jvm.internal.AwS2S0312000_18_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import layoutnode.LayoutNodeOps

/**
 * changed packs a 3-bit slot per parameter, starting at bit 1: model 0xe, expanded 0x70, modifier
 * 0x380, onTitleClick 0x1c00. Within a slot, 2 means unchanged and 4 means changed. A set bit in
 * defaults (1, 2, 4, 8 for the same order) fills that slot with 6 without comparing. For modifier
 * it also swaps in UiModifier.Companion. MediaPickerScreen passes defaults 4 with a null modifier.
 */
fun MediaBucketHeader(
    model: SocialMediaPickerViewModel,
    expanded: Boolean,
    modifier: UiModifier?,
    onTitleClick: Function0<Unit>,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    var headerModifier = modifier
    val activeComposer = composer.startRestartGroup(-1845544815)
    var dirty: Int
    // A slot the caller already filled is kept as given. Otherwise the composer compares the new
    // value with the remembered one and records 4 or 2.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (activeComposer.changedInstance(model)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (activeComposer.changedBoolean(expanded)) 32 else 16)
    }
    val modifierDefaulted = defaults and 4
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (activeComposer.changed(modifier)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (activeComposer.changedInstance(onTitleClick)) 2048 else 1024)
    }
    // Mask 0x493 keeps bit 0 plus the low bit of each slot. A result of 1170 (2+16+128+1024) means
    // all four slots hold 2 or 6 and bit 0 is clear. Example: MediaPickerScreen sends an unchanged
    // model as 2 plus 0xc00, so skipping then depends only on whether expanded came back as 16.
    if ((dirty and 0x493) == 1170 && activeComposer.isSkipping()) {
        activeComposer.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            headerModifier = UiModifier.Companion
        }
        // The arrow turns upside down while the selector is expanded.
        val arrowRotation = AnimatedValues.animateFloat(
            if (expanded) 180.0f else 0.0f,
            AnimationSpecs.tween(300, 0, null, 6),
            0.0f,
            null,
            null,
            activeComposer,
            48,
            28,
        )
        val titleStyle = PickerTheme.typography(activeComposer).headlineStyle
        val compactStyle = PickerTheme.typography(activeComposer).labelStyle
        // This value is remembered without a key, so the headline style seen on first composition
        // is kept. Later theme changes do not reset it. The same state object is read for the
        // title text and is also handed to the layout callback.
        activeComposer.startReplaceGroup(1849434622)
        var cachedStyle = activeComposer.rememberedValue()
        val empty = UiComposer.Empty
        if (cachedStyle === empty) {
            cachedStyle = StateFactory.mutable(titleStyle)
            activeComposer.updateRememberedValue(cachedStyle)
        }
        val titleStyleState = cachedStyle as MutableValue<TextStyleSpec>
        activeComposer.end(false)
        activeComposer.startReplaceGroup(-1633490746)
        // The expression (dirty and 0x1c00) == 2048 holds only when this call itself found
        // onTitleClick changed. MediaPickerScreen sends 0xc00, which makes the slot read 3072, so
        // in that case only a new model instance rebuilds the click callback.
        val clickInvalid = ((dirty and 0x1c00) == 2048) or activeComposer.changedInstance(model)
        var cachedClick = activeComposer.rememberedValue()
        if (clickInvalid || cachedClick === empty) {
            cachedClick = AwS414S0200000_18_I1(model, onTitleClick, 7)
            activeComposer.updateRememberedValue(cachedClick)
        }
        val onHeaderClick = cachedClick as Function0<Unit>
        activeComposer.end(false)
        // The click callback is attached to the whole row, so tapping the title, the gap or the
        // arrow all trigger it.
        val clickableModifier = Clickables.clickable(headerModifier, false, null, null, onHeaderClick, 7)
        val rowAlignment = UiAlignment.headerRowAlignment
        val rowPolicy = RowPolicies.measurePolicy(LayoutArrangements.headerArrangement, rowAlignment, activeComposer, 54)
        val keyHash = ComposeRuntime.compositeKeyHash(activeComposer)
        val locals = activeComposer.currentLocals()
        val materialized = ModifierMaterializer.materialize(activeComposer, clickableModifier)
        val nodeFactory = LayoutNodeOps.factory
        // The applier must be a NodeApplier. A node is created only while inserting; otherwise the
        // existing one is reused. Its measure policy, locals, key hash and materialized modifier
        // are then written in that order. The key hash is rewritten only on insert or when it
        // differs from the remembered one. The end(true) at the close of this branch ends the
        // node.
        if (activeComposer.applier !is NodeApplier<*>) {
            ComposeRuntime.invalidApplier()
        }
        activeComposer.startReusableNode()
        if (activeComposer.inserting) {
            activeComposer.createNode(nodeFactory)
        } else {
            activeComposer.useNode()
        }
        NodeUpdater.set(activeComposer, rowPolicy, LayoutNodeOps.measurePolicyUpdater)
        NodeUpdater.set(activeComposer, locals, LayoutNodeOps.localsUpdater)
        val keyHashUpdater = LayoutNodeOps.keyHashUpdater
        if (activeComposer.inserting || activeComposer.rememberedValue() != keyHash) {
            activeComposer.updateRememberedValue(keyHash)
            activeComposer.applyChange(keyHash, keyHashUpdater)
        }
        NodeUpdater.set(activeComposer, materialized, LayoutNodeOps.modifierUpdater)
        val rowScope = RowContentScope
        val base = UiModifier.Companion
        // The title takes the remaining row width (weight 1, fill false), which leaves room for
        // the gap and the icon. It uses the same alignment object as the row's measure policy.
        val titleModifier = rowScope.align(rowScope.weight(base, 1.0f, false), rowAlignment)
        val titleColor = PickerTheme.colors(activeComposer).a4
        val currentTitleStyle = titleStyleState.value
        val bucketName = model.bucketState().bucket.name
        activeComposer.startReplaceGroup(-1746271574)
        // This callback is rebuilt when either the model instance or compactStyle changes. It
        // receives the model, the compact style and the remembered title style state.
        val layoutInvalid = activeComposer.changedInstance(model) or activeComposer.changed(compactStyle)
        var cachedLayout = activeComposer.rememberedValue()
        if (layoutInvalid || cachedLayout === empty) {
            cachedLayout = AwS209S0300000_18_I1(model, compactStyle, titleStyleState, 2)
            activeComposer.updateRememberedValue(cachedLayout)
        }
        val onTitleLayout = cachedLayout as Function1<Any?, Unit>
        activeComposer.end(false)
        PickerText.render(bucketName, titleModifier, titleColor, currentTitleStyle, 0L, 3, 2, false, 1, onTitleLayout, activeComposer, 102236160, 144)
        Spacers.spacer(c.LJIJI(base, 4f), activeComposer)
        val iconSize = 16f
        val iconModifier = c.LIZJ(c.LJIJI(base, iconSize), 1.0f)
        // The rotation callback is rebuilt whenever the animated rotation value reports a change.
        // It is then applied to the icon through a graphics layer.
        activeComposer.startReplaceGroup(5004770)
        val rotationChanged = activeComposer.changed(arrowRotation)
        var cachedRotation = activeComposer.rememberedValue()
        if (rotationChanged || cachedRotation === empty) {
            cachedRotation = AwS552S0100000_18_I1(arrowRotation, 29)
            activeComposer.updateRememberedValue(cachedRotation)
        }
        val applyRotation = cachedRotation as Function1<Any?, Unit>
        activeComposer.end(false)
        val rotatedIconModifier = LayerModifiers.graphicsLayer(iconModifier, applyRotation)
        PickerIcon.render(
            PickerIcons.dropdownArrow,
            "",
            rotatedIconModifier,
            PickerTheme.colors(activeComposer).a4,
            iconSize,
            iconSize,
            false,
            activeComposer,
            221232,
            64,
        )
        activeComposer.end(true)
    }
    // If the restart scope is non-null, it gets a block holding these same arguments, with
    // headerModifier taken after defaulting, so the scope can rerun this function by itself.
    activeComposer.endRestartGroup()?.updateBlock =
        AwS2S0312000_18_I1(model, expanded, headerModifier, onTitleClick, changed, defaults, 2)
}
