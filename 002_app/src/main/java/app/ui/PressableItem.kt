/*
 * Draws a pressable box whose pointer handlers drive a highlight overlay. It remembers two float
 * Animatables starting at 1, an Offset Animatable at zero, a coroutine scope and two nullable
 * mutable states. These go, with the caller's state, to a press handler, while a separate tap
 * handler receives only the state. Both handlers are pointerInput modifiers appended to the
 * caller's modifier on a Box layout node. While state.current is non-null, a full-size Canvas
 * draws the overlay using a graphics-layer block and a draw block that share that state and those
 * animatables.
 */
package app.ui

import androidx.compose.foundation.layout.c
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import animation.VectorConverters
import layout.BoxMeasurePolicies
import node.ComposeUiNode

fun PressableItem_device(
    modifier: Modifier,
    state: PressableItemState,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(-1871438450)
    var dirty: Int
    // The low bits 6 of changed describe modifier. When neither is set its stability is unknown,
    // so it is compared, and dirty records 4 for changed or 2 for same.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Bits 0x30 follow the same scheme for state: 32 means changed and 16 means unchanged.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(state)) 32 else 16)
    }
    // The body is skipped only when both arguments are unchanged and the force bit is clear. For
    // example, modifier same (2) plus state same (16) gives 18. A restart passes changed or 1,
    // which makes the result 19 and forces the body to run.
    if ((dirty and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // Each remembered object gets its own group and is created only on first composition. The
        // animatables and states therefore survive recomposition and keep their current values.
        composerImpl.startReplaceGroup(1849434622)
        var primaryValue = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (primaryValue === empty) {
            primaryValue = Animatable(1.0f)
            composerImpl.updateRememberedValue(primaryValue)
        }
        val primaryAnimatable = primaryValue as Animatable<*, *>
        composerImpl.end(false)
        composerImpl.startReplaceGroup(1849434622)
        var secondaryValue = composerImpl.rememberedValue()
        if (secondaryValue === empty) {
            secondaryValue = Animatable(1.0f)
            composerImpl.updateRememberedValue(secondaryValue)
        }
        val secondaryAnimatable = secondaryValue as Animatable<*, *>
        composerImpl.end(false)
        composerImpl.startReplaceGroup(1849434622)
        var offsetValue = composerImpl.rememberedValue()
        if (offsetValue === empty) {
            offsetValue = Animatable(Offset(0L), VectorConverters.OffsetVectorConverter)
            composerImpl.updateRememberedValue(offsetValue)
        }
        val offsetAnimatable = offsetValue as Animatable<*, *>
        composerImpl.end(false)
        // The scope is created once and reused, so the handlers launch their work in the same
        // scope across recompositions.
        var scopeValue = composerImpl.rememberedValue()
        if (scopeValue === empty) {
            scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
            composerImpl.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        composerImpl.startReplaceGroup(1849434622)
        var gestureValue = composerImpl.rememberedValue()
        if (gestureValue === empty) {
            gestureValue = mutableStateOf<Any?>(null)
            composerImpl.updateRememberedValue(gestureValue)
        }
        val gestureState = gestureValue as MutableState<*>
        composerImpl.end(false)
        composerImpl.startReplaceGroup(1849434622)
        var drawValue = composerImpl.rememberedValue()
        if (drawValue === empty) {
            drawValue = mutableStateOf<Any?>(null)
            composerImpl.updateRememberedValue(drawValue)
        }
        val drawState = drawValue as MutableState<*>
        composerImpl.end(false)
        val emptyModifier = Modifier
        composerImpl.startReplaceGroup(-1224400529)
        val stateDirty = dirty and 0x70
        // The press handler is rebuilt when state changes (stateDirty equals 32) or when any
        // captured animatable or the scope is a different instance. Otherwise the remembered
        // handler is reused.
        val pressInvalid = (stateDirty == 32) or composerImpl.changedInstance(secondaryAnimatable) or
            composerImpl.changedInstance(offsetAnimatable) or composerImpl.changedInstance(coroutineScope) or
            composerImpl.changedInstance(primaryAnimatable)
        var pressValue = composerImpl.rememberedValue()
        if (pressInvalid || pressValue === empty) {
            pressValue = PressGestureHandler(
                gestureState,
                drawState,
                state,
                secondaryAnimatable,
                offsetAnimatable,
                coroutineScope,
                primaryAnimatable
            )
            composerImpl.updateRememberedValue(pressValue)
        }
        val pressHandler = pressValue as PointerInputEventHandler
        composerImpl.end(false)
        // pointerInput is keyed on state, so passing a new state restarts the gesture coroutine
        // instead of leaving it bound to the old one.
        val pressModifier = emptyModifier.pointerInput(state, pressHandler)
        val overlayColor: Long = MediaPickerTheme.colors(composerImpl).overlayColor
        // Converts 32 dp to pixels at the current density; at density 3 that is 96 px. The value
        // feeds the overlay layer block.
        val distancePx = (composerImpl.consume(LocalDensity) as Density).toPx(32.0f)
        composerImpl.startReplaceGroup(5004770)
        // The tap handler depends only on state, so it is rebuilt only when state changes.
        val stateChanged = stateDirty == 32
        var tapValue = composerImpl.rememberedValue()
        if (stateChanged || tapValue === empty) {
            tapValue = TapGestureHandler(state)
            composerImpl.updateRememberedValue(tapValue)
        }
        val tapHandler = tapValue as PointerInputEventHandler
        composerImpl.end(false)
        val tapModifier = emptyModifier.pointerInput(state, tapHandler)
        composerImpl.startReplaceGroup(1849434622)
        var fractionValue = composerImpl.rememberedValue()
        if (fractionValue === empty) {
            // Starts at 1 and is remembered once. Of the shown blocks, only the overlay layer
            // block receives it.
            fractionValue = mutableFloatStateOf(1.0f)
            composerImpl.updateRememberedValue(fractionValue)
        }
        val overlayFraction = fractionValue as MutableFloatState
        composerImpl.end(false)
        val boxModifier = modifier.then(pressModifier).then(tapModifier)
        // Box layout node that carries the gesture modifiers
        val measurePolicy = BoxMeasurePolicies.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = currentCompositeKeyHash(composerImpl)
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = materializeModifier(composerImpl, boxModifier)
        val constructor = ComposeUiNode.Constructor
        // The node must be emitted through a UI applier. Any other applier fails here before the
        // node is created.
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        // A new node is built on first insertion. On recomposition the existing node is reused,
        // and only its properties are updated below.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written to the node only on insertion or when it differs from
        // the remembered one, which avoids redundant node updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash)
            composerImpl.apply(compositeKeyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, materialized, ComposeUiNode.SetModifier)
        composerImpl.startReplaceGroup(-1984546386)
        // The overlay is only drawn while the state holds an item
        if (state.current != null) {
            // Fills the box so the overlay covers the whole cell.
            val overlayModifier = LayoutModifiers.fillMaxSize(c.LIZJ)
            composerImpl.startReplaceGroup(-1746271574)
            // The layer block is rebuilt when state or the pixel distance changes, for example
            // after a density change.
            val layerInvalid = (stateDirty == 32) or composerImpl.changed(distancePx)
            var layerValue = composerImpl.rememberedValue()
            if (layerInvalid || layerValue === empty) {
                layerValue = OverlayLayerBlock(state, distancePx, overlayFraction)
                composerImpl.updateRememberedValue(layerValue)
            }
            val layerBlock = layerValue as (Any?) -> Unit
            composerImpl.end(false)
            val layerModifier = overlayModifier.graphicsLayer(layerBlock)
            composerImpl.startReplaceGroup(-1224400529)
            // The draw block also captures overlayColor, so a theme color change rebuilds it, as
            // do a new state or new animatable instances.
            val drawInvalid = (stateDirty == 32) or composerImpl.changedInstance(secondaryAnimatable) or
                composerImpl.changedInstance(offsetAnimatable) or composerImpl.changed(overlayColor) or
                composerImpl.changedInstance(primaryAnimatable)
            var drawBlockValue = composerImpl.rememberedValue()
            if (drawInvalid || drawBlockValue === empty) {
                drawBlockValue = OverlayDrawBlock(
                    state,
                    drawState,
                    secondaryAnimatable,
                    offsetAnimatable,
                    overlayColor,
                    primaryAnimatable
                )
                composerImpl.updateRememberedValue(drawBlockValue)
            }
            val drawBlock = drawBlockValue as (Any?) -> Unit
            composerImpl.end(false)
            // The Canvas gets the graphics-layer modifier for transforms and the draw block for
            // content. Both read the same state.
            Canvas(layerModifier, drawBlock, composerImpl, 0)
        }
        // Closes the overlay group and then the Box node. The order must mirror the starts above,
        // or the slot table ends up unbalanced.
        composerImpl.end(false)
        composerImpl.end(true)
    }
    // A non-null scope means this function can be recomposed on its own. The stored block re-runs
    // it with the same arguments and the force bit set.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer: Composer, _: Int ->
            PressableItem_device(modifier, state, nextComposer, changed or 1)
        }
    }
}
