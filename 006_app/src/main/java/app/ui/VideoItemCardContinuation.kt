/*
 * Builds the generating video item card by passing the agent id, context, task info and message
 * card to the protocol's cellFactory inside a trace section.
 */
package app.ui

import com.ss.android.ugc.tools.chat.data.IcAigcCommonMessageCard
import com.ss.android.ugc.tools.chat.data.TaskInfo

/**
 * Builds the generating video item card with the protocol's [AIRemixGeneratingCardProtocol.cellFactory].
 */
internal suspend fun AIRemixGeneratingCardProtocol.buildGeneratingCard(
    agentInfo: AgentInfo,
    context: AigcContext,
    taskInfo: TaskInfo,
    messageCard: IcAigcCommonMessageCard,
): CardStream<CardResult<String>> {
    val trace = "AIRemixGeneratingCardProtocol@9b00.buildVideoItemCard\$2"
    TraceLogger.beginSection(trace)
    try {
        // finally ends the trace section even when cellFactory throws.
        return cellFactory(agentInfo.agentId, context, taskInfo, messageCard)
    } finally {
        TraceLogger.endSection(trace)
    }
}
