/*
 * Returns the layer's parent. It yields null both when the parent is absent and when the layer
 * references itself.
 */
package app.ui

class RootParentFinder : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val item = obj as LayerState

        return item.parent?.let { parent ->
            if (parent != item) {
                item.parent
            } else {
                null
            }
        }
    }
}
