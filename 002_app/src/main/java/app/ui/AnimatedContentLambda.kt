/*
 * Builds the composed body for one content state inside an animated content transition. Across
 * recompositions it remembers the transform pair, the exit spec, a child state, a layout measure
 * lambda, a visibility predicate and a dispose lambda. Each is recreated only when its key changes
 * or its slot is still empty. The child state's target flag is refreshed on every run. Everything
 * is then passed to the visibility animator, along with a remembered content lambda that renders
 * this state through the item content.
 */
package app.ui

import androidx.compose.animation.AnimatedContentTransitionScopeImpl

/**
 * Composable body for one content state of an animated content transition: remembers the
 * transform and child state of [contentState] and shows it through an animated visibility.
 */
class AnimatedContentLambda(
    val transition: StateTransition,
    val contentState: Any?,
    val transformFactory: Function1<Any?, Any?>,
    val scope: AnimatedContentTransitionScopeImpl<*>,
    val visibleStates: VisibleStateList,
    val content: ItemContent,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerHandle
        val changedFlags = (p2 as Number).toInt()
        // The low bit, and whether the two low bits equal 2, feed the composer's skip decision.
        // With flags 2 the second argument is false; with flags 0 or 1 it is true.
        if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
            val factory = transformFactory
            val transitionScope = scope
            var rememberedTransform = composer.rememberedValue()
            val empty: EmptyMarker = ComposerSentinels.EMPTY
            // The sentinel marks an empty remembered slot, so the factory runs only on first
            // composition and the transform pair is reused afterwards.
            if (rememberedTransform === empty) {
                rememberedTransform = factory.invoke(transitionScope) as TransitionPair
                composer.updateRememberedValue(rememberedTransform)
            }
            val transform = rememberedTransform as TransitionPair
            // Records whether this state is the current segment's target, so the remembered exit
            // is recomputed when that answer flips.
            val targetChanged = composer.changed(transition.segment().targetState() == contentState)
            var rememberedExit = composer.rememberedValue()
            if (targetChanged || rememberedExit === empty) {
                // The state the segment is heading to gets no exit. Any other state takes the exit
                // from a fresh factory call.
                rememberedExit = if (transition.segment().targetState() == contentState) {
                    ExitSpec.NONE
                } else {
                    (factory.invoke(transitionScope) as TransitionPair).exit
                }
                composer.updateRememberedValue(rememberedExit)
            }
            val exit = rememberedExit as ExitSpec
            var rememberedChild = composer.rememberedValue()
            if (rememberedChild === empty) {
                // Seeded from whether this state equals the transition's target at first
                // composition. Later runs keep it current through the holder below.
                rememberedChild = ChildState(contentState == transition.targetState())
                composer.updateRememberedValue(rememberedChild)
            }
            val childState = rememberedChild as ChildState
            val enter: EnterSpec = transform.enter
            val base: EmptyModifier = UiModifier.NONE
            val transformChanged = composer.changed(transform)
            var measure = composer.rememberedValue()
            // Keyed on the transform pair, so a new transform yields a new measure lambda and an
            // unchanged one reuses the stored lambda.
            if (transformChanged || measure === empty) {
                measure = MeasureLambda(transform, 0)
                composer.updateRememberedValue(measure)
            }
            val layoutModifier = LayoutModifiers.layout(base, measure as Function3<Any?, Any?, Any?, Any?>)
            val isTarget: Boolean = contentState == transition.targetState()
            val holder: ValueHolder = childState.isTarget
            (holder as SnapshotValue).setValue(isTarget)
            val modifier = layoutModifier.then(childState)
            val stateChanged = composer.changed(contentState)
            val state = contentState
            var visible = composer.rememberedValue()
            // Keyed on the content state, so the visibility predicate is rebuilt only for a
            // different state.
            if (stateChanged || visible === empty) {
                visible = VisibilityLambda(state, 5)
                composer.updateRememberedValue(visible)
            }
            val visibleFn = visible as Function1<Any?, Any?>
            val exitChanged = composer.changedInstance(exit)
            var dispose = composer.rememberedValue()
            // Keyed on the exit instance, so the dispose lambda always wraps the exit currently in
            // use.
            if (exitChanged || dispose === empty) {
                dispose = DisposeLambda(exit, 0)
                composer.updateRememberedValue(dispose)
            }
            VisibilityAnimator.animate(
                transition,
                visibleFn,
                modifier,
                enter,
                exit,
                dispose as Function2<Any?, Any?, Any?>,
                ComposableLambdas.remember(-616195562, ContentLambda(visibleStates, contentState, scope, content), composer),
                composer,
                12582912,
                64
            )
        } else {
            // Nothing changed and skipping is allowed, so the composer jumps past this group's
            // content.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
