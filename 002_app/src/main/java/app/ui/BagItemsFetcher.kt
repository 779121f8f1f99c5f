/*
 * Posts a BagItemsTask to the shared event bus, with the caller's callback wrapped inside it.
 */
package app.ui

import kotlin.jvm.internal.AwS577S0100000_12_I1
import webcast.data.BagItem

object BagItemsFetcher {

    fun fetchBagItems(callback: (List<BagItem>) -> Unit) {
        EventBus7.getInstance().post(
            BagItemsTask(3, false, AwS577S0100000_12_I1(callback, 1), 2)
        )
    }
}
