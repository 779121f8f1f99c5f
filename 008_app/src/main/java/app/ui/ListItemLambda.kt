/*
 * Emits the UI for one list cell at a given index. The cell is an outer box holding a rounded,
 * clipped card with the item's image, plus a corner badge showing the 1-based position when
 * showDivider is true. Each box is emitted by hand in the same sequence: start a reusable node,
 * create or reuse it, then set the measure policy, locals, key hash and materialized modifier.
 * Each box must be closed by a matching endNode. Change flags decide whether the body runs or the
 * whole group is skipped.
 */
package app.ui

import androidx.compose.foundation.layout.c
import com.bytedance.mt.protector.impl.collections.ListProtector
import layoutbox.BoxPolicies
import layoutnode.UiNode

class ListItemLambda(
    val items: List<Any>,
    val padding: Float,
    val showDivider: Boolean,
    val style: TextStyleHolder
) : ArityFunction(4), IndexedItemContent<ListItemScope, Int, UiComposer, Int, Unit> {
    override fun invoke(scope: ListItemScope, index: Int, composer: UiComposer, changedFlags: Int) {
        var changed = changedFlags
        // Bits 1-2 describe scope. When the caller left them unset, the composer is asked, and
        // 0b0100 (changed) or 0b0010 (unchanged) is recorded.
        if (changed and 0b0110 == 0) {
            changed = changed or if (composer.changedInstance(scope)) 0b0100 else 0b0010
        }
        // Same for index in bits 4-5: 0b100000 if it changed, 0b010000 if not.
        if (changed and 0b110000 == 0) {
            changed = changed or if (composer.changedInt(index)) 0b100000 else 0b010000
        }
        // The second argument is false only when bits 1, 4 and 7 are set and bit 0 is clear, e.g.
        // 0b10010010. Flags of 0 with an unchanged scope and index give 0b010010, which masks to
        // 0b010010, so the argument stays true.
        if (composer.shouldExecute(changed and 0b1, changed and 0b10010011 != 0b10010010)) {
            val item = ListProtector.get(items, index) as ListEntry
            composer.startReplaceGroup(1365351778)
            val modifier = UiModifier.EMPTY
            val size = 100f
            val outerModifier = c.LJIILLIIL(modifier, size, 108)
            val outerPolicy = BoxPolicies.measurePolicy(Alignments.OUTER, false)
            val outerKeyHash = ComposerHelpers.currentKeyHash(composer)
            val outerLocals = composer.currentLocals()
            val outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier)
            val createNode = UiNode.Setters.CONSTRUCTOR
            // Any applier other than UiApplier is reported through invalidApplier, and composition
            // then stops with NullPointerException.
            if (composer.getApplier() !is UiApplier) {
                ComposerHelpers.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is created; on recomposition the existing node at
            // this position is reused.
            if (composer.isInserting()) {
                composer.createNode(createNode as Function0<*>)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.Setters.SET_MEASURE_POLICY
            NodeUpdater.set(composer, outerPolicy, setMeasurePolicy as Function2<*, *, *>)
            val setLocals = UiNode.Setters.SET_LOCALS
            NodeUpdater.set(composer, outerLocals, setLocals as Function2<*, *, *>)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            // The key hash is written to the node only on insert or when it differs from the
            // remembered value, which avoids a redundant node update.
            if (composer.isInserting() || composer.rememberedValue() != outerKeyHash) {
                composer.updateRememberedValue(outerKeyHash)
                composer.applyToNode(outerKeyHash, setKeyHash as Function2<*, *, *>)
            }
            val setModifier = UiNode.Setters.SET_MODIFIER
            NodeUpdater.set(composer, outerMaterialized, setModifier as Function2<*, *, *>)

            // Rounded card holding the image
            val boxScope = BoxScopeImpl.INSTANCE
            // Card modifier chain: CONTENT alignment, padding using gap, clipping to
            // CornerShapes.rounded(padding), then a CARD_BACKGROUND fill over a rectangle.
            val alignedModifier = boxScope.align(modifier, Alignments.CONTENT)
            val gap = 4f
            val cardModifier = Backgrounds.background(
                Clipping.clip(
                    c.LJIILL(Paddings.padding(alignedModifier, 0.0f, gap, 1), size),
                    CornerShapes.rounded(padding)
                ),
                ItemColors.CARD_BACKGROUND,
                BasicShapes.RECTANGLE
            )
            val innerAlignment = Alignments.INNER
            val cardPolicy = BoxPolicies.measurePolicy(innerAlignment, false)
            val cardKeyHash = ComposerHelpers.currentKeyHash(composer)
            val cardLocals = composer.currentLocals()
            val cardMaterialized = ModifierMaterializer.materialize(composer, cardModifier)
            if (composer.getApplier() !is UiApplier) {
                ComposerHelpers.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(createNode as Function0<*>)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, cardPolicy, setMeasurePolicy as Function2<*, *, *>)
            NodeUpdater.set(composer, cardLocals, setLocals as Function2<*, *, *>)
            if (composer.isInserting() || composer.rememberedValue() != cardKeyHash) {
                composer.updateRememberedValue(cardKeyHash)
                composer.applyToNode(cardKeyHash, setKeyHash as Function2<*, *, *>)
            }
            NodeUpdater.set(composer, cardMaterialized, setModifier as Function2<*, *, *>)
            // The image for item.name is emitted inside the card node, before the card's endNode
            // closes it.
            AppImage.show(
                item.name,
                null,
                ScaleModes.DEFAULT,
                size,
                c.LIZJ,
                composer,
                28080,
                0
            )
            composer.endNode()
            // This replace group wraps the optional badge, so the group structure stays the same
            // whether or not showDivider is true.
            composer.startReplaceGroup(862200612)
            if (showDivider) {
                // Position badge in the corner of the item
                val badgeModifier = c.LJIILL(
                    SidePaddings.padding(boxScope.align(modifier, Alignments.BADGE), 0.0f, 0.0f, gap, 8, 3),
                    20f
                )
                val badgePolicy = BoxPolicies.measurePolicy(innerAlignment, false)
                val badgeKeyHash = ComposerHelpers.currentKeyHash(composer)
                val badgeLocals = composer.currentLocals()
                val badgeMaterialized = ModifierMaterializer.materialize(composer, badgeModifier)
                if (composer.getApplier() !is UiApplier) {
                    ComposerHelpers.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(createNode as Function0<*>)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, badgePolicy, setMeasurePolicy as Function2<*, *, *>)
                NodeUpdater.set(composer, badgeLocals, setLocals as Function2<*, *, *>)
                if (composer.isInserting() || composer.rememberedValue() != badgeKeyHash) {
                    composer.updateRememberedValue(badgeKeyHash)
                    composer.applyToNode(badgeKeyHash, setKeyHash as Function2<*, *, *>)
                }
                NodeUpdater.set(composer, badgeMaterialized, setModifier as Function2<*, *, *>)
                // The badge text is the 1-based position: index 0 shows "1".
                val label = (index + 1).toString()
                val baseStyle = AppTheme.typography(composer).caption
                // The label style is derived from both style and the theme caption style.
                val labelStyle = TextStyleSpec.derive(
                    0, 0, 16769023, 0L, 0L, 0L, 0L, style, baseStyle, null, null, null, null, null
                )
                AppText.show(
                    label,
                    null,
                    AppTheme.colors(composer).secondaryText,
                    labelStyle,
                    0L,
                    0,
                    0,
                    false,
                    1,
                    null,
                    composer,
                    100663296,
                    754
                )
                composer.endNode()
            }
            // Closing order mirrors opening: first the badge replace group, then the outer box
            // node, then the group started with startReplaceGroup(1365351778).
            composer.endReplaceGroup()
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            // When skipping is allowed, the nodes emitted last time are kept unchanged.
            composer.skipToGroupEnd()
        }
    }
}
