package app.ui

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import kotlin.jvm.internal.AFwS138S0000000_17_I1

object ServerSugDbCache {
    @Volatile
    var sqliteHelper: ServerSugSqliteHelper? = null

    val gsonLazy = LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(316))

    fun getSugByPrefix(prefix: String): List<SearchSugEntity> {
        val list = mutableListOf<SearchSugEntity>()
        if (prefix.isEmpty()) return list
        val start = System.currentTimeMillis()
        try {
            val context = AppContextHolder3.getContext()
            val db = sqliteHelper ?: synchronized(this) {
                sqliteHelper ?: ServerSugSqliteHelper(context).also { sqliteHelper = it }
            }

            val selection = "content LIKE ?"
            val selectionArgs = arrayOf("$prefix%")
            val sortOrder = "timestamp DESC"

            db.readableDatabase.query(
                "server_sug_cache",
                null,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder,
                "10"
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    val entityIndex = cursor.getColumnIndex("entity")
                    do {
                        val json = cursor.getString(entityIndex)
                        val entity = try {
                            (gsonLazy.value as Gson).fromJson(json, SearchSugEntity::class.java)
                        } catch (e: Exception) {
                            SearchSugEntity()
                        }
                        list.add(entity)
                    } while (cursor.moveToNext())
                }
            }
            val message = "getSugByPrefix from DB.  Prefix: $prefix, Count: ${list.size}, Cost: ${System.currentTimeMillis() - start}ms"
        } catch (e: Exception) {

        }
        return list
    }


    fun saveToDb(sugList: List<SearchSugEntity>) {
        if (sugList.isEmpty()) return
        try {
            val start = System.currentTimeMillis()
            val context = AppContextHolder3.getContext()
            val db = sqliteHelper ?: synchronized(this) {
                sqliteHelper ?: ServerSugSqliteHelper(context).also { sqliteHelper = it }
            }


            val writableDb = db.writableDatabase
            writableDb.beginTransaction()
            try {
                writableDb.delete("server_sug_cache", null, null)

                sugList.forEach { entity ->
                    val values = ContentValues().apply {
                        put("content", entity.content)
                        put("entity", (gsonLazy.value as Gson).toJson(entity))
                        put("timestamp", System.currentTimeMillis())
                    }
                    writableDb.insertWithOnConflict(
                        "server_sug_cache",
                        null,
                        values,
                        SQLiteDatabase.CONFLICT_REPLACE
                    )
                }
                val message = "${sugList.size} server sug items saved to DB cost: ${System.currentTimeMillis() - start}ms"
                writableDb.setTransactionSuccessful()
            } finally {
                writableDb.endTransaction()
            }
        } catch (e: Exception) {

        }
    }
}
