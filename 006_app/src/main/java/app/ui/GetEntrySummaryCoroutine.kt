/*
 * Builds one feature's conversation summary from the remix conversation service. Tasks since
 * lastReadTimestamp are mapped to DurationEntry items with a draft status and a read flag. The
 * latest conversation is paired with its newest matching task. When no conversation service is
 * available, the result carries only the feature.
 */
package app.ui

suspend fun AIRemixAIChatFeatureProvider.getEntrySummary(
        lastReadTimestamp: Long,
    ): ConversationSummary2 {
        TraceLogger.begin("AIRemixAIChatFeatureProvider@c94a.getEntrySummary\$2")
        val iAIRemixService = getRemixService()
        val aIRemixConversationService = iAIRemixService?.getConversationService()
        // A null service at either step skips to the bare summary at the end.
        if (aIRemixConversationService != null) {
            val aIRemixConversationService2 = aIRemixConversationService.getLatestConversation()
            val tasksGroup = aIRemixConversationService.getTasksSince(lastReadTimestamp, 20)
            // Tasks without a conversation id are dropped, and a task id that is not numeric
            // becomes null, e.g. "123" gives 123 and "abc" gives null.
            val latestTasks = tasksGroup.mapNotNull { task ->
                task.conversationId?.let {
                    val conversationId = it
                    val taskId = task.taskId?.toLongOrNull()
                    DurationEntry(
                        sourceType = feature,
                        conversationId = conversationId,
                        taskId = taskId,
                        coverUrl = task.coverUrl,
                        status = when (task.status) {
                            // Created and processing become generating, failed and canceled become
                            // failed, and completed and partial become finished-unread; the when
                            // has no else branch, so every TaskStatus value must have a branch
                            // here.
                            TaskStatus.CREATED,
                            TaskStatus.PROCESSING,
                                -> DraftStatus2.GENERATING

                            TaskStatus.FAILED,
                            TaskStatus.CANCELED,
                                -> DraftStatus2.FAILED

                            TaskStatus.COMPLETED,
                            TaskStatus.PARTIAL,
                                -> DraftStatus2.FINISHED_UNREAD
                        },
                        // Tasks without a numeric id count as read
                        isRead = taskId?.let {
                            ReadReceiptManager.isTaskRead(
                                taskId
                            )
                        } ?: true,
                        latestStateUpdateTime = task.latestStateUpdateTime,
                    )
                }
            }
            // Holds at most one entry, the latest conversation; its task is the newest-updated
            // mapped task with the same conversation id, or null if none matches.
            val conversations = buildList {
                aIRemixConversationService2?.let { conversation ->
                    val latestTask = latestTasks
                        .filter { task -> task.conversationId == conversation.getConversationId() }
                        .maxByOrNull { task -> task.latestStateUpdateTime }
                    add(
                        element = ConversationEntry(
                            id = conversation.getConversationId(),
                            sourceType = feature,
                            icon = conversation.getCoreInfo()?.getIcon(),
                            title = conversation.getCoreInfo()?.getName().orEmpty(),
                            latestStateUpdateTime = maxOf(
                                a = conversation.getUpdatedTime(),
                                b = latestTask?.latestStateUpdateTime ?: 0L
                            ),
                            latestTask = latestTask,
                            latestTaskId = latestTask?.taskId
                        )
                    )
                }
            }
            TraceLogger.end("AIRemixAIChatFeatureProvider@c94a.getEntrySummary\$2")
            // The conversation count is the list size, so it is 0 or 1.
            return ConversationSummary2(
                feature = feature,

                conversations = conversations,
                addedLatestTasks = latestTasks,
                totalConversationCount = conversations.size,
                videoMessageCount = aIRemixConversationService.getVideoMessageCount(),
            )
        }
        // The trace end also appears on this path, so every exit closes the begin above.
        TraceLogger.end("AIRemixAIChatFeatureProvider@c94a.getEntrySummary\$2")
        return ConversationSummary2(feature = feature)
    }
