package app.ui

import com.google.gson.Gson
import com.ss.android.ugc.aweme.discover.model.suggest.Word
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.ConcurrentLinkedQueue

object SugHotSearchDbCache {

    @Volatile
    var sqliteHelper: SugHotSearchSqliteHelper? = null

    val gsonLazy = LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(314))

    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    var job: Job? = null
    val pendingWords = ConcurrentLinkedQueue<Word>()

    // needCount is the number of suggestions already collected; at most ten are filled in total.
    fun getHotSearchByPrefix(needCount: Int, prefix: String): List<SearchSugEntity> {
        val limit = 10 - needCount
        if (prefix.isEmpty() || limit <= 0) return emptyList()
        val list = mutableListOf<SearchSugEntity>()
        val start = System.currentTimeMillis()
        try {
            val context = AppContextHolder3.getContext()
            val db = sqliteHelper ?: synchronized(this) {
                sqliteHelper ?: SugHotSearchSqliteHelper(ViewUtils.wrapContext(context)).also { sqliteHelper = it }
            }

            val selection = "content LIKE ?"
            val selectionArgs = arrayOf("$prefix%")

            db.readableDatabase.query(
                "sug_hot_search",
                arrayOf("entity"),
                selection,
                selectionArgs,
                null,
                null,
                "timestamp DESC",
                limit.toString()
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    val entityIndex = cursor.getColumnIndex("entity")
                    do {
                        val json = cursor.getString(entityIndex)
                        try {
                            list.add((gsonLazy.value as Gson).fromJson(json, SearchSugEntity::class.java))
                        } catch (e: Exception) {
                        }
                    } while (cursor.moveToNext())
                }
                val message = "getHotSearchByPrefix count:${list.size}, cost:${System.currentTimeMillis() - start}ms"
            }
        } catch (e: Exception) {

        }
        return list
    }

}
