/*
 * Suspending loader for a pros-and-cons search tab. It picks one of two repository fetches by the
 * binder's ordinal, maps the response items, and resumes the given continuation with a success or
 * error result. On success it then switches to a lazily created dispatcher context to hand the
 * mapped items to a save step. Trace begin and end calls bracket the whole run.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchProsConsTabAssemViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.withContext

suspend fun searchProsConsLoad(
    listType: ItemListBinder,
    viewModel: SearchProsConsTabAssemViewModel,
    params: TagRequest,
    continuation: Continuation<LoadResult<Int>>
) {
    TraceLogger.begin("SearchProsConsTabAssemViewModel@a84f.requestData$1")
    val repo = viewModel.repo
    // Ordinals 0 and 1 choose the fetch, and any other ordinal throws before the continuation is
    // resumed.
    val result = when (listType.ordinal) {
        0 -> repo.fetchFirstType(params)
        1 -> repo.fetchSecondType(params)
        else -> throw NoWhenBranchMatchedException()
    }
    val error = result.exceptionOrNull()
    if (error == null) {
        val response = result.getOrThrow()
        val mappedItems = response.items.map { ReviewItemMapper.map(it) }
        // hasMore selects the result that carries an item count, e.g. 20 mapped items give
        // SuccessWithData(null, 20, items); otherwise the result is a plain success.
        val loadResult: LoadResult<Int> = if (response.hasMore) {
            SuccessWithData(null, mappedItems.size, mappedItems)
        } else {
            SuccessResponse(mappedItems)
        }
        // The caller gets the result before the items are handed on in the dispatcher's context
        continuation.resume(loadResult)
        // The config is read without a lock, then checked again inside synchronized(viewModel), so
        // concurrent loads create and share one instance.
        var dispatcherConfig = viewModel.diContainer
        if (dispatcherConfig == null) {
            synchronized(viewModel) {
                dispatcherConfig = viewModel.diContainer
                if (dispatcherConfig == null) {
                    dispatcherConfig = ArgsFactory.createDispatcherConfig()
                    viewModel.diContainer = dispatcherConfig
                }
            }
        }
        val context = dispatcherConfig!!.coroutineContext
        withContext(context, SearchProsConsSaveCoroutine(viewModel, listType, mappedItems))
    } else {
        // No save step runs on this path; the failure is passed on cast to Exception.
        continuation.resume(ErrorResponse(error as Exception))
    }
    TraceLogger.end("SearchProsConsTabAssemViewModel@a84f.requestData$1")
}
