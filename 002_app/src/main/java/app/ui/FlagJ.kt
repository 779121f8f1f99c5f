/*
 * isFlagOn returns FeatureFlag.isFlagOn() from its first evaluation and keeps that value.
 */
package app.ui

object FlagJ {

    private val flag by lazy { FeatureFlag.isFlagOn() }

    fun isFlagOn(): Boolean = flag
}
