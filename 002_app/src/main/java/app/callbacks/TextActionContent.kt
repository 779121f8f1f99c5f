/*
 * Draws one of two composable pieces from the stored label and click action, chosen by kind. Both
 * skip their body when the low two bits of the changed flags equal 2 and the composer reports it
 * may skip. Kind 0 builds a clickable, padded modifier and then emits a box layout node step by
 * step. It creates or reuses the node, writes the measure policy, local map, key hash and modifier
 * into it, draws the label inside and closes the node. Kind 1 hands the label and action to the
 * surface renderer, and unknown kinds return null.
 */
package app.callbacks

import androidx.compose.foundation.layout.c
import app.layout.BoxPolicies
import app.node.ComposeUi
import app.ui.AppText
import app.ui.AppTheme
import app.ui.ApplierMarker
import app.ui.BorderStyler
import app.ui.BoxLayout
import app.ui.ClickableModifier
import app.ui.ComposeKeyHelper
import app.ui.ComposeSetter
import app.ui.ComposeSurfaceRenderer
import app.ui.MediaCellDefaults
import app.ui.ModifierCompanion
import app.ui.PaddingHelper
import app.ui.ScrollStateFactory
import app.ui.SemanticRole
import app.ui.UiAlignment
import app.ui.UiComposer

/**
 * Composable content taking a label and a click action: [kind] 0 draws a clickable box holding the
 * label, [kind] 1 draws a surface button.
 */
@Suppress("UNCHECKED_CAST")
open class TextActionContent(text: String, action: Function0<*>, kind: Int) : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    var text: String = text

    @JvmField
    var action: Any? = action

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as UiComposer
                // The second argument carries the changed flags. For example, a value of 6 has low
                // bits 2, so the group is skipped if the composer allows it.
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    BorderStyler.style(composer, 0)
                    val modifier = ModifierCompanion.EMPTY
                    // The clickable modifier receives the label and the stored action, so a tap
                    // runs the action. The result is then padded by 16 and 12.
                    val clickableModifier = PaddingHelper.padding(
                        ClickableModifier.clickable(
                            c.LJIIIZ(c.LJI(modifier), 52, 0.0f, 2), null,
                            ScrollStateFactory.remember(0.0f, 0, 1, composer), true,
                            text, SemanticRole(0), action as Function0<Unit>
                        ), 16, 12
                    )
                    val label = text
                    val measurePolicy = BoxPolicies.rememberMeasurePolicy(UiAlignment.BOX, false)
                    val keyHash = ComposeKeyHelper.compositeKeyHash(composer)
                    val localMap = composer.getCurrentLocalMap()
                    val materializedModifier = BoxLayout.materialize(composer, clickableModifier)
                    val factory = ComposeUi.Setters.CONSTRUCTOR
                    // Emitting the node needs an applier of the expected type. With any other
                    // applier, the helper is called and a NullPointerException is thrown before
                    // any node is started.
                    if (composer.getApplier() !is ApplierMarker) {
                        ComposeKeyHelper.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // When inserting, a new node is created from the factory. During
                    // recomposition, the existing node is reused instead.
                    if (composer.isInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSetter.update(composer, measurePolicy, ComposeUi.Setters.SET_MEASURE_POLICY)
                    ComposeSetter.update(composer, localMap, ComposeUi.Setters.SET_LOCAL_MAP)
                    val setKeyHash = ComposeUi.Setters.SET_KEY_HASH
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value. So recomposing with the same hash skips this setter.
                    if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    ComposeSetter.update(composer, materializedModifier, ComposeUi.Setters.SET_MODIFIER)
                    // The label is drawn before endNode, so it becomes the box's child. It uses
                    // the theme's c4 color and body text style.
                    AppText.draw(label, MediaCellDefaults.INSTANCE.align(modifier, UiAlignment.TEXT), AppTheme.colors(composer).c4, AppTheme.typography(composer).body, 0L, 3, 0, false, 0, null, composer, 0, 976)
                    composer.endNode()
                }
                Unit
            }
            1 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 1 does no layout of its own. The label and action go straight to the
                    // surface renderer, together with fixed flag values.
                    ComposeSurfaceRenderer.render(text, action as Function0<Unit>, null, null, true, false, false, false, false, composer, 24576, 492)
                }
                Unit
            }
            else -> null
        }
    }
}
