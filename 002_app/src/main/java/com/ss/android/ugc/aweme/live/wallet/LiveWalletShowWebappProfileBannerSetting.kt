/*
 * Supplies the settings for the wallet webapp profile banner. A default instance sits beside a
 * lazily created config property, and the JSON field names are attached to each value. As written,
 * config resolves to the same DEFAULT object.
 */
package com.ss.android.ugc.aweme.live.wallet

import app.ui.JsonField
import app.ui.LazyFactory

object LiveWalletShowWebappProfileBannerSetting {

    val DEFAULT = LiveWalletWebappProfileBannerData(
        false, 25, 3, "", 604800L
    )

    /**
     * The lazy block returns DEFAULT itself, so config and DEFAULT are one instance.
     */
    val config: LiveWalletWebappProfileBannerData by LazyFactory.lazyOf {
        DEFAULT
    }

    class LiveWalletWebappProfileBannerData {

        @JsonField("should_show")
        @JvmField
        val shouldShow: Boolean

        @JsonField("amount_percent")
        @JvmField
        val amountPercent: Int

        @JsonField("max_auto_dismiss_count")
        @JvmField
        val maxAutoDismissCount: Int

        @JsonField("schema_url")
        @JvmField
        val schemaUrl: String

        @JsonField("show_interval")
        @JvmField
        val showInterval: Long

        /**
         * These values repeat those in DEFAULT, so changing one place without the other makes the
         * two defaults differ.
         */
        constructor() : this(false, 25, 3, "", 604800L)

        constructor(
            shouldShow: Boolean,
            amountPercent: Int,
            maxAutoDismissCount: Int,
            schemaUrl: String,
            showInterval: Long
        ) {
            this.shouldShow = shouldShow
            this.amountPercent = amountPercent
            this.maxAutoDismissCount = maxAutoDismissCount
            this.schemaUrl = schemaUrl
            this.showInterval = showInterval
        }
    }
}
