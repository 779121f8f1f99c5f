/*
 * Deletes conversation drafts belonging to this provider's scene through a pluggable delete
 * service and maps the service's per-item results back onto the caller's queries. Queries from
 * other scenes are dropped before any request is built. If no service is available, every
 * remaining query becomes a SERVER_UNAVAILABLE failure without any call.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorHistoryDeleteService
import com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCutFeatureProvider

suspend fun AIChatEditorAutoCutFeatureProvider.DeleteDraftsCoroutine(items: List<ConversationQuery>): DeleteOutcome {
    // Queries from another scene are neither deleted nor reported in the outcome. If none match,
    // an empty outcome is returned.
    val own = items.filter { it.scene == this.scene }
    if (own.isEmpty()) {
        return DeleteOutcome()
    }
    val service = pluggableSpi(IAIChatEditorHistoryDeleteService::class.java)
    if (service == null) {
        return DeleteOutcome(
            failures = own.map {
                DeleteFailure(
                    item = it,
                    reason = DeleteFailureReason.SERVER_UNAVAILABLE,
                    message = null
                )
            }
        )
    }

    // Results are keyed by conversationId so they can be traced back to queries. With duplicate
    // ids the last query wins, and results for unknown ids are dropped by the mapNotNull calls
    // below.
    val requests = own.associateBy { it.conversationId }
    val response = service.deleteItems(
        own.map {
            // A missing deleteId falls back to the conversationId. For example, a query with id c1
            // and no deleteId is sent with deleteId c1.
            DeleteRequestItem(
                conversationId = it.conversationId,
                deleteId = it.deleteId ?: it.conversationId,
                cloudMessageIds = it.messageIds,
            )
        }
    )
    return DeleteOutcome(
        deletedItems = response.deletedItems.mapNotNull { requests[it.conversationId] },
        failures = response.failures.mapNotNull { failure ->
            requests[failure.request.conversationId]?.let {
                DeleteFailure(
                    item = it,
                    reason = when (failure.reason) {
                        RemoteDeleteReason.MISSING_DELETE_ID -> DeleteFailureReason.MISSING_DELETE_ID
                        RemoteDeleteReason.SERVER_UNAVAILABLE -> DeleteFailureReason.SERVER_UNAVAILABLE
                        RemoteDeleteReason.SERVER_FAILED -> DeleteFailureReason.SERVER_FAILED
                        RemoteDeleteReason.IM_LOCAL_FAILED -> DeleteFailureReason.IM_LOCAL_FAILED
                        RemoteDeleteReason.UNKNOWN -> DeleteFailureReason.UNKNOWN
                    },
                    message = failure.message
                )
            }
        }
    )
}
