/*
 * Keeps string key/value pairs per conversation in the conversation_kv table, whose rows hold a
 * conversation id, a key and a value, through the DB helper proxy that it looks up from the IM
 * context on each call. SQL is assembled with StringBuilderUtils obtain and release, and multi-row
 * work is split by ListUtils2.chunked into chunks sized around a 500-argument cap. The data
 * methods catch exceptions, log them, report them to the monitor's event tracker, and return
 * false, null, a partial map or an ApiResult failure instead of throwing. Bulk writes go through
 * replaceKvRows, and single writes go through insertOrUpdateKvResult.
 */
package app.ui;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConversationKvDao implements ConversationKvOperations {
    public static final int VERSION = 0;
    /**
     * The DB provider, logger and monitor are looked up from this context; none of them is cached,
     * so every helper call resolves them again.
     */
    public final IMContext database;

    public final DbHelper getDbHelper() {
        return getDatabase().getDbHelper();
    }

    public final DbProvider getDatabase() {
        return this.database.getDbProvider();
    }

    /**
     * Returns true only when the proxy reports that the delete worked; a null or empty id skips
     * the database and logs the call as invalid.
     */
    public final boolean deleteConversationHistoryCursor(String conversationId, String key) {
        // Always targets the "conv_history_cursor" entry; the key argument is not read
        if (conversationId != null && conversationId.length() != 0 && "conv_history_cursor".length() != 0) {
            try {
                StringBuilder builder = StringBuilderUtils.obtain();
                builder.append(ConversationKvColumn.COLUMN_CONV_ID.getKey());
                builder.append("=? AND ");
                builder.append(ConversationKvColumn.COLUMN_KEY.getKey());
                builder.append("=?");
                String where = StringBuilderUtils.release(builder);
                String[] args = new String[2];
                args[0] = conversationId;
                args[1] = "conv_history_cursor";
                boolean deleted = getDbHelper().getProxy().delete("conversation_kv", where, args);
                if (!deleted) {
                    this.database.getLogger().logWithThrowable("IMConversationKvDao", "delete failed:" + conversationId + ", " + "conv_history_cursor", null);
                }
                return deleted;
            } catch (Exception e) {
                this.database.getLogger().error("IMConversationKvDao", e);
                getDatabase().getMonitor().getEventTracker().reportException(e);
                return false;
            }
        }
        this.database.getLogger().logWithThrowable("IMConversationKvDao", "delete invalid:" + conversationId + ", " + "conv_history_cursor", null);
        return false;
    }

    /**
     * Removes all kv rows of one conversation, whatever their keys; a null or empty id logs and
     * returns false without touching the table.
     */
    public final boolean deleteByConversation(String conversationId) {
        if (conversationId == null || conversationId.length() == 0) {
            this.database.getLogger().logWithThrowable("IMConversationKvDao", "delete invalid: convId is empty", null);
            return false;
        }
        try {
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append(ConversationKvColumn.COLUMN_CONV_ID.getKey());
            builder.append("=?");
            String where = StringBuilderUtils.release(builder);
            String[] args = new String[1];
            args[0] = conversationId;
            boolean deleted = getDbHelper().getProxy().delete("conversation_kv", where, args);
            if (!deleted) {
                this.database.getLogger().logWithThrowable("IMConversationKvDao", "delete failed:" + conversationId, null);
            }
            return deleted;
        } catch (Exception e) {
            this.database.getLogger().error("IMConversationKvDao", e);
            getDatabase().getMonitor().getEventTracker().reportException(e);
            return false;
        }
    }

    /**
     * Null or empty input counts as success. Ids are deleted in chunks of 500, so 1,200 ids run
     * three DELETEs of 500, 500 and 200. A failed chunk is logged and makes the result false, but
     * later chunks still run.
     */
    public final boolean deleteByConversationIds(String[] conversationIds) {
        boolean allDeleted = true;
        if (conversationIds == null || conversationIds.length == 0) {
            return true;
        }
        try {
            for (List<String> chunk : ListUtils2.chunked(ArrayUtils2.asList(conversationIds), 500)) {
                // The IN list text comes from the chunk through PlaceholderTransform, and the
                // chunk's ids themselves are passed as the delete's arguments.
                String placeholders = ListUtils2.joinToString(chunk, ",", null, null, 0, null, new PlaceholderTransform(), 30);
                StringBuilder builder = StringBuilderUtils.obtain();
                builder.append(ConversationKvColumn.COLUMN_CONV_ID.getKey());
                builder.append(" in (");
                builder.append(placeholders);
                builder.append(')');
                if (!getDbHelper().getProxy().delete("conversation_kv", StringBuilderUtils.release(builder), chunk.toArray(new String[0]))) {
                    StringBuilder message = StringBuilderUtils.obtain();
                    message.append("delete failed:");
                    message.append(ListUtils2.joinToString(chunk, null, null, null, 0, null, null, 63));
                    this.database.getLogger().logWithThrowable("IMConversationKvDao", StringBuilderUtils.release(message), null);
                    allDeleted = false;
                }
            }
            return allDeleted;
        } catch (Exception e) {
            this.database.getLogger().error("IMConversationKvDao", e);
            getDatabase().getMonitor().getEventTracker().reportException(e);
            return false;
        }
    }

    /**
     * An empty outer map returns false, but outer entries whose inner maps are all empty return
     * true with no write. Each inner entry becomes one [conversation id, key, value] row for
     * replaceKvRows.
     */
    @Override
    public final boolean batchUpdateKv(Map<String, ? extends Map<String, String>> map) {
        if (map.isEmpty()) {
            return false;
        }
        try {
            List<String[]> rows = new ArrayList<>();
            for (Map.Entry<String, ? extends Map<String, String>> entry : map.entrySet()) {
                String conversationId = entry.getKey();
                Map<String, String> values = entry.getValue();
                for (Map.Entry<String, String> value : values.entrySet()) {
                    rows.add(new String[]{conversationId, value.getKey(), value.getValue()});
                }
            }
            if (rows.isEmpty()) {
                return true;
            }
            return replaceKvRows(rows);
        } catch (Exception e) {
            this.database.getLogger().logWithThrowable("IMConversationKvDao", "batchUpdateMultiple", e);
            getDatabase().getMonitor().getEventTracker().reportError("IMConversationKvDao batchUpdateMultiple", e);
            return false;
        }
    }

    /**
     * Returns null for a null or empty id, an empty key, no matching row, or any exception; only
     * the first row's value column is read.
     */
    @Override
    public final String getKvValue(String conversationId, String key) {
        if (conversationId == null || conversationId.length() == 0 || key.length() == 0) {
            return null;
        }
        DbCursor cursor = null;
        try {
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append("select value from conversation_kv where ");
            builder.append(ConversationKvColumn.COLUMN_CONV_ID.getKey());
            builder.append("=? AND ");
            builder.append(ConversationKvColumn.COLUMN_KEY.getKey());
            builder.append("=?");
            String sql = StringBuilderUtils.release(builder);
            cursor = getDbHelper().getProxy().rawQuery(sql, "getConversationKv", new String[]{conversationId, key});
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndex(ConversationKvColumn.COLUMN_VALUE.getKey()));
        } catch (Exception e) {
            this.database.getLogger().logWithThrowable("IMConversationKvDao", "get", e);
            getDatabase().getMonitor().getEventTracker().reportError("IMConversationKvDao get", e);
            return null;
        } finally {
            getDbHelper().getResources().closeCursor(cursor);
        }
    }

    /**
     * Empty id or key lists return an empty map without running a query. The result maps each
     * conversation id to the key/value pairs found, in cursor order; ids with no match are left
     * out.
     */
    @Override
    public final Map<String, Map<String, String>> batchGetKv(List<String> conversationIds, List<String> keys) {
        if (conversationIds.isEmpty() || keys.isEmpty()) {
            return MapUtils2.emptyMap();
        }
        LinkedHashMap<String, Map<String, String>> result = new LinkedHashMap<>();
        // The chunk size leaves room for every key under the 500-argument cap. With 3 keys a chunk
        // holds 497 ids, so 1,000 ids run in chunks of 497, 497 and 6; with 499 or more keys it
        // drops to one id per chunk.
        for (List<String> chunk : ListUtils2.chunked(conversationIds, Math.max(1, 500 - keys.size()))) {
            DbCursor cursor = null;
            try {
                String idPlaceholders = ListUtils2.joinToString(chunk, ",", null, null, 0, null, new ConvIdLiteralTransform(), 30);
                String keyPlaceholders = ListUtils2.joinToString(keys, ",", null, null, 0, null, new KeyLiteralTransform(), 30);
                StringBuilder builder = StringBuilderUtils.obtain();
                builder.append("SELECT ");
                builder.append(ConversationKvColumn.COLUMN_CONV_ID.getKey());
                builder.append(", ");
                builder.append(ConversationKvColumn.COLUMN_KEY.getKey());
                builder.append(", ");
                builder.append(ConversationKvColumn.COLUMN_VALUE.getKey());
                builder.append(" FROM conversation_kv WHERE ");
                builder.append(ConversationKvColumn.COLUMN_CONV_ID.getKey());
                builder.append(" IN (");
                builder.append(idPlaceholders);
                builder.append(") AND ");
                builder.append(ConversationKvColumn.COLUMN_KEY.getKey());
                builder.append(" IN (");
                builder.append(keyPlaceholders);
                builder.append(')');
                String sql = StringBuilderUtils.release(builder);
                // The arguments hold the chunk's ids first and then every key, in the same order
                // as the two IN lists; ids [a, b] and keys [k] give [a, b, k].
                String[] args = new String[chunk.size() + keys.size()];
                int idIndex = 0;
                for (String conversationId : chunk) {
                    int next = idIndex + 1;
                    if (idIndex < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    args[idIndex] = conversationId;
                    idIndex = next;
                }
                int keyIndex = 0;
                for (String key : keys) {
                    int next = keyIndex + 1;
                    if (keyIndex < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    args[chunk.size() + keyIndex] = key;
                    keyIndex = next;
                }
                cursor = getDbHelper().getProxy().rawQuery(sql, "batchGetConversationKv", args);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String conversationId = cursor.getString(cursor.getColumnIndex(ConversationKvColumn.COLUMN_CONV_ID.getKey()));
                        String key = cursor.getString(cursor.getColumnIndex(ConversationKvColumn.COLUMN_KEY.getKey()));
                        String value = cursor.getString(cursor.getColumnIndex(ConversationKvColumn.COLUMN_VALUE.getKey()));
                        // Rows with any null column are dropped; a later row for the same id and
                        // key overwrites the earlier value.
                        if (conversationId != null && key != null && value != null) {
                            Map<String, String> values = result.get(conversationId);
                            if (values == null) {
                                values = new LinkedHashMap<>();
                                result.put(conversationId, values);
                            }
                            values.put(key, value);
                        }
                    }
                }
            } catch (Exception e) {
                this.database.getLogger().logWithThrowable("IMConversationKvDao", "batchGet", e);
                getDatabase().getMonitor().getEventTracker().reportError("IMConversationKvDao batchGet", e);
            } finally {
                getDbHelper().getResources().closeCursor(cursor);
            }
        }
        return result;
    }

    /**
     * Unlike batchUpdateKv, an empty map returns false here. The whole map, values included, goes
     * to the debug log first, and every row uses the same conversation id.
     */
    @Override
    public final boolean updateKvMap(String conversationId, Map<String, String> map) {
        ImLogger.debugWithTag(this.database.getLogger(), "IMConversationKvDao", "updateKv kvMap = " + map, 4);
        List<String[]> rows = new ArrayList<>(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            rows.add(new String[]{conversationId, entry.getKey(), entry.getValue()});
        }
        if (rows.isEmpty()) {
            return false;
        }
        try {
            return replaceKvRows(rows);
        } catch (Exception e) {
            getDatabase().getMonitor().getEventTracker().reportException(e);
            return false;
        }
    }

    /**
     * A null or empty id or key fails with INVALID_PARAMS. On the empty-value path, success
     * carries the number of rows deleted, which is zero when the key was absent. Otherwise success
     * always carries 1, and an insert id of zero or less fails with -3001.
     */
    public final ApiResult<Integer> insertOrUpdateKvResult(String conversationId, String key, String value) {
        if (conversationId != null && conversationId.length() != 0 && key != null && key.length() != 0) {
            // An empty value removes the entry instead of storing it
            if (value == null || value.length() == 0) {
                SQLiteStatement statement = null;
                ApiResult<Integer> result;
                try {
                    String sql = "DELETE FROM conversation_kv WHERE " + ConversationKvColumn.COLUMN_CONV_ID.getKey() + "=? AND " + ConversationKvColumn.COLUMN_KEY.getKey() + "=?";
                    statement = getDbHelper().getProxy().compileStatement(sql);
                    // A null statement from compileStatement becomes failure -3001 instead of an
                    // exception.
                    if (statement == null) {
                        this.database.getLogger().logWithThrowable("IMConversationKvDao", "deleteIdempotentResult failed to compile statement", null);
                        result = ResultFactory.failure(-3001, "deleteIdempotentResult failed to compile statement");
                    } else {
                        statement.bindString(1, conversationId);
                        statement.bindString(2, key);
                        result = ResultFactory.success(Integer.valueOf(statement.executeUpdateDelete()));
                    }
                } catch (Exception e) {
                    this.database.getLogger().logWithThrowable("IMConversationKvDao", "deleteIdempotentResult exception, cid:" + conversationId + ", key:" + key, e);
                    getDatabase().getMonitor().getEventTracker().reportError("IMConversationKvDao deleteIdempotentResult", e);
                    String message = e.getMessage();
                    if (message == null) {
                        message = "deleteIdempotentResult exception";
                    }
                    result = ResultFactory.failure(-3001, message);
                } finally {
                    getDbHelper().getResources().closeStatement(statement);
                }
                return result;
            }
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put(ConversationKvColumn.COLUMN_CONV_ID.getKey(), conversationId);
                contentValues.put(ConversationKvColumn.COLUMN_KEY.getKey(), key);
                contentValues.put(ConversationKvColumn.COLUMN_VALUE.getKey(), value);
                long insert = getDbHelper().getProxy().insert("conversation_kv", contentValues);
                if (insert <= 0) {
                    this.database.getLogger().logWithThrowable("IMConversationKvDao", "insertOrUpdate failed, cid:" + conversationId + ", key:" + key + ", value:" + value + ", result:" + insert, null);
                    return ResultFactory.failure(-3001, "insertOrUpdate failed");
                }
                return ResultFactory.success(Integer.valueOf(1));
            } catch (Exception e) {
                this.database.getLogger().logWithThrowable("IMConversationKvDao", "insertOrUpdate exception, cid:" + conversationId + ", key:" + key, e);
                getDatabase().getMonitor().getEventTracker().reportError("IMConversationKvDao insertOrUpdate", e);
                String message = e.getMessage();
                if (message == null) {
                    message = "insertOrUpdate exception";
                }
                return ResultFactory.failure(-3001, message);
            }
        }
        this.database.getLogger().logWithThrowable("IMConversationKvDao", "insertOrUpdate params invalid, cid:" + conversationId + ", key:" + key, null);
        return ResultFactory.failure(ErrorCodes.INVALID_PARAMS, "insertOrUpdate params invalid");
    }

    /**
     * Returns true only when there is no error and the count is positive. Deleting a key that was
     * never stored therefore succeeds in insertOrUpdateKvResult with 0 but returns false here.
     */
    @Override
    public final boolean insertOrUpdateKv(String conversationId, String key, String value) {
        ApiResult<Integer> result = insertOrUpdateKvResult(conversationId, key, value);
        return result.error == null && ((Number) result.value).intValue() > 0;
    }

    public ConversationKvDao(IMContext imContext) {
        this.database = imContext;
    }

    /**
     * Writes rows in chunks of 500 / 3 = 166 (integer division), which is 498 arguments per
     * statement; 400 rows run as 166, 166 and 68. If a chunk's statement fails to compile, the
     * result becomes false and the loop moves on, while exceptions propagate to the caller.
     */
    private boolean replaceKvRows(List<String[]> rows) throws Exception {
        boolean allUpdated = true;
        for (List<String[]> chunk : ListUtils2.chunked(rows, 500 / 3)) {
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append("insert or replace into conversation_kv (");
            builder.append(ConversationKvColumn.COLUMN_CONV_ID.getKey());
            builder.append(", ");
            builder.append(ConversationKvColumn.COLUMN_KEY.getKey());
            builder.append(", ");
            builder.append(ConversationKvColumn.COLUMN_VALUE.getKey());
            builder.append(") values ");
            // Adds one comma-separated (?,?,?) group per row, so the group count matches the rows
            // bound below.
            for (int i = 0; i < chunk.size(); i++) {
                if (i > 0) {
                    builder.append(',');
                }
                builder.append("(?,?,?)");
            }
            builder.append(';');
            String sql = StringBuilderUtils.release(builder);
            SQLiteStatement statement = null;
            try {
                statement = getDbHelper().getProxy().compileStatement(sql);
                if (statement == null) {
                    allUpdated = false;
                    continue;
                }
                // Indexes start at 1 and run across all rows in id, key, value order, so row n
                // fills arguments 3n-2 to 3n.
                int index = 1;
                for (String[] row : chunk) {
                    for (String column : row) {
                        statement.bindString(index++, column);
                    }
                }
                statement.executeUpdateDelete();
            } finally {
                getDbHelper().getResources().closeStatement(statement);
            }
        }
        return allUpdated;
    }
}
