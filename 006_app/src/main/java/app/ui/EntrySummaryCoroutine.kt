/*
 * Builds a summary of one feature's recent chat conversations and their bot-message tasks for a
 * profile or draft-box entry point. Invoking it loads recent history and maps each record to a
 * conversation entry. It then derives a read cutoff and fetches bot messages, resolved message ids
 * and draft covers; each fetch is wrapped in runCatching, so a failure is logged and treated as
 * empty. Bot messages are kept only for conversations on the loaded page and turned into task
 * statuses keyed by conversation id and message uuid. Only generating or newer-than-cutoff ones
 * become messageTasks, while every task that was not dropped becomes messageApiCovers.
 */
package app.ui

import com.ss.android.ugc.airemix.api.service.AIChatEntrySurface
import com.ss.android.ugc.tools.aichateditor.api.MaeBotMessageStatus
import com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCutFeatureProvider
import kotlinx.coroutines.CoroutineScope

/**
 * originTimestamp is the caller's read timestamp; it is merged with the surface's locally stored
 * timestamp to decide which finished or failed messages still count as new.
 */
internal class EntrySummaryCoroutine(
    private val provider: AIChatEditorAutoCutFeatureProvider,
    private val entryScene: AIChatEntrySurface,
    private val originTimestamp: Long,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): ConversationSummary2 {
        val service = provider.historyServiceProvider.invoke()
        val recentHistory = service?.loadRecentHistory()
        // Without a history service or history page there is nothing to summarize, so the summary
        // carries only the feature.
        if (service == null || recentHistory == null) {
            AppLogger.warn(TAG, "getEntrySummary: historyService unavailable or loadRecentHistory null")
            return ConversationSummary2(feature = provider.feature)
        }
        val entries = recentHistory.conversations
            .map { record ->
                val taskStatus = record.taskState.takeUnless {
                    it == ConversationTaskState.DEFAULT
                }?.let { state ->
                    DurationEntry(
                        feature = provider.feature,
                        conversationId = record.conversationId,
                        msgId = record.targetMsgId ?: record.lastMsgId,
                        coverUrl = record.coverUrl,
                        status = TaskStatusMapper.fromTaskState(state),
                        isRead = when (state) {
                            ConversationTaskState.DEFAULT -> true
                            ConversationTaskState.GENERATING,
                            ConversationTaskState.FAILED,
                            ConversationTaskState.FINISHED_UNREAD,
                            -> false
                        },
                        updateTime = record.latestStateUpdateTime,
                    )
                }
                ConversationEntry(
                    conversationId = record.conversationId,
                    feature = provider.feature,
                    coverUrl = record.coverUrl,
                    title = record.title,
                    latestStateUpdateTime = record.latestStateUpdateTime,
                    taskStatus = taskStatus,
                    targetMsgId = record.targetMsgId,
                )
            }
        val profileCutoffMs = provider.profileLocalTimestamp.invoke()
        val draftBoxCutoffMs = provider.draftBoxLocalTimestamp.invoke()
        // The later of the two timestamps wins, e.g. a caller timestamp of 1000 on PROFILE with a
        // stored profile timestamp of 1500 gives a cutoff of 1500.
        val cutoff = when (entryScene) {
            AIChatEntrySurface.PROFILE -> maxOf(originTimestamp, profileCutoffMs)
            AIChatEntrySurface.DRAFT_BOX -> maxOf(originTimestamp, draftBoxCutoffMs)
        }
        AppLogger.info(TAG, "[ReadDot] getEntrySummary: surface=$entryScene, callerTs=$originTimestamp, profileLocal=$profileCutoffMs, draftBoxLocal=$draftBoxCutoffMs, readCutoff=$cutoff, pageConversations=${recentHistory.conversations.map { provider.describeConversation(it) }}")

        // Set of on-page conversation ids, used below to discard bot messages from conversations
        // not shown.
        val entryConversationIds = entries.map { it.conversationId }.toSet()

        // A missing progress service yields an empty list, and a thrown error is logged and also
        // yields an empty list.
        val messages = runCatching {
            provider.getProgressManagerService()?.getMaeBotMessages().orEmpty()
        }.onFailure {
            AppLogger.error(TAG, "getEntrySummary: getMaeBotMessages failed: ${it.message}", it)
        }.getOrNull()
            .orEmpty()

        val messagesInPage = messages.filter { it.conversationId in entryConversationIds }
        // Counts every finished on-page message, whether or not it is newer than the cutoff.
        val resumeGenerationCount = messagesInPage.count { it.status == MaeBotMessageStatus.FINISHED }
        // Generating messages always stay visible; others need an update time strictly after the
        // cutoff, so with a cutoff of 1500 a message at 1500 is hidden and one at 1501 is shown.
        val visibleMessages = messagesInPage.filter {
            it.status == MaeBotMessageStatus.GENERATING ||
                it.updateTime > cutoff
        }
        AppLogger.info(TAG, "[ReadDot] getEntrySummary: cutoff=$cutoff, allEntries.size=${messages.size}, inPageEntries=${messagesInPage.map { "${it.conversationId}@${it.updateTime}/${it.status}" }}, visibleEntries.size=${visibleMessages.size}")

        // Skips the id lookup entirely when no message belongs to the page.
        val messageProgresses = if (messagesInPage.isEmpty()) {
            emptyMap()
        } else {
            runCatching {
                service.resolveBotMessageMsgIds(messagesInPage)
            }.onFailure {
                AppLogger.error(TAG, "getEntrySummary: resolveBotMessageMsgIds failed: ${it.message}", it)
            }.getOrNull()
                .orEmpty()
        }

        val draftCovers = runCatching {
            provider.draftServiceProvider.invoke()?.queryChatDraftTaskCovers().orEmpty()
        }.onFailure {
            AppLogger.error(TAG, "getEntrySummary: queryChatDraftTaskCovers failed: ${it.message}", it)
        }.getOrNull()
            .orEmpty()

        // Keys covers by the (conversation id, message id) pair; with duplicate pairs the last
        // cover wins.
        val messageApiCoversByCompound = draftCovers.associate {
            (it.conversationId to it.messageId) to it.coverPath
        }
        val convCoverByConvId = recentHistory.conversations.associate { it.conversationId to it.coverUrl }
        // One entry per (conversation id, message uuid); a null value marks a dropped message so
        // later lookups can skip it.
        val taskStatusByCompound = messagesInPage.associate { msg ->
            val key = msg.conversationId to msg.messageUuid
            val msgId = messageProgresses[msg.conversationId to msg.messageUuid]
            val taskStatus = when {
                // A finished or failed message whose id could not be resolved is dropped, but a
                // generating one is kept with a null msgId.
                msgId == null &&
                    msg.status != MaeBotMessageStatus.GENERATING -> {
                    AppLogger.warn(TAG, "getEntrySummary: drop ${msg.status} task because msgId missing, conversationId=${msg.conversationId}, messageUuid=${msg.messageUuid}")
                    null
                }
                else -> {
                    // Prefers the draft cover for this exact message and falls back to the
                    // conversation's own cover.
                    val coverPath = CoverPathResolver.resolve(messageApiCoversByCompound[key])
                        ?: convCoverByConvId[msg.conversationId]
                    DurationEntry(
                        feature = provider.feature,
                        conversationId = msg.conversationId,
                        msgId = msgId,
                        coverUrl = coverPath,
                        status = when (msg.status) {
                            MaeBotMessageStatus.GENERATING -> DraftStatus2.GENERATING
                            MaeBotMessageStatus.FAILED -> DraftStatus2.FAILED
                            MaeBotMessageStatus.FINISHED -> DraftStatus2.FINISHED_UNREAD
                        },
                        // A generating task is never reported as read
                        isRead = when {
                            msg.status == MaeBotMessageStatus.GENERATING -> false
                            // For a finished or failed message, read state comes from the
                            // provider's predicate on the resolved id.
                            msgId != null ->
                                provider.isCutoffReachedPredicate.invoke(msgId)
                            else -> false
                        },
                        updateTime = msg.updateTime,
                    )
                }
            }
            key to taskStatus
        }
        // Covers use every resolved task, including ones hidden by the cutoff.
        val resolvedMessageTasks = taskStatusByCompound.values.filterNotNull()
        // Keeps visibleMessages order and drops messages whose task was discarded above.
        val messageTasks = visibleMessages.mapNotNull { taskStatusByCompound[it.conversationId to it.messageUuid] }

        return ConversationSummary2(
            feature = provider.feature,
            conversations = entries,
            messageTasks = messageTasks,
            messageApiCovers = resolvedMessageTasks,
            conversationCount = entries.size,
            resumeGenerationCount = resumeGenerationCount
        ).also {
            AppLogger.info(TAG, "getEntrySummary: taskStatuses=${messageTasks.map { task -> provider.describeTaskStatus(task) }}, coverTaskStatuses=${resolvedMessageTasks.map { task -> provider.describeTaskStatus(task) }}, partialConversations=${entries.map { entry -> "{conversationId=${entry.conversationId}, coverUrl=${entry.coverUrl}, latestStateUpdateTime=${entry.latestStateUpdateTime}, taskStatus=${entry.taskStatus?.let { task -> provider.describeTaskStatus(task) }}, targetMsgId=${entry.targetMsgId}}" }}, videoMessageCount=$resumeGenerationCount")
        }
    }

    private companion object {
        const val TAG = "AIChatEditorAutoCutProvider"
    }
}
