/*
 * Bundles what the ecom search service needs to handle a product click from a search live card:
 * the product and its live data, tracking strings and callbacks back into the view holder.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.ecom.data.Product
import com.ss.android.ugc.aweme.search.pages.result.common.core.model.SearchCardInfo

/**
 * Fields with defaults are optional. The anchor click handler leaves autoOpenProductBag at true,
 * sets enableLocalProductClickTrack to false and passes no onClickCallback.
 */
data class SearchLiveDynamicProductAnchorClickContext(
    val product: Product?,
    val liveProductData: LiveProductData?,
    val topLiveData: TopLiveData?,
    val livePlayerTag: String?,
    val entranceForm: String,
    val itemView: View,
    val autoOpenProductBag: Boolean = true,
    val btm: String?,
    val pageFinder: PageFinder?,
    val ecGeneralScene: EcGeneralScene?,
    val context: Context? = null,
    val onClickCallback: (() -> Unit)? = null,
    val onMobSearchResultClick: ((Aweme, SearchParams, SearchCardInfo) -> Unit)? = null,
    val onEnterLiveByMultiLiveCard: ((Aweme, TopLiveData, EnterRoomConfig, String) -> Unit)? = null,
    val onLongPressFeedBack: ((Aweme, TopLiveData) -> Unit)? = null,
    val getLastFromGroupId: (() -> String)? = null,
    val enableLocalProductClickTrack: Boolean = true
)
