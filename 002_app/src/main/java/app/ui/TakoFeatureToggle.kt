/*
 * Holds a lazily initialised toggle that always evaluates to false.
 */
package app.ui

object TakoFeatureToggle {
    val isEnabled by lazy { false }
}
