/*
 * Holds one static composition local whose default value is null.
 */
package app.ui

object AnimationSpecs2 {
    @JvmField
    val spec: StaticProvidableCompositionLocal<Any?> = StaticProvidableCompositionLocal<Any?> { null }
}
