package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.strategy.BizIdentity

object SkuModeResolver {

    /**
     * Picks the SKU layout: combined for "one_step_checkout", full screen otherwise,
     * in the US or SEA variant depending on the identity's country.
     */
    fun resolveSkuMode(identity: BizIdentity, scene: String): BizScenario {
        // Exact, case-sensitive match: "US" or a null country falls through to the SEA variants.
        val isUsCountry = identity.country == "us"

        // Any scene other than this exact string, including an empty one, gets full screen.
        if (scene == "one_step_checkout") {
            return if(isUsCountry) {
                BizScenario.US_COMBINED_SKU
            } else {
                BizScenario.SEA_COMBINED_SKU
            }
        } else {
            return if (isUsCountry) {
                BizScenario.US_FULL_SCREEN
            }else {
                BizScenario.SEA_FULL_SCREEN
            }
        }
    }

    const val DEFAULT_MODE = 0
}
