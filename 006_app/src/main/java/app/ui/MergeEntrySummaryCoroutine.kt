/*
 * Fetches every content provider's summary for a surface concurrently and merges those that have
 * at least one conversation into one DraftBoxSummary, or returns null when none do. Unread tasks
 * decide the overall status and the unread count. Conversations and tasks, joined by conversation
 * id, become chat list items. After sorting, the first two item covers become the summary's
 * covers. The inputs, each partial and the merged result are logged before returning.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.airemix.api.service.AIChatEntrySurface

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun AIChatAggregationManager.mergeEntrySummary(
        surface: AIChatEntrySurface,
        lastReadTimestamp: Long,
    ): DraftBoxSummary? {
        TraceLogger.begin("AIChatAggregationManager@e042.mergeEntrySummary\$2")
        ALog.i("AIChatAggregationManager", "[ReadDot] mergeEntrySummary: enter surface=" + surface + ", lastReadTimestamp=" + lastReadTimestamp)
        // Partial summaries of all content providers of this surface
        val results = coroutineScope {
            resolveContentProviders(surface)
                .map { provider ->
                    async {
                        provider.getEntrySummary(lastReadTimestamp)
                    }
                }
                .awaitAll()
        }
        // Partials without conversations are dropped entirely, so their tasks, counts and features
        // are not merged either.
        val partials = results
            .filter { it.conversations.isNotEmpty() }
        val mergedEntrySummary = if (partials.isEmpty()) {
            null
        } else {
            val features = partials.map { it.feature }.toSet()
            val addedLatestTasks = partials.flatMap { it.addedLatestTasks }
            // Uses each partial's grouped tasks when it has any, and its added tasks otherwise.
            val latestTasks = partials
                .flatMap { partial ->
                    partial.groupedLatestTasks.ifEmpty { partial.addedLatestTasks }
                }
            val conversationEntries = partials.flatMap { it.conversations }
            // Unread tasks that already have a state
            val unreadTaskEntries = addedLatestTasks.filter { task -> !task.isRead && task.status != DraftStatus2.DEFAULT }
            // Generating tasks rank first, then newer ones, e.g. failed at 300 and generating at
            // 100 picks the generating one.
            val latestTaskFromAll = unreadTaskEntries
                .sortedWith(compareByDescending<DurationEntry> { it.status == DraftStatus2.GENERATING }
                    .thenByDescending { it.latestStateUpdateTime })
                .firstOrNull()
            val overallStatus = latestTaskFromAll?.status ?: DraftStatus2.DEFAULT
            // Counts only unread tasks sharing the chosen status, e.g. two generating and three
            // failed give GENERATING with a count of 2.
            val overallUnreadCount = unreadTaskEntries.count { task -> task.status == overallStatus }
            // Without unread tasks the latest tasks of each partial are listed
            val tasksForList = if (unreadTaskEntries.isEmpty()) latestTasks else addedLatestTasks
            val conversationsById = conversationEntries.associateBy { conversation -> conversation.id }
            val groupedTasksByConversationMap = tasksForList.groupBy { task -> task.conversationId }
            // A set union, so an id present in both maps yields one item; in conversationsById, a
            // later conversation with the same id replaces an earlier one.
            val conversationIds = conversationsById.keys + groupedTasksByConversationMap.keys
            val draftBoxItems = conversationIds
                .mapNotNull { conversationId ->
                    val conversationEntry = conversationsById[conversationId]
                    val allTasks = groupedTasksByConversationMap[conversationId].orEmpty()
                    // Falls back to the first task's conversation id, and the item is dropped if
                    // neither gives one.
                    val itemId = conversationEntry?.id
                        ?: allTasks.firstOrNull()?.conversationId
                        ?: return@mapNotNull null
                    val visibleTasks = allTasks.filter { task ->
                        !task.isRead && task.status != DraftStatus2.DEFAULT && !task.coverUrl.isNullOrBlank()
                    }
                    // With a descending comparator, the minimum is the first task in that order:
                    // generating first, then the newest.
                    val preferredConversationTask = visibleTasks
                        .minWithOrNull(compareByDescending<DurationEntry> { it.status == DraftStatus2.GENERATING }
                            .thenByDescending { it.latestStateUpdateTime })
                    if (preferredConversationTask != null) {
                        ChatListItem3(
                            id = itemId,
                            coverUrl = preferredConversationTask.coverUrl ?: "",
                            type = ChatListItemKind.UNREAD_TASK,
                            status = RemixPermissionChecker.statusCodeOf(preferredConversationTask.status),
                            latestStateUpdateTime = preferredConversationTask.latestStateUpdateTime,
                        )
                    } else {
                        val conversationIcon = conversationEntry?.icon?.takeIf { it.isNotBlank() }
                        val conversationUpdateTime = conversationEntry?.latestStateUpdateTime ?: 0L
                        val conversationStatus = conversationEntry?.latestTask?.status
                        // With no visible unread task, a conversation with a non-blank icon whose
                        // latest task is generating or failed becomes an active item.
                        if (conversationIcon != null && conversationStatus != null &&
                            (conversationStatus == DraftStatus2.GENERATING || conversationStatus == DraftStatus2.FAILED)
                        ) {
                            ChatListItem3(
                                id = itemId,
                                coverUrl = conversationIcon,
                                type = ChatListItemKind.ACTIVE_CONVERSATION,
                                status = RemixPermissionChecker.statusCodeOf(conversationStatus),
                                latestStateUpdateTime = conversationUpdateTime,
                            )
                        } else {
                            // Otherwise a plain conversation item is built, preferring the icon
                            // over the newest task that has a cover, and dropped if it has
                            // neither.
                            val latestCoverTask = allTasks
                                .filter { task -> !task.coverUrl.isNullOrBlank() }
                                .maxByOrNull { task -> task.latestStateUpdateTime }
                            when {
                                conversationIcon != null -> ChatListItem3(
                                    id = itemId,
                                    coverUrl = conversationIcon,
                                    type = ChatListItemKind.CONVERSATION,
                                    status = 0,
                                    latestStateUpdateTime = conversationUpdateTime,
                                )
                                latestCoverTask == null -> return@mapNotNull null
                                else -> ChatListItem3(
                                    id = itemId,
                                    coverUrl = latestCoverTask.coverUrl ?: "",
                                    type = ChatListItemKind.CONVERSATION,
                                    status = 0,
                                    latestStateUpdateTime = maxOf(conversationUpdateTime, latestCoverTask.latestStateUpdateTime),
                                )
                            }
                        }
                    }
                }
                .sortedWith(
                    compareBy<ChatListItem3> { if (it.type == ChatListItemKind.ACTIVE_CONVERSATION) 0 else 1 }
                        .thenByDescending { item -> item.latestStateUpdateTime }
                        .thenByDescending { item -> item.id }
                )

            // Covers follow the sorted order, so active and recent items supply them.
            val mergedCoverUrls = draftBoxItems.map { item -> item.coverUrl }.take(2)
    
            val mergedTotalConversationCount = partials.sumOf { p -> p.totalConversationCount }
    
            val mergedVideoMessageCount = partials.sumOf { p -> p.videoMessageCount }

            val mergedLatestConversationUpdateTime = conversationEntries
                .maxOfOrNull { conv -> conv.latestStateUpdateTime } ?: 0L
                // The later of the newest conversation time and the newest latest-task time, or 0
                // when both lists are empty.
                val latestConversationTime = maxOf(
                    mergedLatestConversationUpdateTime,
                    latestTasks.maxOfOrNull { task -> task.latestStateUpdateTime } ?: 0L
                )
    
            DraftBoxSummary(
                features = features,
                status = overallStatus,
                coverUrls = mergedCoverUrls,
                totalConversationCount = mergedTotalConversationCount,
                videoMessageCount = mergedVideoMessageCount,
                unreadTaskCount = overallUnreadCount,
                latestStateUpdateTime = latestConversationTime)
            .let { summary ->
                summary.copy(title = resolveEntryTitle(summary.features))
            }
        }
        // Logs every partial, including those dropped for having no conversations.
        ALog.i(
            "AIChatAggregationManager",
            "[ReadDot] mergeEntrySummary: surface=" + surface +
                ", lastReadTimestamp=" + lastReadTimestamp +
                ", partials=" + results.map { p -> describePartial(p) } +
                ", merged=" + mergedEntrySummary?.let { s -> "{features=" + s.features + ", title=" + s.title + ", status=" + s.status + ", coverUrls=" + s.coverUrls + ", totalConversationCount=" + s.totalConversationCount + ", videoMessageCount=" + s.videoMessageCount + ", unreadTaskCount=" + s.unreadTaskCount + ", latestStateUpdateTime=" + s.latestStateUpdateTime + "}" }
        )
        TraceLogger.end("AIChatAggregationManager@e042.mergeEntrySummary\$2")
        return mergedEntrySummary
    }
