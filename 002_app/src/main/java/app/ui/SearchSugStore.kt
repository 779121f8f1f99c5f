/*
 * Keeps one lazily opened SearchSugDatabase and replaces the stored suggestion relations.
 * saveRelations empties the sug_relation table and reinserts each entity's content, its Gson JSON
 * and its list position, all in one transaction. Any exception is swallowed.
 */
package app.ui

import android.content.ContentValues
import android.content.Context
import com.google.gson.Gson
import com.ss.android.ugc.aweme.search.model.SearchSugEntity

object SearchSugStore {
        @Volatile
        var database: SearchSugDatabase? = null

        /**
         * Double-checked locking on the volatile field means concurrent first callers open only
         * one database.
         */
        fun getDatabase(context: Context): SearchSugDatabase {
            if (database == null) {
                synchronized(this) {
                    if (database == null) {
                        database = SearchSugDatabase(ViewUtils.databaseFile(context))
                    }
                }
            }
            return database!!
        }
        
        val gson = LazyFactory.lazy { Gson() }

        fun saveRelations(relation: List<SearchSugEntity>) {
            // An empty list returns before the delete, so the rows already stored are kept.
            if (relation.isEmpty()) {
                return
            } else {
                try {
                    val timeout = System.currentTimeMillis()
                    val sugDB = getDatabase(AppContextHolder3.appContext).writableDatabase
                    sugDB.beginTransaction()

                    try {
                        val tableName = "sug_relation"
                        sugDB.delete(tableName, null, null as Array<String>?)
                        relation.forEachIndexed { rank, sugItem ->
                            val value = ContentValues().apply {
                                put("content", sugItem.content)
                                put("entity", gson.value.toJson(sugItem))
                                // The "timestamp" column holds the list position, not a time: the
                                // first item gets 0 and the second gets 1.
                                put("timestamp", rank.toLong())
                            }

                            // 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes on a
                            // unique constraint replaces the existing row.
                            sugDB.insertWithOnConflict(tableName, null as String?, value, 5)
                        }

                        StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain()
                                .append(relation.size)
                                .append(" relation sug items saved to DB cost: ")
                                .append(System.currentTimeMillis() - timeout)
                                .append("ms"))

                        // The transaction is marked successful only after every insert.
                        // endTransaction in the finally block commits only when it is marked, so
                        // an exception partway through also rolls back the delete.
                        sugDB.setTransactionSuccessful()
                    } finally {
                        sugDB.endTransaction()
                    }

                } catch (exception: Exception) {
                }

            }
        }
}
