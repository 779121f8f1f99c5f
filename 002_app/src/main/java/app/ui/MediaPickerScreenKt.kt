/*
 * Builds the media picker screen as a padded column that can hold three parts. The first is a
 * header row with the bucket title and an optional selection bar, shown only when a sticky
 * selector area is configured. The second is a row of media type chips, shown only when more than
 * one type is offered. The third is a bucket selector sheet, shown while sheetVisible is true. Two
 * remembered flags, showAlbumSelector and sheetVisible, are shared by the title click,
 * offset-finished, bucket-selected and dismiss callbacks. The sheet's offset animates toward 0
 * while showAlbumSelector is true. Otherwise it animates toward the sheet height: an estimate
 * until the sheet's measured pixel height (sheetHeightPx) is non-zero, then a height derived from
 * that measurement and the density. Each remembered slot sits in its own replace group.
 * Conditional blocks are wrapped in groups too, so slot positions stay aligned whether or not a
 * branch runs.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.layout.c
import boxlayout.BoxPolicies
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocialMediaPickerConfig
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS21S0000100_18_I1
import kotlin.jvm.internal.AwS383S0200000_18_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS4S1111000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS5S0201001_18_I1
import layoutnode.LayoutNodeOps
import online.lihon.tiktok.R

/**
 * Returns the flag's current value. MediaPickerScreen uses it for every read of showAlbumSelector.
 */
fun readFlag(state: MutableValue<Boolean>): Boolean {
    return state.value
}

/**
 * Draws one media type tab: a box with the label aligned inside it. A selected chip uses colour a4
 * for the label and gets an extra behind-draw layer. An unselected chip uses colour d4. Change
 * flags use 3-bit slots: label 0xe, selected 0x70, modifier 0x380.
 */
fun MediaTypeChip(
    label: String,
    selected: Boolean,
    modifier: UiModifier,
    composer: UiComposer,
    changed: Int,
) {
    val activeComposer = composer.startRestartGroup(-523351029)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (activeComposer.changed(label)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (activeComposer.changedBoolean(selected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (activeComposer.changed(modifier)) 256 else 128)
    }
    // Mask 0x93 keeps bit 0 plus the low bit of each slot, and 146 (2+16+128) means all three
    // slots are unchanged. MediaPickerScreen passes 0, so each parameter is compared here on every
    // call.
    if ((dirty and 0x93) == 146 && activeComposer.isSkipping()) {
        activeComposer.skipToGroupEnd()
    } else {
        val accent = PickerTheme.colors(activeComposer).a4
        // Both of these groups open whether or not the chip is selected and are closed right after
        // the if. This keeps the composer's slots in the same place for both states.
        activeComposer.startReplaceGroup(-429156933)
        var chipModifier = c.LJII(modifier, 40f)
        activeComposer.startReplaceGroup(-429156265)
        if (selected) {
            // Selected chips get an extra draw modifier keyed on the accent colour.
            activeComposer.startReplaceGroup(5004770)
            val accentChanged = activeComposer.changedLong(accent)
            var cachedDraw = activeComposer.rememberedValue()
            if (accentChanged || cachedDraw === UiComposer.Empty) {
                // The draw callback holds only the accent colour, so it is rebuilt only when
                // changedLong reports a new colour.
                cachedDraw = AwS21S0000100_18_I1(accent, 9)
                activeComposer.updateRememberedValue(cachedDraw)
            }
            val drawSelection = cachedDraw as Function1<Any?, Unit>
            activeComposer.end(false)
            chipModifier = BackgroundDrawing.drawBehind(chipModifier, drawSelection)
        }
        activeComposer.end(false)
        activeComposer.end(false)
        val measurePolicy = BoxPolicies.measurePolicy(UiAlignment.defaultBoxAlignment, false)
        val keyHash = ComposeRuntime.compositeKeyHash(activeComposer)
        val locals = activeComposer.currentLocals()
        val materialized = ModifierMaterializer.materialize(activeComposer, chipModifier)
        val nodeFactory = LayoutNodeOps.factory
        if (activeComposer.applier !is NodeApplier<*>) {
            ComposeRuntime.invalidApplier()
        }
        activeComposer.startReusableNode()
        if (activeComposer.inserting) {
            activeComposer.createNode(nodeFactory)
        } else {
            activeComposer.useNode()
        }
        NodeUpdater.set(activeComposer, measurePolicy, LayoutNodeOps.measurePolicyUpdater)
        NodeUpdater.set(activeComposer, locals, LayoutNodeOps.localsUpdater)
        val keyHashUpdater = LayoutNodeOps.keyHashUpdater
        if (activeComposer.inserting || activeComposer.rememberedValue() != keyHash) {
            activeComposer.updateRememberedValue(keyHash)
            activeComposer.applyChange(keyHash, keyHashUpdater)
        }
        NodeUpdater.set(activeComposer, materialized, LayoutNodeOps.modifierUpdater)
        val labelModifier = BoxContentScope.align(UiModifier.Companion, UiAlignment.chipLabelAlignment)
        val labelStyle = PickerTheme.typography(activeComposer).labelStyle
        val labelColor: Long
        // Each colour branch uses its own replace group key, so switching between selected and
        // unselected swaps groups instead of reusing the other branch's slots.
        if (selected) {
            activeComposer.startReplaceGroup(1526727628)
            labelColor = PickerTheme.colors(activeComposer).a4
        } else {
            activeComposer.startReplaceGroup(1526728556)
            labelColor = PickerTheme.colors(activeComposer).d4
        }
        activeComposer.end(false)
        // The expression dirty and 0xe forwards the label's slot unchanged, because label is also
        // the text call's first parameter.
        PickerText.render(label, labelModifier, labelColor, labelStyle, 0L, 0, 0, false, 0, null, activeComposer, dirty and 0xe, 1008)
        activeComposer.end(true)
    }
    // The restart block captures the original changed value, not dirty. A rerun therefore redoes
    // the comparisons.
    activeComposer.endRestartGroup()?.updateBlock = AwS4S1111000_18_I1(label, selected, modifier, changed, 2)
}

/**
 * availableHeight drives the sheet height estimate. state's slot is 0x380, which is why it can be
 * shifted into a child's first slot or passed through at the same position.
 */
fun MediaPickerScreen(
    modifier: UiModifier,
    availableHeight: Float,
    state: SocialMediaPickerViewModel,
    composer: UiComposer,
    changed: Int,
) {
    val activeComposer = composer.startRestartGroup(1905344724)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (activeComposer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (activeComposer.changedFloat(availableHeight)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (activeComposer.changedInstance(state)) 256 else 128)
    }
    // Mask 0x93 equal to 146 means modifier, availableHeight and state all came back unchanged
    // with bit 0 clear. Only then can the body be skipped.
    if ((dirty and 0x93) == 146 && activeComposer.isSkipping()) {
        activeComposer.skipToGroupEnd()
    } else {
        // Both flags start false and are remembered without keys, so they survive recomposition
        // for the life of this call site. Every callback that writes them is also created once.
        activeComposer.startReplaceGroup(1849434622)
        var cachedExpanded = activeComposer.rememberedValue()
        val empty = UiComposer.Empty
        if (cachedExpanded === empty) {
            cachedExpanded = StateFactory.mutable(false)
            activeComposer.updateRememberedValue(cachedExpanded)
        }
        val showAlbumSelector = cachedExpanded as MutableValue<Boolean>
        activeComposer.end(false)
        activeComposer.startReplaceGroup(1849434622)
        var cachedSheetVisible = activeComposer.rememberedValue()
        if (cachedSheetVisible === empty) {
            cachedSheetVisible = StateFactory.mutable(false)
            activeComposer.updateRememberedValue(cachedSheetVisible)
        }
        val sheetVisible = cachedSheetVisible as MutableValue<Boolean>
        activeComposer.end(false)
        // Example: availableHeight 800 gives 0.8 × 800 − 206 = 434. This value is both the sheet's
        // height argument and the offset target before the sheet has been measured.
        val selectorSheetHeight = 0.8f * availableHeight - 206
        val density = activeComposer.consume(CompositionLocals.density) as PixelDensity
        activeComposer.startReplaceGroup(1849434622)
        // Stays 0 until the sheet's size callback writes a measurement. targetOffset uses 0 to
        // fall back to selectorSheetHeight.
        var cachedSheetHeightPx = activeComposer.rememberedValue()
        if (cachedSheetHeightPx === empty) {
            cachedSheetHeightPx = IntStateFactory.create(0)
            activeComposer.updateRememberedValue(cachedSheetHeightPx)
        }
        val sheetHeightPx = cachedSheetHeightPx as IntState
        activeComposer.end(false)
        activeComposer.startReplaceGroup(1849434622)
        var cachedSheetHeightDp = activeComposer.rememberedValue()
        if (cachedSheetHeightDp === empty) {
            // This derived state is built once from density and sheetHeightPx and is read below as
            // a DpValue. It is consulted only after sheetHeightPx is non-zero.
            cachedSheetHeightDp = StateFactory.derived(AwS414S0200000_18_I1(density, sheetHeightPx, 195))
            activeComposer.updateRememberedValue(cachedSheetHeightDp)
        }
        val sheetHeightDp = cachedSheetHeightDp as ValueState
        activeComposer.end(false)
        activeComposer.startReplaceGroup(1849434622)
        var cachedStickySize = activeComposer.rememberedValue()
        if (cachedStickySize === empty) {
            // The sticky row's size callback fills this value. Its low 32 bits are later passed to
            // the sheet.
            cachedStickySize = StateFactory.mutable(PackedSize(0L))
            activeComposer.updateRememberedValue(cachedStickySize)
        }
        val stickyAreaSize = cachedStickySize as MutableValue<PackedSize>
        activeComposer.end(false)
        // Until the sheet has been measured its height falls back to the estimate.
        val targetOffset = if (readFlag(showAlbumSelector)) {
            // While the selector is shown, the offset target is 0. Otherwise the target is the
            // sheet height, so the animation moves between these two values.
            0f
        } else if (sheetHeightPx.currentInt() == 0) {
            selectorSheetHeight
        } else {
            (sheetHeightDp.value as DpValue).value
        }
        val offsetSpec = AnimationSpecs.tween(500, 0, null, 6)
        activeComposer.startReplaceGroup(-1633490746)
        var cachedFinished = activeComposer.rememberedValue()
        // The finished callback is created once with no key, because it captures only the two
        // remembered flags and those objects never change.
        if (cachedFinished === empty) {
            cachedFinished = AwS383S0200000_18_I1(showAlbumSelector, sheetVisible, 104)
            activeComposer.updateRememberedValue(cachedFinished)
        }
        val onOffsetFinished = cachedFinished as Function1<Any?, Unit>
        activeComposer.end(false)
        // animatedOffset is read only when the sheet is visible. The animation still runs every
        // time targetOffset changes.
        val animatedOffset = AnimatedValues.animateDp(targetOffset, offsetSpec, "", onOffsetFinished, activeComposer, 3504, 0)
        val columnModifier = c.LJI(
            Paddings.symmetric(
                Backgrounds.background(modifier, PickerColors.panelBackground(activeComposer), PickerShapes.rectangle),
                16f,
                0f,
                2,
            )
        )
        val columnArrangement = LayoutArrangements.screenColumnArrangement
        val columnPolicy = ColumnPolicies.measurePolicy(columnArrangement, UiAlignment.columnHorizontalAlignment, activeComposer, 0)
        val keyHash = ComposeRuntime.compositeKeyHash(activeComposer)
        val locals = activeComposer.currentLocals()
        val materialized = ModifierMaterializer.materialize(activeComposer, columnModifier)
        val nodeFactory = LayoutNodeOps.factory
        // The same node steps as the other rows apply here. The node factory and the four updaters
        // are kept in locals so the nested rows below can reuse them.
        if (activeComposer.applier !is NodeApplier<*>) {
            ComposeRuntime.invalidApplier()
        }
        activeComposer.startReusableNode()
        if (activeComposer.inserting) {
            activeComposer.createNode(nodeFactory)
        } else {
            activeComposer.useNode()
        }
        val measurePolicyUpdater = LayoutNodeOps.measurePolicyUpdater
        NodeUpdater.set(activeComposer, columnPolicy, measurePolicyUpdater)
        val localsUpdater = LayoutNodeOps.localsUpdater
        NodeUpdater.set(activeComposer, locals, localsUpdater)
        val keyHashUpdater = LayoutNodeOps.keyHashUpdater
        if (activeComposer.inserting || activeComposer.rememberedValue() != keyHash) {
            activeComposer.updateRememberedValue(keyHash)
            activeComposer.applyChange(keyHash, keyHashUpdater)
        }
        val modifierUpdater = LayoutNodeOps.modifierUpdater
        NodeUpdater.set(activeComposer, materialized, modifierUpdater)
        // Header row with the bucket title, only when a sticky selector area is configured.
        val stickySelectorAreaUIConfig: SocialMediaPickerConfig.StickySelectorAreaUIConfig? =
            state.config.getStickySelectorAreaUIConfig()
        // This group opens and closes even when the config is null. Its key keeps the sticky row's
        // slots separate from the tab row's.
        activeComposer.startReplaceGroup(-843334515)
        if (stickySelectorAreaUIConfig != null) {
            val base = UiModifier.Companion
            val stickyModifier = c.LJII(c.LJI(base), 48f)
            activeComposer.startReplaceGroup(5004770)
            var cachedStickyCallback = activeComposer.rememberedValue()
            if (cachedStickyCallback === empty) {
                // The size callback holds only stickyAreaSize and is created once. Its measurement
                // reaches the selector sheet through stickyAreaSize.
                cachedStickyCallback = AwS552S0100000_18_I1(stickyAreaSize, 705)
                activeComposer.updateRememberedValue(cachedStickyCallback)
            }
            val onStickySized = cachedStickyCallback as Function1<Any?, Unit>
            activeComposer.end(false)
            val measuredStickyModifier = LayoutCallbacks.onSizeChanged(stickyModifier, onStickySized)
            val rowAlignment = UiAlignment.headerRowAlignment
            val rowPolicy = RowPolicies.measurePolicy(LayoutArrangements.toolbarArrangement, rowAlignment, activeComposer, 54)
            val rowKeyHash = ComposeRuntime.compositeKeyHash(activeComposer)
            val rowLocals = activeComposer.currentLocals()
            val rowMaterialized = ModifierMaterializer.materialize(activeComposer, measuredStickyModifier)
            if (activeComposer.applier !is NodeApplier<*>) {
                ComposeRuntime.invalidApplier()
            }
            activeComposer.startReusableNode()
            if (activeComposer.inserting) {
                activeComposer.createNode(nodeFactory)
            } else {
                activeComposer.useNode()
            }
            NodeUpdater.set(activeComposer, rowPolicy, measurePolicyUpdater)
            NodeUpdater.set(activeComposer, rowLocals, localsUpdater)
            if (activeComposer.inserting || activeComposer.rememberedValue() != rowKeyHash) {
                activeComposer.updateRememberedValue(rowKeyHash)
                activeComposer.applyChange(rowKeyHash, keyHashUpdater)
            }
            NodeUpdater.set(activeComposer, rowMaterialized, modifierUpdater)
            val expanded = readFlag(showAlbumSelector)
            activeComposer.startReplaceGroup(-1633490746)
            var cachedTitleClick = activeComposer.rememberedValue()
            if (cachedTitleClick === empty) {
                // Created once, holding showAlbumSelector and sheetVisible. It becomes
                // MediaBucketHeader's onTitleClick, and the header's expanded flag is read from
                // showAlbumSelector.
                cachedTitleClick = AwS414S0200000_18_I1(showAlbumSelector, sheetVisible, 193)
                activeComposer.updateRememberedValue(cachedTitleClick)
            }
            val onTitleClick = cachedTitleClick as Function0<Unit>
            activeComposer.end(false)
            // The expression moves state's slot from 0x380 into 0xe, the child's first slot.
            // Example: an unchanged state gives 128 >> 6 = 2, so the child treats its model as
            // unchanged without comparing. Adding 0xc00 marks onTitleClick as given, and defaults
            // 4 leaves the header's modifier defaulted.
            val modelFlags = (dirty shr 6) and 0xe
            MediaBucketHeader(state, expanded, null, onTitleClick, activeComposer, modelFlags or 0xc00, 4)
            activeComposer.startReplaceGroup(-1374711193)
            // The selection bar appears only when more than one item can be selected and both the
            // selector and the sheet are hidden.
            if (state.config.getSelectorStrategy().getMaxSelectable() > 1 && !readFlag(showAlbumSelector) && !sheetVisible.value) {
                SelectionBar.content(state, c.LJII(base, 32f), activeComposer, 0x30 or modelFlags, 0)
            }
            activeComposer.end(false)
            activeComposer.end(true)
        }
        activeComposer.end(false)
        // Media type tabs, only when more than one type is offered.
        var mediaTypes: List<MediaFilterType>? = state.mediaTypeOptions()
        // A null list or one with a single entry becomes null, and then the tab row is not built.
        if (mediaTypes == null || mediaTypes.size <= 1) {
            mediaTypes = null
        }
        activeComposer.startReplaceGroup(-843296977)
        if (mediaTypes != null) {
            val tabRowModifier = c.LJII(c.LJI(UiModifier.Companion), 40f)
            val tabRowPolicy = RowPolicies.measurePolicy(
                LayoutArrangements.tabRowArrangement,
                UiAlignment.tabRowAlignment,
                activeComposer,
                0,
            )
            val tabKeyHash = ComposeRuntime.compositeKeyHash(activeComposer)
            val tabLocals = activeComposer.currentLocals()
            val tabMaterialized = ModifierMaterializer.materialize(activeComposer, tabRowModifier)
            if (activeComposer.applier !is NodeApplier<*>) {
                ComposeRuntime.invalidApplier()
            }
            activeComposer.startReusableNode()
            if (activeComposer.inserting) {
                activeComposer.createNode(nodeFactory)
            } else {
                activeComposer.useNode()
            }
            NodeUpdater.set(activeComposer, tabRowPolicy, measurePolicyUpdater)
            NodeUpdater.set(activeComposer, tabLocals, localsUpdater)
            if (activeComposer.inserting || activeComposer.rememberedValue() != tabKeyHash) {
                activeComposer.updateRememberedValue(tabKeyHash)
                activeComposer.applyChange(tabKeyHash, keyHashUpdater)
            }
            NodeUpdater.set(activeComposer, tabMaterialized, modifierUpdater)
            val rowScope = RowContentScope
            activeComposer.startReplaceGroup(1660512817)
            // Each iteration opens a group with the same key, so chips are matched by position in
            // the list. The per-type label groups use distinct keys.
            for (mediaType in mediaTypes) {
                activeComposer.startReplaceGroup(-273667744)
                val label: String
                when (mediaType) {
                    MediaFilterType.IMAGE_AND_VIDEO -> {
                        activeComposer.startReplaceGroup(-987648593)
                        // Whether AllMediaLabelSetting is enabled decides the "all media" label: a
                        // string resource or the model's own allMediaLabel.
                        label = if (AllMediaLabelSetting.enabled()) {
                            StringResources.resource(2131826636, activeComposer)
                        } else {
                            state.allMediaLabel
                        }
                        activeComposer.end(false)
                    }
                    MediaFilterType.IMAGE_ONLY -> {
                        activeComposer.startReplaceGroup(-1001683937)
                        label = StringResources.resource(2131841027, activeComposer)
                        activeComposer.end(false)
                    }
                    MediaFilterType.VIDEO_ONLY -> {
                        activeComposer.startReplaceGroup(-1001681538)
                        label = StringResources.resource(R.string.video, activeComposer)
                        activeComposer.end(false)
                    }
                    else -> {
                        // Any other filter type closes its label group and then throws
                        // UnmatchedBranchException. Every type in the list has to be one of the
                        // three handled here.
                        activeComposer.startReplaceGroup(-1001692723)
                        activeComposer.end(false)
                        throw UnmatchedBranchException()
                    }
                }
                activeComposer.end(false)
                val isSelected = state.selectedMediaType() == mediaType
                val tabModifier = rowScope.weight(UiModifier.Companion, 1.0f, true)
                activeComposer.startReplaceGroup(-1633490746)
                // Each tab's click callback is rebuilt when the model instance or that tab's type
                // ordinal changes. It captures both values.
                val clickInvalid = activeComposer.changedInstance(state) or activeComposer.changedInt(mediaType.ordinal)
                var cachedTabClick = activeComposer.rememberedValue()
                if (clickInvalid || cachedTabClick === empty) {
                    cachedTabClick = AwS414S0200000_18_I1(state, mediaType, 194)
                    activeComposer.updateRememberedValue(cachedTabClick)
                }
                val onTabClick = cachedTabClick as Function0<Unit>
                activeComposer.end(false)
                // Passing 0 as changed makes the chip compare label, selected and modifier itself.
                // The click handling sits in the modifier, so the whole weighted cell is tappable.
                MediaTypeChip(
                    label,
                    isSelected,
                    Clickables.clickable(tabModifier, false, null, null, onTabClick, 7),
                    activeComposer,
                    0,
                )
            }
            activeComposer.end(false)
            activeComposer.end(true)
        }
        activeComposer.end(false)
        // Bucket selector sheet.
        activeComposer.startReplaceGroup(-843267987)
        // The sheet exists only while sheetVisible is true, independently of showAlbumSelector.
        // This lets it stay composed while the offset animates back out.
        if (sheetVisible.value) {
            val currentOffset = (animatedOffset.value as DpValue).value
            activeComposer.startReplaceGroup(-1633490746)
            val modelChanged = activeComposer.changedInstance(state)
            var cachedBucketSelected = activeComposer.rememberedValue()
            if (modelChanged || cachedBucketSelected === empty) {
                // Rebuilt only when the model instance changes. It holds the model and
                // showAlbumSelector.
                cachedBucketSelected = AwS383S0200000_18_I1(state, showAlbumSelector, 103)
                activeComposer.updateRememberedValue(cachedBucketSelected)
            }
            val onBucketSelected = cachedBucketSelected as Function1<Any?, Unit>
            activeComposer.end(false)
            activeComposer.startReplaceGroup(5004770)
            var cachedDismiss = activeComposer.rememberedValue()
            if (cachedDismiss === empty) {
                // Created once, holding only showAlbumSelector.
                cachedDismiss = AwS521S0100000_18_I1(showAlbumSelector, 829)
                activeComposer.updateRememberedValue(cachedDismiss)
            }
            val onDismiss = cachedDismiss as Function0<Unit>
            activeComposer.end(false)
            val base = UiModifier.Companion
            activeComposer.startReplaceGroup(5004770)
            var cachedSheetCallback = activeComposer.rememberedValue()
            if (cachedSheetCallback === empty) {
                // Holds sheetHeightPx, so the sheet's measured size replaces the estimate that
                // targetOffset uses.
                cachedSheetCallback = AwS552S0100000_18_I1(sheetHeightPx, 706)
                activeComposer.updateRememberedValue(cachedSheetCallback)
            }
            val onSheetSized = cachedSheetCallback as Function1<Any?, Unit>
            activeComposer.end(false)
            BucketSelectorSheet.render(
                selectorSheetHeight,
                currentOffset,
                state,
                onBucketSelected,
                onDismiss,
                LayoutCallbacks.onSizeChanged(base, onSheetSized),
                (0L shl 32) or ((stickyAreaSize.value.packed and 0xffffffffL).toInt().toLong() and 0xffffffffL),
                activeComposer,
                (dirty and 0x380) or 0x36000,
                0,
            )
        }
        activeComposer.end(false)
        activeComposer.end(true)
    }
    // The restart block captures the original arguments and changed value, so a rerun of this
    // scope redoes every comparison.
    activeComposer.endRestartGroup()?.updateBlock = AwS5S0201001_18_I1(modifier, availableHeight, state, changed, 0)
}
