/*
 * A mutable layout node plus lambdas that build and fill it: nodeFactory returns a node with null
 * fields and key 0, and each setter overwrites one field of the node passed in.
 */
package app.compose

/** The layout nodes that compositions build, and the setters that fill them in. */
object ComposeUi {
    class LayoutNode {
        var measurePolicy: Any? = null
        var compositionLocals: Any? = null
        var key = 0
        var modifier: Any? = null
    }

    object ComposeNodeFactories {
        @JvmField
        val nodeFactory = { LayoutNode() }

        @JvmField
        val setBlock = { node: LayoutNode, policy: Any? -> node.measurePolicy = policy }

        @JvmField
        val setCompositionContext = { node: LayoutNode, locals: Any? -> node.compositionLocals = locals }

        /**
         * A later setKey call replaces the earlier key.
         */
        @JvmField
        val setKey = { node: LayoutNode, key: Int -> node.key = key }

        @JvmField
        val setLayoutNode = { node: LayoutNode, modifier: Any? -> node.modifier = modifier }
    }
}
