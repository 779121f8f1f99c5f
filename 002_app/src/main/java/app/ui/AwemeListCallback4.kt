/*
 * Declares a callback that receives one wrapped feed item with its handler, and separately a
 * loaded list of Aweme items.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS278S0300000_26_I1

interface AwemeListCallback4 {
    fun onAwemeItem(item: FeedItemWrapper3, callback: AwS278S0300000_26_I1)

    fun onAwemesLoaded(list: List<Aweme>)
}
