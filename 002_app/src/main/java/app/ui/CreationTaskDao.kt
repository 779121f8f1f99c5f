/*
 * Reads task rows from the creation_async_task SQLite table as ActiveWorkflowState objects, looked
 * up by creation id, task id or server task id. Each lookup drops blank keys, builds a WHERE
 * clause that also pulls in related parent, child, sibling or same-creation rows, and runs it on
 * Dispatchers.IO through CursorQuery. CursorQuery selects a column list that the companion builds
 * once from the table's real columns, putting default literals in place of absent ones, and
 * readTask maps each row by column name. Batched lookups merge their chunks and keep the first row
 * per id.
 */
package app.ui

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class CreationTaskDao(
    val context: Context
) : LegacyWorkflowRepository {
    /**
     * Returns rows whose creation_id is one of the ids, plus the direct children of root tasks
     * with those ids, where a root has a NULL or empty parent_task_id. Blank ids are dropped and
     * duplicates removed, so ["a", " ", "a", "b"] becomes ["a", "b"], and an all-blank input
     * yields no chunks and an empty list.
     */
    override suspend fun findWorkflowsByCreationIds(creationIds: List<String>): List<ActiveWorkflowState> {
        if (creationIds.isEmpty()) {
            return emptyList()
        }
        val normalized = creationIds.mapNotNull { creationId ->
            creationId.takeIf { it.isNotBlank() }
        }.distinct()
        // Each id is bound twice, so 450 ids make 900 arguments, under SQLite's long-standing
        // default limit of 999. A row can match in two chunks, such as a child in one chunk and
        // its root's creation id in another, hence the final distinctBy on id.
        return normalized.chunked(450).flatMap { chunk ->
            val placeholders = chunk.joinToString(separator = ",") { "?" }
            val whereClause = "creation_id IN ($placeholders) " +
                "OR parent_task_id IN (SELECT id FROM creation_async_task WHERE creation_id IN ($placeholders) AND (parent_task_id IS NULL OR parent_task_id = ''))"
            // Arguments follow placeholder order: the chunk ["a", "b"] gives ["a", "b", "a", "b"].
            val args = chunk + chunk
            withContext(Dispatchers.IO) {
                CursorQuery(
                    database = CreationTaskDbHelper.getInstance(context).readableDatabase,
                    whereClause = whereClause,
                    args = args
                ).run()
            }
        }.distinctBy { it.id }
    }

    /**
     * Expands each id to its family: the task itself, its children, its parent, its siblings under
     * the same non-empty parent, and every task sharing its non-empty creation_id. Blank and
     * duplicate ids are dropped as in the creation-id lookup.
     */
    override suspend fun findWorkflowsByIds(ids: List<String>): List<ActiveWorkflowState> {
        if (ids.isEmpty()) {
            return emptyList()
        }
        val normalized = ids.mapNotNull { id ->
            id.takeIf { it.isNotBlank() }
        }.distinct()
        // Five placeholder groups times 180 ids also gives 900 arguments per query.
        return normalized.chunked(180).flatMap { chunk ->
            val placeholders = chunk.joinToString(separator = ",") { "?" }
            val whereClause = "id IN ($placeholders) " +
                "OR parent_task_id IN ($placeholders) " +
                "OR id IN (SELECT parent_task_id FROM creation_async_task WHERE id IN ($placeholders)) " +
                "OR parent_task_id IN (SELECT parent_task_id FROM creation_async_task WHERE id IN ($placeholders) AND parent_task_id != '') " +
                "OR creation_id IN (SELECT creation_id FROM creation_async_task WHERE id IN ($placeholders) AND creation_id != '')"
            // One full copy of the chunk per placeholder group, in order: ["x", "y"] gives x, y,
            // x, y and so on, ten values in all.
            val args = List(5) { chunk }.flatten()
            withContext(Dispatchers.IO) {
                CursorQuery(
                    database = CreationTaskDbHelper.getInstance(context).readableDatabase,
                    whereClause = whereClause,
                    args = args
                ).run()
            }
        }.distinctBy { it.id }
    }

    /**
     * Finds the task with this server_task_id plus its parent, siblings, children and the tasks
     * sharing its non-empty creation_id, all in a single query, so no deduplication step follows.
     * A blank id returns an empty list without any query.
     */
    override suspend fun findWorkflowsByServerTaskId(serverTaskId: String): List<ActiveWorkflowState> {
        if (serverTaskId.isBlank()) {
            return emptyList()
        }
        return withContext(Dispatchers.IO) {
            CursorQuery(
                database = CreationTaskDbHelper.getInstance(context).readableDatabase,
                whereClause = "server_task_id = ? " +
                    "OR id IN (SELECT parent_task_id FROM creation_async_task WHERE server_task_id = ? AND parent_task_id != '') " +
                    "OR parent_task_id IN (SELECT parent_task_id FROM creation_async_task WHERE server_task_id = ? AND parent_task_id != '') " +
                    "OR parent_task_id IN (SELECT id FROM creation_async_task WHERE server_task_id = ?) " +
                    "OR creation_id IN (SELECT creation_id FROM creation_async_task WHERE server_task_id = ? AND creation_id != '')",
                args = List(5) { serverTaskId }
            ).run()
        }
    }

    /**
     * A blank id therefore yields an empty list, and the result can hold several rows, the
     * children of a root task included.
     */
    override suspend fun findWorkflowByCreationId(creationId: String): List<ActiveWorkflowState> {
        return findWorkflowsByCreationIds(listOf(creationId))
    }

    private class CursorQuery(
        private val database: SQLiteDatabase,
        private val whereClause: String,
        private val args: List<String>
    ) {
        fun run(): List<ActiveWorkflowState> {
            val results = ArrayList<ActiveWorkflowState>()
            // The whole select list travels as one element of the columns array, which query joins
            // with commas, so "a, '' AS b" stays valid. No ordering is requested, so rows come in
            // whatever order SQLite returns them; use closes the cursor even if readTask throws.
            database.query(
                TABLE_TASK,
                arrayOf(getColumnsClause(database, "recent")),
                whereClause,
                args.toTypedArray(),
                null,
                null,
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    results.add(cursor.readTask())
                }
            }
            return results
        }
    }

    private companion object {
        const val TABLE_TASK = "creation_async_task"
        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        const val COLUMN_ICON = "icon"
        const val COLUMN_TYPE = "type"
        const val COLUMN_STATUS = "status"
        const val COLUMN_ASYNC_STATUS = "async_status"
        const val COLUMN_STEP = "step"
        const val COLUMN_PROGRESS = "progress"
        const val COLUMN_CHILD_TASK_ID = "child_task_id"
        const val COLUMN_PARENT_TASK_ID = "parent_task_id"
        const val COLUMN_CREATION_ID = "creation_id"
        const val COLUMN_CREATION_VERSION = "creation_version"
        const val COLUMN_SOURCE = "source"
        const val COLUMN_EXTRA = "extra"
        const val COLUMN_PROMPT = "prompt"
        const val COLUMN_ERROR_CODE = "error_code"
        const val COLUMN_ERROR_MSG = "error_msg"
        const val COLUMN_FAIL_REASON_MSG = "fail_reason_msg"
        const val COLUMN_RESOURCE_ID = "resource_id"
        const val COLUMN_SERVER_TASK_ID = "server_task_id"
        const val COLUMN_REMAIN_TIME = "remain_time"
        const val COLUMN_LOG_EXTRA = "log_extra"
        const val COLUMN_REMAIN_TIME_STAGE = "remain_time_stage"
        const val COLUMN_AI_CREATION_ID = "ai_creation_id"
        const val COLUMN_INPUT_CACHE = "input_cache"
        const val COLUMN_QUOTA_RESULT = "quota_result"
        const val COLUMN_CREATED_AT = "created_at"
        /**
         * Maps a key to its finished select list; only "recent" is used here, and an entry is
         * never rebuilt, so it reflects the columns seen on the first call, whichever database
         * later calls pass.
         */
        private val columnCache = ConcurrentHashMap<String, String>()
        /**
         * Each column readTask expects, with the SQL literal used when the table lacks it; a
         * missing remain_time column reads back as -1, while a NULL value in a present one reads
         * as 0 through getLongColumn.
         */
        private val columns = listOf(
            ColumnDef(COLUMN_ID, "''"),
            ColumnDef(COLUMN_NAME, "''"),
            ColumnDef(COLUMN_ICON, "''"),
            ColumnDef(COLUMN_TYPE, "''"),
            ColumnDef(COLUMN_STATUS, "''"),
            ColumnDef(COLUMN_ASYNC_STATUS, "''"),
            ColumnDef(COLUMN_STEP, "''"),
            ColumnDef(COLUMN_PROGRESS, "0"),
            ColumnDef(COLUMN_CHILD_TASK_ID, "''"),
            ColumnDef(COLUMN_PARENT_TASK_ID, "''"),
            ColumnDef(COLUMN_CREATION_ID, "''"),
            ColumnDef(COLUMN_CREATION_VERSION, "0"),
            ColumnDef(COLUMN_SOURCE, "''"),
            ColumnDef(COLUMN_EXTRA, "''"),
            ColumnDef(COLUMN_PROMPT, "''"),
            ColumnDef(COLUMN_ERROR_CODE, "0"),
            ColumnDef(COLUMN_ERROR_MSG, "''"),
            ColumnDef(COLUMN_FAIL_REASON_MSG, "''"),
            ColumnDef(COLUMN_RESOURCE_ID, "''"),
            ColumnDef(COLUMN_SERVER_TASK_ID, "''"),
            ColumnDef(COLUMN_REMAIN_TIME, "-1"),
            ColumnDef(COLUMN_LOG_EXTRA, "''"),
            ColumnDef(COLUMN_REMAIN_TIME_STAGE, "0"),
            ColumnDef(COLUMN_AI_CREATION_ID, "''"),
            ColumnDef(COLUMN_INPUT_CACHE, "''"),
            ColumnDef(COLUMN_QUOTA_RESULT, "''"),
            ColumnDef(COLUMN_CREATED_AT, "0")
        )

        /**
         * Reads by name, so select-list order does not matter; absent or NULL values become "", 0
         * or 0L.
         */
        fun Cursor.readTask(): ActiveWorkflowState {
            return ActiveWorkflowState(
                id = getStringColumn(COLUMN_ID),
                name = getStringColumn(COLUMN_NAME),
                icon = getStringColumn(COLUMN_ICON),
                type = getStringColumn(COLUMN_TYPE),
                status = getStringColumn(COLUMN_STATUS),
                asyncStatus = getStringColumn(COLUMN_ASYNC_STATUS),
                step = getStringColumn(COLUMN_STEP),
                progress = getIntColumn(COLUMN_PROGRESS),
                parentTaskId = getStringColumn(COLUMN_PARENT_TASK_ID),
                childTaskId = getStringColumn(COLUMN_CHILD_TASK_ID),
                creationId = getStringColumn(COLUMN_CREATION_ID),
                creationVersion = getIntColumn(COLUMN_CREATION_VERSION),
                source = getStringColumn(COLUMN_SOURCE),
                extra = getStringColumn(COLUMN_EXTRA),
                prompt = getStringColumn(COLUMN_PROMPT),
                errorCode = getIntColumn(COLUMN_ERROR_CODE),
                errorMsg = getStringColumn(COLUMN_ERROR_MSG),
                failReasonMsg = getStringColumn(COLUMN_FAIL_REASON_MSG),
                resourceId = getStringColumn(COLUMN_RESOURCE_ID),
                serverTaskId = getStringColumn(COLUMN_SERVER_TASK_ID),
                remainTime = getLongColumn(COLUMN_REMAIN_TIME),
                remainTimeStage = getIntColumn(COLUMN_REMAIN_TIME_STAGE),
                aiCreationId = getStringColumn(COLUMN_AI_CREATION_ID),
                inputCache = getStringColumn(COLUMN_INPUT_CACHE),
                quotaResult = getStringColumn(COLUMN_QUOTA_RESULT),
                createdAt = getLongColumn(COLUMN_CREATED_AT),
                logExtra = getStringColumn(COLUMN_LOG_EXTRA)
            )
        }

        // Builds the select list once per key; columns the table lacks are replaced by their default value.
        fun getColumnsClause(database: SQLiteDatabase, key: String): String {
            return columnCache.getOrPut(key) {
                val existingColumns = LinkedHashSet<String>()
                database.rawQuery("PRAGMA table_info($TABLE_TASK)", null).use { cursor ->
                    val nameIndex = cursor.getColumnIndex("name")
                    while (nameIndex >= 0 && cursor.moveToNext()) {
                        existingColumns.add(cursor.getString(nameIndex))
                    }
                }
                // If quota_result is missing, the list holds "'' AS quota_result", so the cursor
                // still exposes that name.
                columns.joinToString(", ") { column ->
                    if (column.name in existingColumns) column.name else "${column.defaultExpression} AS ${column.name}"
                }
            }
        }

        /**
         * Returns "" both for a column absent from the cursor and for a NULL value; the int and
         * long helpers below return 0 under the same rule.
         */
        fun Cursor.getStringColumn(column: String): String {
            val index = getColumnIndex(column)
            return if (index < 0 || isNull(index)) "" else getString(index)
        }

        fun Cursor.getIntColumn(column: String): Int {
            val index = getColumnIndex(column)
            return if (index < 0 || isNull(index)) 0 else getInt(index)
        }

        fun Cursor.getLongColumn(column: String): Long {
            val index = getColumnIndex(column)
            return if (index < 0 || isNull(index)) 0L else getLong(index)
        }
    }
}
