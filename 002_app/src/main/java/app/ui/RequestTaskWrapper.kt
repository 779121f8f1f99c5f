/*
 * Holds one suggestion request's id, order, parameters, start time and perf context, plus its
 * cancelable future and a volatile cancel flag.
 */
package app.ui

import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.ecommerce.search.sug.repo.EcSearchSugResponse

data class RequestTaskWrapper(
    val requestId: Long,
    val requestOrder: Long,
    val param: SugRequestParam,
    val startRequestTimeMillis: Long,
    val optimizedPerfContext: OptimizedPerfContext,
    var task: ListenableFuture<EcSearchSugResponse>? = null,
    @Volatile
    var isCanceled: Boolean = false,
)
