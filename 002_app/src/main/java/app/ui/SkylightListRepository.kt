/*
 * Loads one further skylight page for a cursor and wraps the outcome as a success, failure or
 * cancellation. Requests with an empty cursor, or ones the cancel check stops, are rejected first.
 * Next, one parameter object is built, SkylightFetchParams under the cold-start check or
 * SkylightItemRecord otherwise, and sent to the pipeline as a LOAD_MORE fetch. After the pipeline
 * status is checked, a next cursor is returned only when the feature flag is on and either a
 * cursor remains or the cold-start first-page case applies.
 */
package app.ui

/**
 * Skylight 列表加载更多：按实验开关构造请求参数，经管线拉取后转换为结果。
 */
class SkylightListRepository(
    private val pipelineProvider: () -> FeedDataHolder,
) : SkylightRepository {

    override suspend fun fetchSkylightData(
        request: SkylightFetchRequest,
    ): ResultFactory2<String> {
        val pageCursor = request.cursor
        // A null or empty cursor fails at once, before the cancel check or any pipeline work.
        if (pageCursor.isNullOrEmpty()) {
            return ResultFactory2.ResultFactory.ofFailure(Exception("page token is empty"))
        }

        // 加载前的取消判断
        if (request.cancelCheck?.invoke(pageCursor) == true) {
            Logger4.info(TAG, "fetchSkylightData, cancel before load more")
            return ResultFactory2.ResultFactory.ofCancelled("cancel before load more")
        }

        val centralControlValue: String = pageCursor
        Logger4.info(TAG, "fetchSkylightData cursor=$centralControlValue")

        // The type list is built in order: with ExperimentGate3 off, SkylightTypeGate on, a
        // non-first page and BubbleExperiment on, it is [1, 3, 2, 4]; on a first page with
        // ExperimentGate3 on, it stays empty.
        val skylightParams: Any = if (ColdStartCheck.isEnabled()) {
            CrossProcessExpWriter.get().executeAndSync()
            val isDefaultReq = !request.isFirstPage
            val enableImageRanking = ExperimentGate3.isEnabled().not()
            val enableTypeFilter = BubbleExperiment.isEnabled() && !request.isFirstPage
            val types: MutableList<Int> = mutableListOf()
            if (enableImageRanking) {
                types.add(1)
                if (SkylightTypeGate.isEnabled()) types.add(3)
            }
            if (isDefaultReq) types.add(2)
            if (enableTypeFilter) types.add(4)
            val pageCount = FeatureFlags39.get().loadMorePageCount.toLong()
            val isSkylightExp = SkylightExperiment.isEnabled()
            val pullType = PullType.DEFAULT.type
            // Experiment params are sent only for non-first pages; first pages pass null.
            val expParams = if (isDefaultReq) {
                CrossProcessExpWriter.get().buildMap(false)
            } else null
            SkylightFetchParams(
                pageCount,
                null,
                isSkylightExp,
                pullType,
                types,
                3,
                expParams,
                isFirstPage = request.isFirstPage,
            )
        } else {
            val pageCount = FeatureFlags39.get().loadMorePageCount.toLong()
            val isSkylightExp = SkylightExperiment.isEnabled()
            val pageSize = FeatureFlags39.get().getPageCursorValue()
            val maxCount = FeatureFlags39.get().maxPackUserStoryCount.toLong()
            val reqSource = request.sourceTag
            // Both account counts fall back to 0 when there is no account service or current user.
            SkylightItemRecord(
                count = pageCount,
                enableSkylightExperiment = isSkylightExp,
                cursor = pageSize,
                maxCount = maxCount,
                requestType = reqSource,
                followerCount = ServiceLocator3.getAccountService()?.curUser?.friendCount
                    ?: 0,
                followingCount = ServiceLocator3.getAccountService()?.curUser
                    ?.followingCount ?: 0,
            )
        }

        val params: List<Any> = listOf(skylightParams)
        val first = params.firstOrNull()
        // An empty type list, or the record form while ExperimentGate3 is enabled, returns an
        // empty success without calling the pipeline.
        val skipFlag: Boolean = when (first) {
            is SkylightFetchParams -> first.types?.isEmpty() == true
            is SkylightItemRecord -> ExperimentGate3.isEnabled()
            else -> false
        }

        if (skipFlag) {
            return ResultFactory2.ResultFactory.success(emptyList())
        }

        // 以 LOAD_MORE 请求交给管线加载
        val fetchRequest = FetchRequest(
            strategy = 3,
            loadType = LoadType5.LOAD_MORE,
            pageToken = request.cursor,
            params = params,
        )
        val loadResult = pipelineProvider().load(fetchRequest, request.loadingHandler)

        // Only cancellation, abort, and a CacheSource2 status with primaryFailed return here; a
        // CacheSource2 whose primary fetch succeeded continues like PipelineSucceeded.
        when (loadResult.status) {
            PipelineCancelled -> {
                Logger4.info(TAG, "fetchSkylightData, cancel after load more")
                return ResultFactory2.ResultFactory.ofCancelled("cancel after load more")
            }
            // 管线整体中止：保留 cursor 以便重试
            PipelineAborted -> {
                Logger4.info(TAG, "fetchSkylightData, pipeline aborted, keep cursor for retry")
                return ResultFactory2.ResultFactory.ofFailure(
                    Exception("skylight page load failed: pipeline aborted"),
                )
            }
            // 仅当 primary 拉取失败时保留 cursor 重试
            is CacheSource2 -> {
                if (loadResult.status.primaryFailed) {
                    Logger4.info(
                        TAG,
                        "fetchSkylightData, primary fetch failed, keep cursor for retry",
                    )
                    return ResultFactory2.ResultFactory.ofFailure(
                        Exception("skylight page load failed: primary fetch failed"),
                    )
                }
            }
            PipelineSucceeded -> Unit
        }

        // Under the cold-start check, a first page forces the cursor-carrying result even when no
        // next cursor exists.
        val doTypeFilter = if (ColdStartCheck.isEnabled()) {
            CrossProcessExpWriter.get().executeAndSync()
            request.isFirstPage
        } else false

        // A cursor that comes with hasNext false is discarded, so a finished list yields null.
        val nextCursor = loadResult.nextCursor?.takeIf { loadResult.hasNext }
        // With the feature flag off, the result never carries a cursor.
        if (!FeatureFlags39.isEnabled()) {
            return ResultFactory2.ResultFactory.success(loadResult.items)
        }

        // For example, hasNext true with cursor "abc" gives ofSuccess with "abc"; a non-first page
        // with hasNext false gives a plain success; a cold-start first page with hasNext false
        // gives ofSuccess with a null cursor.
        return if (nextCursor.isNullOrEmpty() && !doTypeFilter) {
            ResultFactory2.ResultFactory.success(loadResult.items)
        } else {
            ResultFactory2.ResultFactory.ofSuccess(
                cursor = nextCursor,
                result = loadResult.items,
            )
        }
    }

    private companion object {
        private const val TAG = "SkylightListCoordinatorRepo"
    }
}
