/*
 * Keeps a per-user, most-recent-first list of template search queries, stored as one JSON string
 * in the "template_tab_search_history" Keva repository. Each change reads the whole list through
 * loadHistory, edits it in memory, writes it back through saveHistory and returns the edited list.
 * The storage key is the current account's user ID, read again on every access, so switching
 * accounts switches lists. Keva and Gson are created on first use, through lazy delegates when
 * lazyInitMode is negative or through nullable fields otherwise.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import com.google.gson.s
import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem

/**
 * 模板搜索历史记录管理器
 */
class TemplateSearchHistoryManager : TemplateSearchHistory {
    
    private var keva: Keva? = null
    private var gson: Gson? = null
    val lazyInitMode = FeatureFlags.lazyInitMode
    private val kevaLazy = if (lazyInitMode < 0) lazy { 
        Keva.getRepo("template_tab_search_history")
    } else null
    
    private val gsonLazy = if (lazyInitMode < 0) lazy { 
        Gson()
    } else null
    
    fun getKeva(): Keva {
        return if (lazyInitMode < 0) kevaLazy!!.value else keva ?: Keva.getRepo("template_tab_search_history").also { keva = it }
    }

    private fun getGson(): Gson {
        return if (lazyInitMode < 0) gsonLazy!!.value else gson ?: Gson().also { gson = it }
    }


    companion object {
        /**
         * Only addItem enforces this cap, and only when it inserts a new entry.
         */
        private const val MAX_HISTORY_SIZE = 20

        val currentUserHistoryKey: String
            get() {
                // The raw user ID is the key, with no prefix added.
                val uid = ServiceLocator.instance().accountService.currentUserID
                Logger.info(LogTag.DEFAULT, "TemplateSearchHistoryManager", "devtest currentUserHistoryKey = $uid")
                return uid
            }
    }

    override fun getAll(): List<TemplateSearchHistoryItem> {
        return loadHistory()
    }
   
    override fun removeItem(item: Any?): List<TemplateSearchHistoryItem> {
        item as TemplateSearchHistoryItem?
        val list = loadHistory()
        // Every equal entry is removed, not just the first.
        list.removeIf { it == item }
        saveHistory(list)
        return list
    }

    override fun addItem(query: String): List<TemplateSearchHistoryItem> {
        // Trimming happens before the 300 limit, so surrounding whitespace does not count toward
        // it.
        val qry = StringUtils.limitLength(300, query.trim())
        val record = TemplateSearchHistoryItem(qry, ServiceLocator.instance().accountService.currentUserID, System.currentTimeMillis())
        val list = loadHistory()
        val idx = list.indexOfFirst { it == record }
        // An equal record moves to the front instead of being duplicated, so the size stays the
        // same.
        if (idx >= 0) {
            ListProtector.remove(list, idx)
            ListProtector.add(list, 0, record)
        } else {
            ListProtector.add(list, 0, record)
            // Only a new entry can push the size over the cap. For example, 20 stored items become
            // 21 after the insert, and the last (oldest) one is dropped, leaving 20.
            if (list.size > MAX_HISTORY_SIZE) {
                ListProtector.remove(list, list.size - 1)
            }
        }
        saveHistory(list)
        return list
    }

    override fun clearAll() {
        // Only the current user's key is erased; other users' lists stay.
        getKeva().erase(currentUserHistoryKey)
    }

    override fun refreshItem(item: Any?): List<TemplateSearchHistoryItem> {
        item as TemplateSearchHistoryItem
        val list = loadHistory()
        val index = list.indexOfFirst { it == item }

        if (index >= 0) {
            ListProtector.remove(list, index)
            // The item keeps its keyword and uid but gets the current time.
            ListProtector.add(list, 0, TemplateSearchHistoryItem(item.keyword, item.uid, System.currentTimeMillis()))
            saveHistory(list)
            return list
        }
        val keyword = item.keyword
        if (keyword != null) {
            // An item not found is added as a new search through addItem, which stamps the current
            // user ID rather than item.uid.
            return addItem(keyword)
        }
        return list
    }

    /**
     * 加载历史记录
     */
    fun loadHistory(): MutableList<TemplateSearchHistoryItem> {
        // An empty default means nothing has been stored for this user.
        val jsonString = getKeva().getStringJustDisk(currentUserHistoryKey, "")
        
        if (jsonString.isEmpty()) {
            return mutableListOf()
        }

        return try {
            val type = HistoryListTypeToken().type
            val collection: Collection<TemplateSearchHistoryItem>? = GsonProtectorUtils.fromJson(getGson(), jsonString, type)
            // A null parse result becomes an empty list, and the result is copied into a mutable
            // list so callers can edit it.
            collection?.toMutableList() ?: mutableListOf()
        } catch (e: s) {
            Logger.error(LogTag.DEFAULT, "TemplateSearchHistoryManager", "Failed to parse template search history list", e)
            mutableListOf()
        }
    }

    /**
     * 保存历史记录
     */
    fun saveHistory(list: List<TemplateSearchHistoryItem>) {
        try {
            val jsonString = getGson().toJson(list)
            getKeva().storeStringJustDisk(currentUserHistoryKey, jsonString)
        } catch (e: Exception) {
            Logger.error(LogTag.DEFAULT, "TemplateSearchHistoryManager", "Failed to save template search history list", e)
        }
    }

}
