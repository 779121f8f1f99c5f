/*
 * Holds a lazily computed switch whose value is hardwired to false.
 */
package app.ui

object StoryFeatureFlag {
    val flag: Lazy<Boolean> = lazy {
        false
    }
}
