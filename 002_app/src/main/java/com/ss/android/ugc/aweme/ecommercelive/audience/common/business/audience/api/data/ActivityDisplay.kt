/*
 * Holds one activity entry's display data (id, icon, title, subtitle, button), filled from the
 * JSON keys in its SerializedName annotations, plus a flag mode captured per instance that decides
 * whether a deferred description exists.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.data

import app.FeatureFlags
import app.LazyFactory
import app.LazyValue
import app.ui.SerializedName
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PromotionDaInfo

class ActivityDisplay {
    @SerializedName("activity_id")
    var activityId: String? = null

    @SerializedName("da_info")
    var daInfo: String? = null
    /**
     * Carries no SerializedName key, unlike the raw daInfo string above it.
     */
    var promotionDaInfo: PromotionDaInfo? = null

    @SerializedName("icon")
    var icon: Icon? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null

    @SerializedName("button")
    var button: ClickableComponent? = null

    /**
     * Must stay declared above lazyDescription, which reads it during construction; moved below,
     * it would still read 0 there.
     */
    val lazyMode: Int = FeatureFlags.lazyMode

    // The lazy value is only created when the mode is negative.
    val lazyDescription: LazyValue<String>? = if (lazyMode < 0) LazyFactory.lazy { toString() } else null
}
