/*
 * Launches a source fetch in the VM's scope, wrapped in trace sections, and hands results back to
 * a paging continuation. REFRESH always asks for page 0, and LOAD_MORE asks for the given page.
 * Each collected response goes first to onResult and then resumes the continuation; ErrorCatcher
 * is given the same continuation.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.LoadMoreResponse
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

fun TakoNimbleVM.requestSourceData(
    loadType: LoadType,
    sourceParams: SourceParams,
    page: Int,
    resultChannel: Continuation<ResultFactory<Int>>,
    onResult: (LoadMoreResponse) -> Unit
) {
    viewModelScope.launch {
        TraceLogger.beginSection("TakoNimbleVM@c644.requestSourceData\$1\$1")
        CatchingFlow(
            when (loadType) {
                LoadType.REFRESH -> sourceRepository.fetchSource(sourceParams, 0, null)

                LoadType.LOAD_MORE -> sourceRepository.fetchSource(sourceParams, page, null)
            },
            ErrorCatcher(resultChannel)
        ).collect { response ->
            onResult(response)
            // A continuation can be resumed only once, so the fetch flow is expected to emit a
            // single response.
            resultChannel.resume(response.toPagingResult())
        }
        TraceLogger.endSection("TakoNimbleVM@c644.requestSourceData\$1\$1")
    }
}
