/*
 * Renders a rounded, clickable row containing an icon and a label, which reflect an on/off state.
 * The state is created once per composition position from the Keva boolean "live_photo_enabled",
 * defaulting to true, and is kept across recompositions. Clicking runs a ToggleFlagAction built
 * from the scene and that state. The icon changes with the state's value, so a change of state
 * recomposes this content with the other icon.
 */
package app.ui

import androidx.compose.foundation.layout.c
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene
import kotlin.jvm.internal.Intrinsics
import node.UiNode

class LivePhotoEditContent(@JvmField val scene: Photo2StickerEditRootScene) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Composition is skipped only when the change bits equal 2 and the composer allows
        // skipping; otherwise the row is built again.
        if ((i and 3) != 2 || !composer.skipping) {
            composer.startReplaceGroup(1849434622)
            var localState = composer.rememberedValue()
            val emptyList = ComposerEmpty.Empty
            // Keva is read only when nothing is remembered yet, that is on first composition;
            // later passes reuse the same MutableState, so a click's change is not overwritten by
            // the stored value.
            if (localState === emptyList) {
                val storedFlag = (FeatureFlagHolderG.keva.value as Keva).getBoolean("live_photo_enabled", true)
                localState = FlowKt.mutableStateOf(storedFlag)
                composer.updateRememberedValue(localState)
            }
            val enabledState = localState as MutableState
            composer.endReplaceGroup()
            val cornerRadius = DpValue.roundedShape(50)
            val modifierBase = Modifier2.EMPTY
            val iconSize = 32
            val modifier = c.LJII(modifierBase, iconSize)
            val colors = AppTheme.colors(composer).G2
            val finalModifier = BackgroundModifier.background(ClipModifierFactory.clip(modifier, cornerRadius), colors, cornerRadius)
            composer.startReplaceGroup(-1633490746)
            val sceneChanged = composer.changed(scene)
            val sceneRef = scene
            var onClickLambda = composer.rememberedValue()
            // The click handler is rebuilt only when the scene changes or none is remembered, so
            // recompositions with the same scene keep the same handler instance.
            if (sceneChanged || onClickLambda === emptyList) {
                onClickLambda = ToggleFlagAction(sceneRef, enabledState)
                composer.updateRememberedValue(onClickLambda)
            }
            val onClick = onClickLambda as Function0<*>
            composer.endReplaceGroup()
            val clickableModifier = ClickableModifier.clickable(finalModifier, false, null, null, onClick, 7)
            val padding = PaddingHelper.padding(clickableModifier, 8, 0.0f, 2)
            val horizontalAlign = Alignment.CENTER_VERTICALLY
            val rowLayout = BoxLayoutHelper.rowMeasurePolicy(Arrangement.START, horizontalAlign, composer, 48)
            val compositeKeyHash = ComposeKeyHelper.currentCompositeKeyHash(composer)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val rowModifier = BoxLayout.materializeModifier(composer, padding)
            val nodeFactory = UiNode.Setters.CONSTRUCTOR
            // The row node can only be attached by the expected applier type; any other applier
            // ends composition with an exception.
            if (composer.applier !is ApplierMarker) {
                ComposeKeyHelper.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created while inserting; otherwise the node from the previous
            // composition is reused and only its properties are updated below.
            if (composer.inserting) {
                composer.createNode(nodeFactory as Function0<*>)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.Setters.SET_MEASURE_POLICY
            ComposeSetter.set(composer, rowLayout, setMeasurePolicy as Function2<*, *, *>)
            val setCompositionLocalMap = UiNode.Setters.SET_COMPOSITION_LOCAL_MAP
            ComposeSetter.set(composer, currentCompositionLocalMap, setCompositionLocalMap as Function2<*, *, *>)
            val setCompositeKeyHash = UiNode.Setters.SET_COMPOSITE_KEY_HASH
            // The composite key hash is stored and applied only for a new node or when it differs
            // from the remembered one, which avoids a redundant update on each recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash as Function2<*, *, *>)
            }
            val setModifier = UiNode.Setters.SET_MODIFIER
            ComposeSetter.set(composer, rowModifier, setModifier as Function2<*, *, *>)
            // Reading the state's value during composition is what makes a toggle redraw this
            // content with the other icon.
            val enabled = enabledState.value as Boolean
            val icon = if (enabled) IconRegistry.ENABLED_ICON else IconRegistry.DISABLED_ICON
            // The same string resource is used both as the icon's content description and as the
            // label text below.
            val contentDescRes = 2131830330
            val contentDescription = StringResources2.stringResource(contentDescRes, composer)
            val iconModifier = c.LJIILL(PaddingHelper.edgePadding(modifierBase, 0.0f, 0.0f, 4, 0.0f, 11), 20)
            val colorFilter = AppTheme.colors(composer).F2
            AppButton.draw(icon, contentDescription, iconModifier, colorFilter, 0.0f, 0.0f, false, composer, 384, 112)
            val textRes = 2131830330
            val text = StringResources2.stringResource(textRes, composer)
            val textStyle = AppTheme.typography(composer).labelStyle
            val textColor = AppTheme.colors(composer).F2
            AppText.draw(text, null, textColor, textStyle, 0L, 0, 0, false, 0, null, composer, 0, 1010)
            // Closes the row node opened by startReusableNode; the icon and text drawn above
            // become its children.
            composer.endNode()
        } else {
            // Nothing relevant changed, so the output of the previous composition is kept
            // unchanged.
            composer.skipToGroupEnd()
        }
    }
}
