/*
 * Feeds a chunked list from the reference assem. Refresh makes no request and returns an empty
 * result whose next page is 5. Load more asks the assem's nimble VM for page max and resumes the
 * continuation from that request. When the assem has no sourceParams, nothing is requested.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoAwemeReferenceAssem
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ReferencePagingSource(
    val assem: TakoAwemeReferenceAssem,
    listConfig: ListConfig
) : ChunkLayout<Int>(listConfig) {

    override fun onRefresh(continuation: Continuation<ResultFactory<Int>>) {
        continuation.resume(
            ResultFactory.buildEmpty(
                nextPageNum = 5
            )
        )
    }

    override fun onLoadMore(continuation: Continuation<ResultFactory<Int>>, max: Int) {
        val vm: TakoNimbleVM = assem.nimbleVM
        val sourceParams = assem.sourceParams
        if (sourceParams != null) {
            vm.withState {
                // Each response reaches the assem through this callback before the continuation is
                // resumed with its paging result.
                vm.requestSourceData(
                    loadType = LoadType.LOAD_MORE,
                    sourceParams = sourceParams,
                    page = max,
                    resultChannel = continuation
                ) { response ->
                    assem.onLoadMoreResponse(response)
                }
            }
        }
    }
}
