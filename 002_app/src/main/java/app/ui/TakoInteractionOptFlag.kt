/*
 * Reads "interaction_opt_p2" once, lazily.
 */
package app.ui

@FeatureSetting("interaction_opt_p2")
object TakoInteractionOptFlag {

    // 0：不生效
    val flagValue by lazy {
        SettingServiceUtils.service().getIntValue(
            TakoInteractionOptFlag::class.java,
            "interaction_opt_p2",
            0
        )
    }

    /**
     * Tier 4 counts as both high and mid, and any non-zero tier is active.
     */
    val isOptTierHigh: Boolean
        get() = optTier == 3 || optTier == 4

    val isOptTierMid: Boolean
        get() = optTier == 2 || optTier == 4

    val isOptTierActive: Boolean
        get() = optTier != 0

    val optTier: Int
        get() = flagValue
}
