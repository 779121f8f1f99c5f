/*
 * Adapts a plain Kotlin function to the ChunkTransformer interface.
 */
package app.ui

class FunctionApplier(val function: (Any?) -> Any?) : ChunkTransformer<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        return function.invoke(input)
    }
}
