/*
 * Shows a search ad's AI product card as a vertical list with one cell per product item. The card
 * model is parsed from the component model's data while the object is built. bindView then
 * inflates the layout, registers the cell type on the recycler view and turns each item into an
 * AiProductItemCell. If parsing fails, the model stays null and no items are set on the list.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.searchcomponent.aiproductcard.SearchAdAIProductCardCell
import com.ss.android.ugc.aweme.component.searchcomponent.aiproductcard.SearchAdAIProductCardModel
import com.ss.android.ugc.aweme.feed.model.Aweme

import online.lihon.tiktok.R

class SearchAdAiProductComponent(
    model: AnoleComponentModel,
    data: AdComponentData,
    compHost: ComponentHost2,
    context: Context,
    listener: AgentEventListener?
): AnoleComponent2(model, data, compHost, context) {

    val listener: AgentEventListener? = listener
    /**
     * Resolved on first access; bindView first reads it right after inflating the layout that
     * holds it.
     */
    val recyclerViewLazy = lazy { findViewById<CellRecyclerView>(R.id.ai_product_recyclerView) }
    val jsonParserLazy = if (LazyInitConfig.mode < 0) {
        lazy { JSONParser() }
    } else null
    var jsonParser: JSONParser? = null

    /**
     * Runs during construction; any exception while parsing leaves the model null for the whole
     * lifetime of the component.
     */
    var productCardModel: SearchAdAIProductCardModel? = runCatching {
        // the parser is resolved first, either lazily or from the shared default
        if (LazyInitConfig.mode < 0) {
            jsonParserLazy!!.value
        } else if (jsonParser == null) {
            jsonParser = JSONParser.DEFAULT
        }
        JSONParser.fromJson(
            JSONParser.toJson(model.data),
            SearchAdAIProductCardModel::class.java
        )
    }.getOrNull()

    override fun isSelectable(): Boolean {
        return false
    }

    override fun bindView(parent: ViewGroup, callback: ComponentCallback) {
        super.bindView(parent, callback)

        layoutParams = LayoutParamsHolder(-1.0, -2.0)
        addYoursAbility = LayoutInflaterUtils.inflate(context, R.layout.px, availableWidth, false)
        recyclerViewLazy.value?.registerCell(SearchAdAIProductCardCell::class.java)
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the order unreversed.
        recyclerViewLazy.value?.layoutManager = LinearLayoutManager(context, 1, false)
        val itemList = this.productCardModel?.items
        val itemCount = itemList?.size ?: 0
        val singleItem = (itemList?.size ?: 0) == 1
        val isLooping = listener?.isLooping() ?: false

        val itemCells = itemList?.mapIndexed { index, item ->
            val needBitDivider = !isLooping || (index != itemCount - 1)
            AiProductItemCell(
                item,
                singleItem,
                needBitDivider,
                (activityDelegate.feedItem as? Aweme)?.awemeRawAd?.searchAdInfo?.searchFormatType == 62,
                beforeEdit,
                this,
                listener,
                activityDelegate
            )
        }
        // Items are set only when the model has an item list; a null list leaves the recycler view
        // untouched.
        itemCells?.let { recyclerViewLazy.value?.state?.setItems(it, null) }

        // With exactly one item, nested scrolling is switched off; zero or several items keep the
        // recycler view's default.
        if (singleItem) {
            recyclerViewLazy.value?.isNestedScrollingEnabled = false
        }
    }

    /**
     * Always reports ready with a null second argument, so readiness never depends on the parsed
     * model.
     */
    override fun isReady(): ComponentReadyState {
        return ComponentReadyState(true, null)
    }
}
