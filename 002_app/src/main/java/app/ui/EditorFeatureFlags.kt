/*
 * Reports whether the editor experiment is on, read through a LazyFactory holder.
 */
package app.ui

object EditorFeatureFlags {
    private val enabledFlag: LazyValue<Boolean> =
        LazyFactory.create { EditorExperiment.isEnabled() }

    fun isEnabled(): Boolean {
        return enabledFlag.getValue() as Boolean
    }
}
