/*
 * Emits two layout nodes inside a constraint-style layout during composition. References from
 * state.createRefs() place the first node with FirstRefConstraints and the second with constraints
 * built from the first reference. The first node hosts content and the second hosts footerContent,
 * each called with bits masked out of contentFlags. Each node goes through the same sequence: an
 * applier check, create or reuse, set the measure policy, the composition locals, the key and the
 * modifier, then run the children and end the node. Work is skipped at two points when the
 * composer reports skipping and the flag tests match.
 */
package app.ui

import app.compose.ComposeUi
import app.ui2.ComposeStyleCache

class RepaymentSectionContent(
    val state: MutableState2,
    val changed: Int,
    val onDisposeCallback: () -> Unit,
    val content: Function2<Composer, Int, Unit>,
    val contentFlags: Int,
    val footerContent: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Skip when nothing relevant changed since the last composition
        if ((changedFlags and 0b1011) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // state.dispose() runs on every pass that is not skipped, before this pass creates its
            // references.
            state.dispose()
            var iMark = ((changed shr 3) and 112) or 8
            if ((iMark and 14) == 0) {
                iMark = iMark or (if (composer.changed(state)) 4 else 2)
            }
            if ((iMark and 91) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // createRefs yields the references; component1 and component2 take the first two.
                val refs = state.createRefs()
                val firstRef = refs.component1()
                val secondRef = refs.component2()
                val modifier = Modifier2
                val firstModifier = MutableState2.constrainAs(modifier, firstRef, FirstRefConstraints())
                val inThisStack = Alignment.alignment
                val firstMeasurePolicy = ComposeStyleCache.measurePolicy(inThisStack, false)
                // The current composite key is written to the node through setKey only when
                // inserting or when it differs from the remembered value.
                val firstKey = ComposeRuntime.currentKey(composer)
                val firstLocals = composer.currentCompositionLocalMap
                val firstMaterialized = ModifierMaterializer.materialize(composer, firstModifier)
                val nodeFactory = ComposeUi.ComposeNodeFactories.nodeFactory
                // An applier of the wrong type is reported through invalidApplier, and a
                // NullPointerException is then thrown, so no node is emitted.
                if (composer.applier !is Applier<*>) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composer.enqueueFill()
                // When inserting, a new node is built from nodeFactory; on recomposition the
                // existing node at this position is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setBlock = ComposeUi.ComposeNodeFactories.setBlock
                ComposeHelper.createView(composer, firstMeasurePolicy, setBlock)
                val setCompositionContext = ComposeUi.ComposeNodeFactories.setCompositionContext
                ComposeHelper.createView(composer, firstLocals, setCompositionContext)
                val setKey = ComposeUi.ComposeNodeFactories.setKey
                if (composer.inserting || composer.rememberedValue != firstKey) {
                    composer.updateRememberedValue(firstKey)
                    composer.updateNode(firstKey, setKey)
                }
                val setLayoutNode = ComposeUi.ComposeNodeFactories.setLayoutNode
                ComposeHelper.createView(composer, firstMaterialized, setLayoutNode)
                // Children emitted here, before endNode, attach to the first node. For example,
                // contentFlags 112 shifted right by 3 is 14, and 14 and 14 passes 14.
                content(composer, (contentFlags shr 3) and 14)
                composer.endNode()

                // The second node is constrained against the first one
                val refChanged = composer.changed(firstRef)
                // The second node's constraint lambda is remembered. It is rebuilt only when
                // firstRef changed or nothing has been remembered yet, so otherwise the same
                // instance is reused.
                var secondConstraints: Any? = composer.rememberedValue
                if (refChanged || secondConstraints === Composer.Empty) {
                    secondConstraints = BillRepaymentLambda(firstRef)
                    composer.updateRememberedValue(secondConstraints)
                }
                @Suppress("UNCHECKED_CAST")
                val secondModifier = MutableState2.constrainAs(modifier, secondRef, secondConstraints as Function1<Any?, Unit>)
                val secondMeasurePolicy = ComposeStyleCache.measurePolicy(inThisStack, false)
                val adIndex = ComposeRuntime.currentKey(composer)
                val secondLocals = composer.currentCompositionLocalMap
                val secondMaterialized = ModifierMaterializer.materialize(composer, secondModifier)

                // Follows the same emission order as the first node, with adIndex as its key.
                if (composer.applier !is Applier<*>) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composer.enqueueFill()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeHelper.createView(composer, secondMeasurePolicy, setBlock)
                ComposeHelper.createView(composer, secondLocals, setCompositionContext)
                if (composer.inserting || composer.rememberedValue != adIndex) {
                    composer.updateRememberedValue(adIndex)
                    composer.updateNode(adIndex, setKey)
                }
                ComposeHelper.createView(composer, secondMaterialized, setLayoutNode)
                // footerContent receives only the low bits of contentFlags, for example 14 and 14
                // passes 14, and its children attach to the second node before endNode.
                footerContent(composer, contentFlags and 14)
                composer.endNode()
            }
        }
    }

}
