/*
 * Writes queued hot-search words to the sug_hot_search table after a 30-second wait, then trims
 * the table. Every word queued in pendingWords by then is drained into one local batch, so words
 * queued during the wait are written together. Each word becomes a SearchSugEntity whose JSON is
 * stored beside its content and a timestamp. The insert and the trim run in one transaction.
 * Exceptions are caught and ignored.
 */
package app.ui

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.ss.android.ugc.aweme.discover.model.suggest.Word
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import kotlinx.coroutines.delay

suspend fun SugHotSearchDbCache.flushHotSearchAfterDelay() {
    delay(30000L)
    val words = mutableListOf<Word>()
    while (pendingWords.isNotEmpty()) {
        // poll can return null if another consumer empties the queue after the isEmpty check;
        // continue makes the loop test again.
        val word = pendingWords.poll() ?: continue
        words.add(word)
    }
    if (words.isEmpty()) return
    try {
        val start = System.currentTimeMillis()
        val context = AppContextHolder3.getContext()
        // This shares the lazily created helper with getHotSearchByPrefix through the volatile
        // field; the second check inside the lock stops two helpers from being built.
        val db = sqliteHelper ?: synchronized(this) {
            sqliteHelper ?: SugHotSearchSqliteHelper(ViewUtils.wrapContext(context)).also {
                sqliteHelper = it
            }
        }

        val writableDb = db.writableDatabase
        writableDb.beginTransaction()
        try {
            words.forEach { word ->
                val entity = SearchSugEntity()
                entity.content = word.word
                val values = ContentValues().apply {
                    put("content", entity.content)
                    put("entity", (gsonLazy.value as Gson).toJson(entity))
                    put("timestamp", System.currentTimeMillis())
                }
                writableDb.insertWithOnConflict(
                    "sug_hot_search",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            // Keeps only the newest rows, up to the configured limit.
            val sql = "DELETE FROM sug_hot_search \nWHERE id NOT IN (\n    SELECT id FROM sug_hot_search \n    ORDER BY timestamp DESC \n    LIMIT ?\n)"

            // The limit is bound as a string. For example, with a limit of 100 and 120 rows, the
            // 20 rows with the oldest timestamps are deleted.
            writableDb.execSQL(sql, arrayOf((SugHotSearchLimit.limitLazy.value as Number).toInt().toString()))
            val message = "Hot Sug DB flushed and trimmed, cost ${System.currentTimeMillis() - start}ms"
            // The inserts and the trim commit together, and an exception before this line rolls
            // both back.
            writableDb.setTransactionSuccessful()
        } finally {
            writableDb.endTransaction()
        }
    } catch (e: Exception) {

    }
}
