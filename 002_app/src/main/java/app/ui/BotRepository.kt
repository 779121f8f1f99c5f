/*
 * Fetches and deletes bots through BotApiClient and keeps BotLocalStore in step with the results.
 * Each call builds its request lazily, sends it through BotApiClient.request and checks for
 * NetworkResult.Success before converting the payload with BotOperatorRegistry. Conversation and
 * scene fetches pass their bots to BotLocalStore.upsert and return its result. A delete removes
 * the local copy only after the server accepts it. Invalid ids, or scenes without a value, return
 * early before any request.
 */
package app.ui

import com.ss.android.ugc.aweme.im.bot.impl.api.BotGetBySceneResponse
import com.ss.android.ugc.aweme.im.bot.impl.api.BotScenePagination

object BotRepository {

    suspend fun fetchById(botId: String): BotInfo? {
        // Ids that do not parse as a Long, such as "abc", return null without a network call.
        val id = botId.toLongOrNull()
        if (id == null) {
            return null.also {
                logd("fetchById skipped, id is not an int64, botId=$botId") }
        }
        val response = BotApiClient.request(
            "batch_fetch_bot_info",
            { BatchFetchRequest(botId = id) },
            { api, request -> api.batchFetchBotInfo(request) }
        )
        if (response !is NetworkResult.Success) {
            return null.also {
                logd("fetchById returned no bot, botId=$botId") }
        }
        // The payload may be null, and only the first bot converted from it is resolved, so any
        // further bots in the response are dropped.
        val selected = response.data?.let { BotOperatorRegistry.toBots(it).firstOrNull() }
        if (selected != null) {
            return BotApiClient.resolveBot(selected)
        }
        return null.also {
            logd("fetchById returned no bot, botId=$botId") }
    }

    suspend fun fetchByConversation(conversationId: String, scene: BotScene): List<BotInfo>? {
        val sceneValue = scene.value
        // A scene whose value is null cannot be put in the request, so the method returns null
        // before any call.
        if (sceneValue == null) {
            return null.also {
                logd("fetchByConversation skipped, scene has no wire value, scene=$scene") }
        }
        val response = BotApiClient.request(
            "batch_fetch_bot_info",
            { BatchFetchRequest(conversationId = conversationId, scene = sceneValue) },
            { api, request -> api.batchFetchBotInfo(request) }
        )
        if (response !is NetworkResult.Success) {
            return null.also {
                logd("fetchByConversation got no answer, convId=$conversationId, scene=$scene") }
        }
        val bots = BotOperatorRegistry.toBots(response.data)
        logd("fetchByConversation, convId=$conversationId, scene=$scene, size=${bots.size}")
        // Fetched bots are merged into the local store tagged as HTTP data, and the store's return
        // value is what callers receive.
        return BotLocalStore.upsert(bots, DataSource.HTTP)
    }

    suspend fun fetchScenes(perScenePageSize: Int, scenes: List<BotScene>): List<BotInfo>? {
        val validScenes = scenes.filter { it.value != null }
        if (validScenes.isEmpty()) {
            return emptyList<BotInfo>().also {
                logd("fetchScenes skipped, no scene has a wire value, scenes=$scenes") }
        }

        val result = mutableListOf<BotInfo>()
        val returnedScenes = linkedSetOf<Int>()
        // Each valid scene starts with a null cursor for its first page, and every request carries
        // the same per-scene page size.
        var pagination: List<BotScenePagination> = validScenes.mapNotNull { it.value }.map {
            BotScenePagination(it, null, perScenePageSize)
        }
        var pageIndex = 0

        // Page through the scenes until no cursor is left, with at most 100 requests.
        while (pagination.isNotEmpty() && pageIndex < 100) {
            pageIndex++
            val firstRequest: Boolean = pageIndex == 1
            val requestList = pagination
            val response = BotApiClient.request(
                "batch_fetch_bot_info",
                {
                    BatchFetchRequest(
                        scenePaginationRequestList = requestList,
                        includeSelf = firstRequest,
                        perScenePageSize = perScenePageSize
                    )
                },
                { api, request -> api.batchFetchBotInfoByScene(request) }
            )
            if (response !is NetworkResult.Success) {
                // A failed first request returns null, so callers can tell that nothing was
                // fetched. A later failure stops paging but keeps the pages already collected.
                if (pageIndex == 1) {
                    return null
                }
                break
            }
            val sceneResponse: BotGetBySceneResponse = response.data
            result.addAll(BotOperatorRegistry.operators.flatMap { it.fromSceneResponse(sceneResponse) })
            val nextCursors = sceneResponse.scenePaginationResultList
                ?.filter { it.hasMore == true && !it.nextCursor.isNullOrEmpty() }
                ?.map { BotScenePagination(it.scene, it.nextCursor, perScenePageSize) }
                ?: emptyList()
            // For example, scenes 1 and 2 are requested and only scene 2 reports more with a
            // cursor. Scene 1 then goes into returnedScenes, and the next request asks for scene 2
            // alone.
            val requestedScenes = pagination.mapNotNull { it.scene }
            val nextScenes = nextCursors.mapNotNull { it.scene }
            // Scenes without a further page are complete.
            returnedScenes.addAll(requestedScenes - nextScenes.toSet())
            pagination = nextCursors
        }

        // When pages repeat an id, the first occurrence is kept.
        val distinctResult = result.distinctBy { it.id }
        val botsByScene = distinctResult.groupBy { it.scene }
        // Completed scenes that returned no bot are cleared locally.
        for (scene in validScenes) {
            val value = scene.value
            // Scenes still pending when the loop stops, through a failure or the 100-request
            // limit, are not in returnedScenes, so they are never cleared.
            if (value != null && value in returnedScenes) {
                if (botsByScene[scene].isNullOrEmpty()) {
                    BotLocalStore.clearScene(scene, DataSource.HTTP)
                }
            }
        }
        return BotLocalStore.upsert(distinctResult, DataSource.HTTP)
    }

    suspend fun deleteBot(botId: String): Boolean {
        val id = botId.toLongOrNull()
        if (id == null) {
            return false.also {
                logd("delete skipped, id is not an int64, botId=$botId") }
        }
        val response = BotApiClient.request(
            "delete_bot",
            { BotDeleteRequest(id = id) },
            { api, request -> api.deleteBot(request) }
        )
        if (response !is NetworkResult.Success) {
            return false.also {
                logd("delete fail, botId=$botId") }
        }
        // The local copy is removed only after the server reports success.
        BotLocalStore.remove(botId, DataSource.HTTP)
        logd("delete success, botId=$botId")
        return true
    }
}
