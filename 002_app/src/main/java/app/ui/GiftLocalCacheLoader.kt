package app.ui

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftListResult
import com.bytedance.android.livesdk.gift.model.GiftPage
import kotlin.jvm.internal.AFwS189S0000000_22_I1

class GiftLocalCacheLoader {

    fun loadFromLocal(): ArrayList<GiftPage>? {
        TraceLogger.begin("GiftCacheManager@6fd7.loadFromLocal\$2")
        val resultList = arrayListOf<GiftPage>()

        try {
            val jsonString = (GiftCacheHolder.cacheEntry.value as PersistentValue).read() as String?

            if (jsonString == null || jsonString.isBlank()) {
                LiveLogger.info("no local cache now ")
                TraceLogger.end("GiftCacheManager@6fd7.loadFromLocal\$2")
                return null
            }

            val result = GiftCacheHolder.gson.value.fromJson(jsonString, GiftListResult::class.java)
            GiftManager.getInstance().cacheGiftListToMap(result, 0)

            result.giftPages.forEach { page ->
                if (page.pageType == 1) {
                    GiftListCleaner.removeMatching(page.gifts, AFwS189S0000000_22_I1.`get$arr$`(343))
                    GiftListCleaner.removeMatching(page.frequentlyUsedGifts, AFwS189S0000000_22_I1.`get$arr$`(344))
                    page.favouriteGifts?.let {
                        GiftListCleaner.removeMatching(it, AFwS189S0000000_22_I1.`get$arr$`(345))
                    }

                    if (page.gifts.isNotEmpty()) {
                        resultList.add(page)
                    }
                }
            }
        } catch (e: Exception) {
            // Log error with exception message
            LiveLogger.info("load gift local cache failed " + e.message)
            TraceLogger.end("GiftCacheManager@6fd7.loadFromLocal\$2")
            return null
        }

        TraceLogger.end("GiftCacheManager@6fd7.loadFromLocal\$2")

        return resultList.ifEmpty { null }
    }
}
