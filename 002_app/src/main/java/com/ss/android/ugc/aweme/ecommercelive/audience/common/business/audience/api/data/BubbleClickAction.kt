/*
 * Describes what tapping a promotion bubble does (jump type, live bag string, schema) and builds
 * its text description only on first use.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.data

import app.LazyFactory
import app.LazyValue
import app.ui.SerializedName
import app.StringBuilderUtils

class BubbleClickAction(
        @SerializedName("jump_type")
        val jumpType: Int? = 1,

        @SerializedName("live_bag_info")
        val liveBagInfo: String? = null,

        @SerializedName("schema")
        val schema: String? = null
) {
    val lazyDescription: LazyValue<String> = LazyFactory.lazy { this.toString() }

    override fun toString(): String {
        // Nulls print as null, so BubbleClickAction() yields BubbleClickAction(jumpType=1,
        // liveBagInfo=null, schema=null).
        return StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("BubbleClickAction(jumpType=").append(jumpType).append(", liveBagInfo=")
                .append(liveBagInfo).append(", schema=").append(schema).append(')'))
    }
}
