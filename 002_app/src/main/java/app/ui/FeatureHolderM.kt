/*
 * The init block reads the flag, so FeatureFlag.isFlagOn() runs when the object first loads.
 */
package app.ui

object FeatureHolderM {

    private val featureHolder by lazy { FeatureFlag.isFlagOn() }

    init {
        isFeatureHolderOn()
    }

    fun isFeatureHolderOn(): Boolean = featureHolder
}
