/*
 * Holds the weak-network A/B config value, read lazily on first access.
 */
package app.ui

object WeakNetConfigHolder {
    val weakNetConfigLazy = lazy { AbTestManager.getInstance().postWeakNetConfigValueOf() }
}
