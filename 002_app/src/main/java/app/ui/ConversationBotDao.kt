/*
 * Stores and reads the bots attached to each conversation in the conversation_bot table, one row
 * per conversation and bot. The two companion functions convert between a ConversationBot and a
 * row, and every write and read here goes through them, so a column change must be made in both.
 * replaceBots swaps a conversation's whole bot list, deleteConversation drops it, and getBots and
 * getBotsMap read it back for one or many conversations. Database failures are logged, reported to
 * the event tracker and turned into false or an error result instead of being thrown.
 */
package app.ui

import android.content.ContentValues
import okio.ByteString

class ConversationBotDao(val imContext: IMContext) : ConversationDao {

    companion object {
        /**
         * Null type and status are written as SQL NULL so cursorToBot reads them back as null
         * rather than as 0.
         */
        @JvmStatic
        fun toContentValues(conversationId: String, bot: ConversationBot): ContentValues {
            val values = ContentValues()
            values.put(ConversationBotColumn.COLUMN_CONVERSATION_ID.key, conversationId)
            values.put(ConversationBotColumn.COLUMN_BOT_ID.key, bot.id)
            bot.type?.let { values.put(ConversationBotColumn.COLUMN_TYPE.key, it) } ?: values.putNull(ConversationBotColumn.COLUMN_TYPE.key)
            bot.status?.let { values.put(ConversationBotColumn.COLUMN_STATUS.key, it) } ?: values.putNull(ConversationBotColumn.COLUMN_STATUS.key)
            // A null bizExt is stored as an empty blob, and cursorToBot turns an empty blob back
            // into null, so an empty but non-null bizExt also reads back as null.
            values.put(ConversationBotColumn.COLUMN_BIZ_EXT.key, bot.bizExt?.toByteArray() ?: ByteArray(0))
            return values
        }

        /**
         * Reads the row at the cursor's current position, so the caller must already have moved
         * onto a row; columns are found by name, which both queries here satisfy with select *.
         */
        @JvmStatic
        fun cursorToBot(cursor: DbCursor): ConversationBot {
            val bizExtIndex = cursor.getColumnIndex(ConversationBotColumn.COLUMN_BIZ_EXT.key)
            val typeIndex = cursor.getColumnIndex(ConversationBotColumn.COLUMN_TYPE.key)
            val statusIndex = cursor.getColumnIndex(ConversationBotColumn.COLUMN_STATUS.key)
            val botId = cursor.getLong(cursor.getColumnIndex(ConversationBotColumn.COLUMN_BOT_ID.key))
            val type = if (cursor.isNull(typeIndex)) null else cursor.getInt(typeIndex)
            val status = if (cursor.isNull(statusIndex)) null else cursor.getInt(statusIndex)
            val bizExt = cursor.getBlob(bizExtIndex)?.takeIf { it.isNotEmpty() }?.let { ByteString.of(*it) }
            return ConversationBot(
                id = botId,
                type = type,
                status = status,
                bizExt = bizExt
            )
        }
    }

    fun getDbHelper(): DbHelper = imContext.commonModel.dbHelper

    /**
     * Returns false without touching the database for a null or empty id or a null list; an empty
     * list deletes every row of the conversation and returns true.
     */
    fun replaceBots(conversationId: String?, bots: List<ConversationBot>?): Boolean {
        if (conversationId.isNullOrEmpty() || bots == null) {
            return false
        }

        imContext.logger.logd(
            "IMConversationBotDao replaceBots, cid:$conversationId"
        )

        // Only open (and later end) a transaction when the caller is not already inside one
        val needTransaction = !getDbHelper().proxy.inTransaction()
        if (needTransaction) {
            getDbHelper().proxy.beginTransaction("IMConversationBotDao.replaceBots")
            // If beginTransaction did not take effect, the method gives up before deleting
            // anything.
            if (!getDbHelper().proxy.inTransaction()) {
                return false
            }
        }

        var success = true
        try {
            getDbHelper().proxy.delete(
                "conversation_bot",
                "${ConversationBotColumn.COLUMN_CONVERSATION_ID.key}=?",
                arrayOf(conversationId)
            )

            // Keep only the first bot for each bot id
            val botIds = HashSet<Long>()
            // HashSet.add returns false for an id already seen, so ids 5, 7, 5 insert 5 (its first
            // entry) and 7, in list order.
            val uniqueBots = bots.filter { botIds.add(it.id) }

            for (bot in uniqueBots) {
                val row = getDbHelper().proxy.insert(
                    "conversation_bot",
                    toContentValues(conversationId, bot),
                    0
                )
                // A negative row id throws here and lands in the catch, so a failed insert is
                // treated like any other database error.
                check(row >= 0L) { "failed to insert conversation bot ${bot.id}" }
            }

            // When the caller owns the transaction nothing is ended here, and the caller's
            // transaction decides whether the delete and inserts are kept.
            if (needTransaction) {
                getDbHelper().proxy.endTransaction("IMConversationBotDao.replaceBots", true)
            }
        } catch (e: Exception) {
            success = false
            imContext.logger.loge(
                "IMConversationBotDao ",
                "replaceBots",
                e
            )
            imContext.commonModel.services.eventTracker.reportDbError(
                "IMConversationBotDao replaceBots",
                e
            )
            // Ends the transaction this method opened, passing false instead of the true used on
            // the success path.
            if (needTransaction) {
                getDbHelper().proxy.endTransaction("IMConversationBotDao.replaceBots", false)
            }
        }

        return success
    }

    fun deleteConversation(conversationId: String?): Boolean {
        if (conversationId.isNullOrEmpty()) {
            return false
        }

        imContext.logger.logd(
            "IMConversationBotDao deleteConversation, cid:$conversationId"
        )

        // Yields the delete call's own Boolean result, or false when it throws.
        return try {
            getDbHelper().proxy.delete(
                "conversation_bot",
                "${ConversationBotColumn.COLUMN_CONVERSATION_ID.key}=?",
                arrayOf(conversationId)
            )
        } catch (e: Exception) {
            imContext.logger.loge(
                "IMConversationBotDao ",
                "deleteConversation",
                e
            )
            imContext.commonModel.services.eventTracker.reportDbError(
                "IMConversationBotDao deleteConversation",
                e
            )
            false
        }
    }

    /**
     * Returns error 101 for an empty id, 202 when no cursor is returned and 201 with the exception
     * message on failure; a conversation with no rows gives an ok empty list.
     */
    override fun getBots(conversationId: String): ApiResult<List<ConversationBot>> {
        if (conversationId.isEmpty()) {
            return ResultFactory.err(
                101,
                "empty conversation id"
            )
        }

        var cursor: DbCursor? = null
        return try {
            val result = mutableListOf<ConversationBot>()
            cursor = getDbHelper().proxy.getCursor(
                buildString {
                    append("select * from ")
                    append("conversation_bot")
                    append(" where ")
                    append(ConversationBotColumn.COLUMN_CONVERSATION_ID.key)
                    append("=? ")
                    // Ordering by rowid returns the bots in the order their rows were inserted.
                    append("order by rowid")
                },
                "getBots",
                arrayOf(conversationId)
            )
            if (cursor == null) {
                ResultFactory.err(
                    202,
                    "getBots cursor is null"
                )
            } else {
                while (cursor.moveToNext()) {
                    result.add(cursorToBot(cursor))
                }
                ResultFactory.ok(result)
            }
        } catch (e: Exception) {
            imContext.logger.loge(
                "IMConversationBotDao ",
                "getBots",
                e
            )
            imContext.commonModel.services.eventTracker.reportDbError(
                "IMConversationBotDao getBots",
                e
            )
            ResultFactory.err(
                201,
                "getBots failed: ${e.message ?: "unknown error"}"
            )
        } finally {
            // Runs on every path after the empty-id check, including when getCursor threw and
            // cursor is still null.
            getDbHelper().cursorHelper.close(cursor)
        }
    }

    /**
     * Ids with no bots are left out of the map rather than mapped to an empty list.
     */
    fun getBotsMap(
        conversationIds: List<String>
    ): ApiResult<Map<String, List<ConversationBot>>> {
        // The empty-id check runs before the empty-list check, so any empty id fails the whole
        // call.
        if (conversationIds.any { it.isEmpty() }) {
            return ResultFactory.err(
                101,
                "conversation id list contains an empty id"
            )
        }
        if (conversationIds.isEmpty()) {
            return ResultFactory.ok(mapOf())
        }

        val result = LinkedHashMap<String, MutableList<ConversationBot>>()
        val batchSize = 500
        // Duplicate ids are dropped first, then each batch of up to 500 ids gets its own query;
        // 1200 distinct ids run as batches of 500, 500 and 200.
        conversationIds.distinct().chunked(batchSize).forEach { batch ->
            var cursor: DbCursor? = null
            try {
                // One bind placeholder per id in the batch
                val idList = batch.joinToString(",") { "?" }
                cursor = getDbHelper().proxy.getCursor(
                    buildString {
                        append("select * from ")
                        append("conversation_bot")
                        append(" where ")
                        append(ConversationBotColumn.COLUMN_CONVERSATION_ID.key)
                        append(" in (")
                        append(idList)
                        // Sorting by conversation id then rowid keeps each list in insertion
                        // order, while map keys follow first appearance, sorted by id within a
                        // batch and batches in input order.
                        append(") order by ")
                        append(ConversationBotColumn.COLUMN_CONVERSATION_ID.key)
                        append(", rowid")
                    },
                    "getBotsMap",
                    batch.toTypedArray()
                )
                if (cursor == null) {
                    // forEach is inline, so this return leaves getBotsMap itself and discards
                    // results already gathered from earlier batches.
                    return ResultFactory.err(
                        202,
                        "getBotsMap cursor is null"
                    )
                }

                // The index is looked up once per batch and reused for every row.
                val idx = cursor.getColumnIndex(
                    ConversationBotColumn.COLUMN_CONVERSATION_ID.key
                )
                while (cursor.moveToNext()) {
                    val cid = cursor.getString(idx)
                    result.getOrPut(cid) { mutableListOf() }
                        .add(cursorToBot(cursor))
                }
            } catch (e: Exception) {
                imContext.logger.loge(
                    "IMConversationBotDao ",
                    "getBotsMap",
                    e
                )
                imContext.commonModel.services.eventTracker.reportDbError(
                    "IMConversationBotDao getBotsMap",
                    e
                )
                // Like the cursor-null case, an exception in any batch fails the whole call.
                return ResultFactory.err(
                    201,
                    "getBotsMap failed: ${e.message ?: "unknown error"}"
                )
            } finally {
                // Each batch closes its own cursor before the next batch opens one.
                getDbHelper().cursorHelper.close(cursor)
            }
        }
        return ResultFactory.ok(result)
    }

}
