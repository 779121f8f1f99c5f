/*
 * Keeps a lazy tag switch created with LazyMode.PUBLICATION from getArr(442), plus a fixed
 * EcVideoRecommendTagSwitch(0, 0).
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.fyp.tag.EcVideoRecommendTagSwitch

object EcVideoRecommendTagHolder {
    val tagSwitchLazy = LazyFactory.createLazyWithMode(LazyMode.PUBLICATION) {
        EcVideoRecommendTagExperiment.getArr(442)
    }

    val tagSwitch = EcVideoRecommendTagSwitch(0, 0)
}
