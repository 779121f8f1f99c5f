/*
 * Drops postroll ad items from a feed response when they repeat an ad already seen in earlier
 * items. It runs as one of the filters in ResponseItemFilter's chain. filter does nothing for
 * query type 8 or when the postroll service does not report postrollEnabled as true. Otherwise it
 * checks each postroll item with isDuplicate against the context's previous items and records any
 * removal through the ListTransaction instead of editing data.items.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ad.feed.midad.IPostRollAdService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class DuplicatePostRollFilter : ResponseFilter {

    override val diffType: String = "filter_duplicate_post_roll"

    /**
     * Read once when the filter is built. A missing service yields null, which fails the `!= true`
     * check below, so the filter then removes nothing.
     */
    private val postRollEnabled = pluggableSpi(IPostRollAdService::class.java)?.postRollEnabled

    override fun filter(context: FilterContext2, data: FeedItemList, transaction: ListTransaction) {
        if (context.queryType == 8) {
            return
        }
        if (postRollEnabled != true) {
            return
        }

        val previousItems = context.previousItems
        val items = data.items
        for (aweme in items) {
            if (AdAwemeUtils.isPostRoll(aweme)) {
                // If the check throws, the item counts as not duplicate and stays in the feed.
                val duplicate = try {
                    isDuplicate(aweme, previousItems)
                } catch (ignored: Exception) {
                    false
                }
                if (duplicate) {
                    transaction.remove(aweme)
                }
            }
        }
    }

    companion object {
        /**
         * Treat a postroll ad as duplicate if the aweme cached for the creativeId of a
         * previous ad has the same aid.
         *
         * @param aweme Aweme to check
         * @param previousInsertedAdList Previously loaded items
         */
        fun isDuplicate(aweme: Aweme?, previousInsertedAdList: List<Aweme?>?): Boolean {
            if (previousInsertedAdList == null) {
                return false
            }

            // Walks from newest to oldest and returns on the first match. A list of three items is
            // checked at indices 2, 1, 0.
            for (i in previousInsertedAdList.size - 1 downTo 0) {
                val previousInsertedAwemeAd = ListProtector.get(previousInsertedAdList, i)
                if (previousInsertedAwemeAd == null || !AdAwemeUtils.isAd(previousInsertedAwemeAd) || previousInsertedAwemeAd.awemeRawAd == null) {
                    continue
                }
                // Ads without a creativeId are skipped because the creativeId, as a string, is the
                // key into AwemeCache2.
                if (previousInsertedAwemeAd.awemeRawAd?.creativeId == null) {
                    continue
                }

                // Fetch past aweme from cache.
                val cachedAweme = AwemeCache2.get(previousInsertedAwemeAd.awemeRawAd?.creativeId.toString())
                if (cachedAweme != null && aweme != null) {
                    if (TextUtils.equals(cachedAweme.aid, aweme.aid)) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
