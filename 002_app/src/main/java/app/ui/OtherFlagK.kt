/*
 * isOtherFlagOn returns FeatureFlag.isFlagOn(), evaluated once on the first call.
 */
package app.ui

object OtherFlagK {

    private val otherFlag by lazy { FeatureFlag.isFlagOn() }

    fun isOtherFlagOn(): Boolean = otherFlag
}
