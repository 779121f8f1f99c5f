package com.ss.android.ugc.aweme.commercialize.track

import Y.ACallableS60S1100000_32_I1
import com.google.common.util.concurrent.ListenableFuture
import app.ui.BackgroundExecutor
import helpers.GET
import helpers.Headers
import app.ui.HttpHeader2
import helpers.HeaderList
import helpers.LazyFactory
import helpers.LazyValue
import helpers.Path
import helpers.RawUrlCallback
import app.ui.TaskExecutor
import helpers.Url
import kotlin.jvm.internal.AFwS157S0000000_32_I1

object RawURLGetter {
    @JvmField
    val RAW_URL_SCHEDULER: LazyValue<*> = LazyFactory.of(AFwS157S0000000_32_I1.`get$arr$`(57))

    @JvmField
    val RAW_URL_FALLBACK: LazyValue<*> = LazyFactory.of(AFwS157S0000000_32_I1.`get$arr$`(58))

    // Runs the raw URL request on the background executor and reports to the callback.
    @JvmStatic
    fun requestRawUrl(s: String?, callback: RawUrlCallback?) {
        TaskExecutor.execute(
            ACallableS60S1100000_32_I1(
                s,
                callback,
                0
            ), BackgroundExecutor.getExecutor(), null
        )
    }

    interface RawUrlApi {
        @GET
        @Path("vas_ad_track")
        @Headers("x-tt-dataflow-id: 671089410")
        fun doGet(@Url url: String?, @HeaderList headers: MutableList<HttpHeader2?>?): ListenableFuture<String?>?
    }
}
