/*
 * isEnabled and the public lazyFlag expose the same FeatureFlag.isFlagOn() value, computed once.
 */
package app.ui

object PublishSwitchFlag {

    val lazyFlag by lazy { FeatureFlag.isFlagOn() }

    fun isEnabled(): Boolean {
        return lazyFlag
    }

}
