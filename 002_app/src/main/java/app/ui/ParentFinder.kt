/*
 * Returns the layer's parent, or null when it has no parent or is its own parent.
 */
package app.ui

class ParentFinder : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val element = obj as LayerState
        val parent = element.parent

        if (parent == null) return null
        if (parent == element) return null

        return element.parent
    }
}
