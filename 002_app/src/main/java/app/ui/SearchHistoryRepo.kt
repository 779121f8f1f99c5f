package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import java.util.ArrayList
import kotlin.jvm.internal.AFwS159S0000000_34_I1

class SearchHistoryRepo {
    private val featureFlag = GridLayoutHelper.mode
    // With a negative mode the instances come from lazy holders.
    private val kevaLazy = if (featureFlag < 0) LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(117)) else null
    private val gsonLazy = if (featureFlag < 0) LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(116)) else null
    private var gson: Gson? = null
    private fun getGson(): Gson {
        if (featureFlag < 0) return gsonLazy!!.getValue() as Gson
        if (gson == null) {
            gson = Gson()
        }
        return gson!!
    }

    fun loadHistoryList(): MutableList<SearchHistoryItem> {
        val json = kevaRepo.getStringJustDisk(currentUserHistoryKey(), "")
        return if (json.isEmpty()) ArrayList()
        else {
            runCatching {
                val items: List<SearchHistoryItem>? = getGson().fromJson(json, HistoryItemListType().type)
                if (items != null) ArrayList(items) else ArrayList()
            }.onFailure { e ->
                AppLogger.info(LogChannel.DEFAULT, "EditEffectSearchHistoryRepo", "getMutableHistoryList failed, e = $e")
            }.getOrDefault(ArrayList())
        }
    }

    fun saveHistoryList(items: List<SearchHistoryItem>) {
        runCatching {
            val json = getGson().toJson(items)
            kevaRepo.storeStringJustDisk(currentUserHistoryKey(), json)
        }.onFailure { e ->
            AppLogger.error(LogChannel.DEFAULT, "EditEffectSearchHistoryRepo", " save history list failed", e)
        }
    }

    // Keeps at most 10 entries, newest first.
    fun addKeyword(keyword: String): MutableList<SearchHistoryItem> {
        val newItem = SearchHistoryItem(StringUtils.truncate(300, keyword.trim()), AccountServiceProvider.get().getAccountService().getCurrentUserID(), System.currentTimeMillis())
        val items = loadHistoryList()
        items.forEachIndexed { index, item ->
            if (item.keyword == newItem.keyword) {
                if (index >= 0) {
                    ListProtector.remove(items, index)
                    ListProtector.add(items, 0, newItem)
                    saveHistoryList(items)
                    return items
                }
                return@forEachIndexed
            }
        }
        ListProtector.add(items, 0, newItem)
        if (items.size > 10) {
            ListProtector.remove(items, items.size - 1)
        }
        saveHistoryList(items)
        return items
    }

    var keva: Keva? = null
    val kevaRepo: Keva
        get() {
            if (featureFlag < 0) return kevaLazy!!.getValue() as Keva
            if (keva == null) {
                keva = Keva.getRepo("edit_effect_search_history")
            }
            return keva!!
        }

    companion object {
        @JvmStatic
        fun currentUserHistoryKey(): String {
            val userId = AccountServiceProvider.get().getAccountService().getCurrentUserID()
            AppLogger.info(LogChannel.DEFAULT, "EditEffectSearchHistoryRepo", " currentUserHistoryKey = $userId")
            return userId
        }
    }
}
