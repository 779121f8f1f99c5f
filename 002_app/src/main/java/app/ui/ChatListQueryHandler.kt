package app.ui

import android.util.Log

class ChatListQueryHandler(
	private val owner: ChatListOwner,
	private val context: ChatListContext
) : ChatListLoader {
	override fun load(result: ConversationListResult, updater: ConversationListUpdater) {
		when {
			// The checks run in order, so a "legacy" prefix is only logged even if it also matches
			// a preload mode.
			result.query.seqId.startsWith("legacy") -> {
				ChatLog.log(Log.ERROR, owner.logTag, "legacyQuery: should NOT happen", dev = true)
			}

			LegacyConversationQuery.PRELOAD_MODES.any { result.query.seqId.startsWith(it) } -> {
				context.pageKey.launch(
					PreloadQueryCoroutine(
						updater, result, owner, context, null
					)
				)
			}

			// This is an exact match, not a prefix match.
			result.query.seqId == "query_all_archive_for_entrance_info" -> {
				context.pageKey.launch(
					ArchiveEntranceInfoCoroutine(
						owner, result, context, null
					)
				)
			}

			else -> {
				// Launch only when one of the ':'-separated parts names this page key.
				result.query.seqId.split(":").run {
					if (isEmpty()) return
					// For example, seqId "a:b" launches for the page key whose toString is "b".
					if (any { it == context.pageKey.toString() }) {
						context.pageKey.launch(
							SplitQueryCoroutine(
								updater, result, owner, context, null
							)
						)
					}
				}

			}
		}
	}

	override fun cancel() {
	}

	@ObsoleteMarker
	override fun release() {
	}
}
