/*
 * Adds the custom payload nu_has_interest = true to every item when the request's hasInterest is
 * true. A false or null flag leaves items unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.feed.model.putCustomPayload

class ResponseNuProcessor : ResponseProcessor<FeedItemList> {

    override val tag: String? = "nu_response"

    override val type: Int = 1

    override fun process(hq: ResponseContext<FeedItemList>) {
        val dh = hq.request
        val list = hq.data

        val awemeList = list.items

        if (dh.hasInterest == true) {
            awemeList.forEach {
                it.putCustomPayload("nu_has_interest", true)
            }
        }
    }
}
