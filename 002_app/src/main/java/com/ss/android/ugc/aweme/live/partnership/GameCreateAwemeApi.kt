/*
 * Declares one form-encoded request to the partnership post_item path, whose client is created
 * through RetrofitFactory only on first access of api.value.
 */
package com.ss.android.ugc.aweme.live.partnership

import app.ui.FieldParam
import app.ui.FormEncoded
import app.ui.GetRequest2
import app.ui.RetrofitCall
import app.RetrofitFactory
import com.google.gson.n_2

object GameCreateAwemeApi {
    @JvmField
    val api: Lazy<API> = lazy { RetrofitFactory.create(API::class.java) }

    interface API {
        /**
         * Each map entry is sent as one field.
         */
        @FormEncoded
        @GetRequest2("/webcast/partnership/publisher/post_item/")
        fun createGameAweme(@FieldParam map: Map<String, String>): RetrofitCall<n_2>
    }
}
