/*
 * Renders an AI summary ad card. setCardData stores the data; bind builds one AiSummarySubModule
 * per aweme and binds each one; bindList turns the card sections into list items, reusing those
 * sub-modules' ad handles for anole sections. bind has to run before bindList, or the anole
 * sections get a null handle. Attach and detach fan out to every sub-module, log the shelf show
 * event, and drive each sub-module's display tracking.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.aisummary.section.AISummaryAnoleSectionCell
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.aisummary.section.AISummaryTextSectionCell
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.search.AIAdCardSection

class AiSummaryCardModule : SearchAdCardRenderer {
    private var cardData: AiSummaryCardData? = null
    private var aweme: Aweme? = null

    /**
     * Read once at construction, so the adapter strategy is fixed for the instance's lifetime.
     */
    private val lazyInitMode = OptimizationSwitches.lazyInitMode

    // A negative mode creates the adapter lazily, otherwise it is created on first use
    private val lazyAdapter = if (lazyInitMode < 0) {
        LazyFactory.createLazy { AiSummaryAdapter() }
    } else null

    private var adapter: AiSummaryAdapter? = null
    /**
     * Keyed by aweme aid, or by the index string when the aweme or its aid is null; a repeated aid
     * overwrites the earlier entry.
     */
    private val subModules = mutableMapOf<String, CardSubModule>()
    private val eventLogger = SearchAdEventLogger()

    // Keeps the card data and its first aweme
    override fun <T : CardData> setCardData(data: T) {
        if (data is AiSummaryCardData) {
            this.cardData = data
            // Only the first aweme is kept, as the event logger context in bind; data of any other
            // type is ignored and earlier state stays.
            this.aweme = data.awemeList?.firstOrNull()
        }
    }

    override fun bindList(
        list: PowerListView,
        cardSections: List<AIAdCardSection>,
        adList: List<Aweme>
    ) {
        // lazyAdapter is non-null under the same negative-mode check, so the !! holds; otherwise
        // the adapter is built on the first bindList and reused afterwards.
        val rv = if (lazyInitMode < 0) lazyAdapter!!.value else adapter ?: AiSummaryAdapter().also {
            adapter = it
        }
        rv.recyclerView = list
        // Both section cell classes are registered before any items are submitted.
        list.registerItemTypes(AISummaryTextSectionCell::class.java, AISummaryAnoleSectionCell::class.java)
        rv.recyclerView?.let {
            it.setLayoutManager(LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false))
        }

        val sectionFactory = SectionFactory()
        val sectionItemList = ArrayList<Any>()
        for (section in cardSections) {
            // A missing or out-of-range index falls back to the first ad. For example, awemeIndex
            // 5 with three ads resolves to adList[0], and a null index also uses index 0; an empty
            // adList gives a null aweme.
            val aweme = adList.getOrNull(section.awemeIndex ?: 0) ?: adList.firstOrNull()
            // Layout types other than markdown summary and anole card hit continue and never reach
            // the list.
            val item = when (section.layoutType) {
                AiSummaryLayoutType.MARKDOWN_SUMMARY.value -> {
                    AdCardSectionItem(data = section, builderFactory = sectionFactory)
                }

                AiSummaryLayoutType.ANOLE_CARD.value -> {
                    // Null when bind has not run, the aweme is null, or its sub-module was keyed
                    // by index instead of aid.
                    val adHandle = subModules[aweme?.aid]?.getAdHandle()
                    // True when the previously added item is a markdown section. Sections
                    // [MARKDOWN, ANOLE] give true; [ANOLE, ANOLE] give false.
                    val afterAnoleCard = sectionItemList.lastOrNull() is AdCardSectionItem
                    AnoleSectionItem(
                        sectionFactory,
                        adHandle, afterAnoleCard
                    )
                }

                else -> continue
            }
            sectionItemList.add(item)
        }
        // The whole list is submitted in one call after the loop; nothing is submitted when state
        // is null.
        rv.recyclerView?.state?.submitList(sectionItemList, null)
    }

    override fun bind() {
        cardData?.awemeList?.let { awemeList ->
            val total = awemeList.size
            awemeList.forEachIndexed { index, aweme ->
                val key = aweme?.aid ?: index.toString()
                val subCardModule = AiSummarySubModule()
                // Marks only the final index, for example index 2 of three awemes;
                // AiSummaryCardCallback uses it to enable feedback.
                val isLastAd = index == total - 1
                subModules[key] = subCardModule
                val context = cardData?.context
                val data = cardData
                val cardInfo = CardInfo(aweme, index, context, data, isLastAd)
                subCardModule.aweme = aweme
                subCardModule.cardData = data
                subCardModule.context = context
                subCardModule.isLastAd = isLastAd
                subCardModule.cardInfo = cardInfo
            }
        }
        // Sub-modules are bound only after the loop has set all their fields, since their bind
        // reads aweme and context to create the ad handle.
        subModules.values.forEach {
            it?.bind()
        }
        eventLogger.withContext(aweme)
    }

    override fun onViewAttachedToWindow() {
        subModules.values.forEach {
            it?.onViewAttachedToWindow()
        }
        // Shelf show is logged for the whole card on each attach, after the handles attach; each
        // sub-module then applies its own once-only show rule.
        eventLogger?.logAd(AdEventDefinitions.shelfShow)
        subModules.values.forEach {
            it?.trackDisplayEvent(true)
        }
    }

    override fun onViewDetachedFromWindow() {
        subModules.values.forEach {
            it?.onViewDetachedFromWindow()
        }
        // Hide tracking runs after every handle has been detached.
        subModules.values.forEach {
            it?.trackDisplayEvent(false)
        }
    }
}
