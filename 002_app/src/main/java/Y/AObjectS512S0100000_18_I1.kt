/*
 * A three-argument function object whose kind, fixed at construction, picks one of five bodies,
 * and each body casts the shared content field to the type it needs. Kinds 0 to 3 are composable
 * bodies that take a UiComposer as the second argument. Kind 0 emits a layout node with
 * ColumnLayout's measure policy and shows content inside it. Kind 1 runs optional content or a
 * default, kind 2 draws an icon button whose click callback is remembered across recompositions,
 * and kind 3 forwards straight to content. Kind 4 measures one child at a fixed height and returns
 * the layout result.
 */
package Y

import androidx.compose.foundation.layout.c
import app.ui.AlignmentValues
import app.ui.AppButton
import app.ui.AppTheme
import app.ui.ApplierMarker
import app.ui.ArrangementValues
import app.ui.BoxLayout
import app.ui.BoxRenderer
import app.ui.ChatKey2
import app.ui.ClickableModifier
import app.ui.ColumnLayout
import app.ui.ComposeKeyHelper
import app.ui.ComposeSetter
import app.ui.ComposerEmpty
import app.ui.ItemMeasurable
import app.ui.LayoutConstraints
import app.ui.LayoutMeasurer
import app.ui.MapUtils2
import app.ui.MediaCellDefaults
import app.ui.Modifier2
import app.ui.PaddingStyler
import app.ui.ThemeHolder
import app.ui.TriFunction
import app.ui.UiComposer
import app.ui.ValueHolder
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import p2.ComposeUi

/**
 * Kinds 0 and 2 expect content to be a Function0, kind 1 a nullable Function2, kind 3 a Function2
 * and kind 4 a ValueHolder, so pairing a kind with the wrong content makes the cast throw
 * ClassCastException.
 */
class AObjectS512S0100000_18_I1(
    var content: Any?,
    val kind: Int
) : TriFunction<Any?, Any?, Any?, Any?> {

    /**
     * Stores the Function0 unchanged in content, so callers can pass one directly.
     */
    constructor(function: Function0<*>?, kind: Int) : this(function as Any?, kind)

    /**
     * The first argument is ignored, and the third is cast to Number only for its type because its
     * value is never used.
     */
    private fun invoke0(d: Any?, composer: Any?, i: Any?): Any? {
        composer as UiComposer
        (i as Number).toInt()
        val desc = content as Function0<Unit>
        val modifier = Modifier2.base
        val q1 = ArrangementValues.columnArrangement
        val h1 = ColumnLayout.measurePolicy(
            q1,
            AlignmentValues.columnAlignment,
            composer,
            0
        )
        // The key hash and the local map are read before the node is started, and then they are
        // written into that node below.
        val q2 = ComposeKeyHelper.currentKeyHash(composer)
        val i2 = composer.currentLocalMap()
        val modifier2 = BoxLayout.materialize(composer, modifier)
        val nodeLambda = ComposeUi.ComposeNodeFactory.createNode
        // If the applier is not an ApplierMarker, invalidApplier runs and an exception is thrown
        // before any node is started.
        if (composer.getApplier() !is ApplierMarker) {
            ComposeKeyHelper.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On the first composition a new node is created, and on later passes the existing node is
        // reused.
        if (composer.isInserting()) {
            composer.createNode(nodeLambda)
        } else {
            composer.useNode()
        }
        ComposeSetter.set(composer, h1, ComposeUi.ComposeNodeFactory.setMeasurePolicy)
        ComposeSetter.set(composer, i2, ComposeUi.ComposeNodeFactory.setCompositionLocalMap)
        var id = ComposeUi.ComposeNodeFactory.setCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the remembered value,
        // so an unchanged hash causes no applyChange on recomposition.
        if (composer.isInserting() || composer.rememberedValue() != q2) {
            composer.updateRememberedValue(q2)
            composer.applyChange(q2, id)
        }
        ComposeSetter.set(composer, modifier2, ComposeUi.ComposeNodeFactory.setModifier)
        BoxRenderer.render(c.LJII(modifier, 5f), composer)
        ThemeHolder.show(desc, composer, 0)
        // This closes the node opened by startReusableNode, after both the box and desc have been
        // emitted inside it.
        composer.endNode()
        return Unit
    }

    private fun invoke1(d: Any?, composer: Any?, i: Any?): Any? {
        composer as UiComposer
        i as Number
        // With i = 16, the expression 16 and 17 gives 16, so the body is skipped if the composer
        // is skipping. With i = 17 or i = 0 the result is 17 or 0, so the content always runs.
        if ((i.toInt() and 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Each branch runs in its own group with a different key, and null content falls back
            // to PaddingStyler.defaultContent.
            val content = content as Function2<UiComposer, Int, Unit>?
            if (content != null) {
                composer.startGroup(701336207)
                content.invoke(composer, 0)
                composer.endGroup()
            } else {
                composer.startGroup(701396936)
                PaddingStyler.defaultContent(composer, 0)
                composer.endGroup()
            }
        }
        return Unit
    }

    private fun invoke2(p1: Any?, composer: Any?, paramInt: Any?): Any? {
        // The Boolean first argument is checked for its type only and is not otherwise used.
        p1 as Boolean
        composer as UiComposer
        paramInt as Number
        if ((paramInt.toInt() and 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val magicTokens = AppTheme.icons(composer).actionIcon
            val fontSize = 24f
            val size = AppTheme.colors(composer).a4
            val token = MediaCellDefaults.instance

            val composeModifier = Modifier2.base

            composer.startGroup(5004770)
            // This is a remember step inside its own group: a new callback wrapping content is
            // built only when content changed or nothing is stored yet, and otherwise the stored
            // one is reused.
            val changed = composer.changed(content as Function0<Unit>)

            val q2 = content as Function0<Unit>

            val composerValue = composer.rememberedValue()
            val theCompose = if (changed || composerValue === ComposerEmpty.EMPTY) {
                AObjectS84S0100000_18_I1(q2, 199).also { composer.updateRememberedValue(it) }
            } else {
                composerValue
            }
            val adLogGlue = theCompose as Function0<Unit>
            composer.endGroup()

            // The remembered callback becomes the click handler, so a new click handler is
            // installed only when content itself changes.
            val modifierClick = ClickableModifier.clickable(composeModifier, false, null, null, adLogGlue, 7)
            val modifierOffset = token.align(modifierClick, AlignmentValues.boxAlignment)

            val iconSize = 40f
            val modifierSize = c.LJII(c.LJIJI(modifierOffset, iconSize), iconSize)
            val contentColor = size
            // The button gets an empty label, 24f for both size arguments and theme colour a4.
            AppButton.draw(
                magicTokens,
                "",
                modifierSize,
                contentColor,
                fontSize,
                fontSize,
                false,
                composer,
                221232,
                64
            )
        }
        return Unit
    }

    /**
     * The first argument is ignored, and content is called with the composer and 0.
     */
    private fun invoke3(d: Any?, composer: Any?, i: Any?): Any? {
        (i as Number).toInt()
        (content as Function2<Any?, Int, Any?>).invoke(composer, 0)
        return Unit
    }

    private fun invoke4(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Reading through the ValueHolder on every measure means the current ChatKey2 height is
        // used each time.
        val i = (content as ValueHolder<*>).getValue() as ChatKey2
        val measure = p1 as LayoutMeasurer
        val constraint = p2 as ItemMeasurable
        val p3 = p3 as LayoutConstraints
        val height = measure.toPx(i.height)
        val maxWidth = p3.packedValue.toLong()
        // The width bounds from the incoming constraints are kept and the height is pinned. For
        // example, incoming constraints of 0..300 wide with a height of 48 px give 0..300 wide and
        // exactly 48 high.
        val qj = LayoutConstraints.create(
            LayoutConstraints.getMinWidth(maxWidth),
            LayoutConstraints.getMaxWidth(maxWidth),
            height,
            height
        )
        val leftItem = constraint.measure(qj)
        // The layout takes the measured child's width and the fixed height, has no alignment
        // lines, and places the child with a kind-73 placer that holds it.
        val td = measure.layout(
            leftItem.width,
            height,
            MapUtils2.emptyMap(),
            AObjectS306S0100000_18_I1(leftItem, 73)
        )
        return td
    }

    /**
     * A kind outside 0 to 4 returns null without reading its arguments.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> invoke0(p1, p2, p3)
            1 -> invoke1(p1, p2, p3)
            2 -> invoke2(p1, p2, p3)
            3 -> invoke3(p1, p2, p3)
            4 -> invoke4(p1, p2, p3)
            else -> null
        }
    }
}
