/*
 * Binds a search result card that shows up to three mini entries from a feed item, preferring its
 * minis block over its miniGame block. onBind fills the title and the view-all control from the
 * card's text list or string resources, turns the first three entries into
 * SearchMinisItemDataModel rows for the recycler, and reports exposure. View writes are null-safe,
 * so a bind before onViewCreated leaves the views untouched. For feeds with a miniGame block,
 * exposure is reported per row from onBind and from onBeforeResume, and exposureReported is
 * cleared on slot attach and on destroy.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.minis.ui

import app.ui.AssemBindable
import app.ui.AbilityLocator
import app.ui.BulletinRecyclerView
import app.ui.CommentCardInfo
import app.ui.MinisFeedItem
import app.ui.PowerItemHolder
import app.ui.ResourceStrings
import app.ui.SearchIdProvider
import app.ui.SearchParamsBuilder
import app.ui.TextEmptyChecker
import app.ui.ViewUtils
import app.ui.assemViewModel
import X._03Sq
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.discover.model.SearchMinis
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.CardCommonAbility
import com.ss.android.ugc.aweme.search.pages.result.common.scrolling.firstscreen.assem.FirstScreenHelperAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.minis.core.SearchMinisCardViewModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.minis.model.SearchMinisItemDataModel
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

internal class SearchMinisCardAssem : ReusedUISlotAssem<SearchMinisCardAssem>(), AssemBindable {
    private val vm by assemViewModel<SearchMinisCardViewModel>()

    /**
     * Block chosen by the last onBind; the view-all text is read from it.
     */
    private var searchMinis: SearchMinis? = null

    private var titleView: TuxTextView? = null
    private var viewAllButton: TuxTextView? = null
    private var iconView: TuxIconView? = null
    private var recyclerView: BulletinRecyclerView? = null
    private var etParams: HashMap<String, String>? = null

    private var searchId: String? = null

    /**
     * True whenever the last feed had a miniGame block, even when the minis block is the one
     * displayed.
     */
    private var hasMiniGame = false
    /**
     * Only onBeforeResume sets this; while it is true, onBind skips per-row exposure for miniGame
     * feeds.
     */
    private var exposureReported = false

    /**
     * Rows last submitted to the list, at most three; onBeforeResume reports exposure over them
     * again.
     */
    private var itemModels: List<SearchMinisItemDataModel> = emptyList()

    override fun onSlotAttached() {
        exposureReported = false
    }

    /**
     * Sends one exposure per shown row keyed by its clientKey, then marks them reported so a
     * following onBind does not send them again.
     */
    override fun onBeforeResume() {
        if (hasMiniGame) {
            itemModels.forEach { itemDataModel -> reportExposure(itemDataModel.minis.clientKey) }
            exposureReported = true
        }
    }

    override fun onBeforeDestroy() {
        exposureReported = false
    }

    override fun onDetach() = Unit

    override fun onPayload(o: Any?) = Unit

    override fun canBind(o: Any?): Boolean = true

    /**
     * Payloads are ignored and the whole card is rebound.
     */
    override fun onBindWithPayloads(item: PowerItemHolder, payloads: List<*>) {
        onBind(item)
    }

    override fun onBind(o: Any?) {
        // canBind accepts anything, so any other type fails this cast with ClassCastException.
        val model = o as MinisFeedItem

        val cardCommonAbility =
            AbilityLocator.getAbility(AbilityLocator.getOwner(this), CardCommonAbility::class.java)
        val searchContext =
            AbilityLocator.getAbility(AbilityLocator.getOwner(this), ISearchContextAbility::class.java)
                .searchContext().getValue() as CommentCardInfo
        val firstScreenHelper =
            AbilityLocator.getAbility(AbilityLocator.getOwner(this), FirstScreenHelperAbility::class.java)
        etParams = SearchParamsBuilder.buildEtParams(
            cardCommonAbility,
            searchContext,
            firstScreenHelper,
            null
        )
        // With both blocks present the minis block is shown, yet hasMiniGame is still true.
        val minis = model.feed.minis ?: model.feed.miniGame
        searchMinis = minis
        hasMiniGame = model.feed.miniGame != null
        // When neither block exists nothing is changed and no exposure is sent, so the views keep
        // their previous contents.
        minis?.let { searchMinis ->
            titleView?.text = ""
            searchMinis.cardTextList?.forEach {
                if (it.textKey == "minis_search_card_title") {
                    titleView?.text = it.textContent
                }
            }
            if (!TextEmptyChecker.isNotEmpty(titleView?.text)) {
                titleView?.text = ResourceStrings.getString(2131822354)
            }
            val items = searchMinis.minisItems
            val itemCount = items.size

            // Only three rows are shown, so the view-all control appears only for more than three
            // entries: 5 entries give 3 rows and a visible button, 3 entries hide it.
            if (itemCount > 3) {
                // With no card texts the resource string is used; otherwise only a matching key
                // sets the text, and without a match the button keeps its earlier text.
                if (this.searchMinis?.cardTextList == null ||
                    (this.searchMinis?.cardTextList)!!.isEmpty()
                ) {
                    viewAllButton?.text = ResourceStrings.getString(2131822355)
                } else {
                    (this.searchMinis)?.cardTextList?.forEach {
                        if (it.textKey == "minis_search_card_view_all_button") {
                            viewAllButton?.text = it.textContent
                        }
                    }
                }

                viewAllButton?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
                iconView?.let { ViewUtils.setIconVisibility(it, View.VISIBLE) }
            } else {
                viewAllButton?.let { ViewUtils.setVisibility(it, View.GONE) }
                iconView?.let { ViewUtils.setIconVisibility(it, View.GONE) }
            }

            val minisItems = items.take(3)
            // Rows use the first three entries, but every entry with a schema is passed to
            // addMinigameToBackground, in a launched coroutine that onBind does not wait for.
            val imageUrls = items.mapNotNull { it.schema }

            CoroutineScope(_03Sq.LIZJ).launch {
                imageUrls.forEach {
                    app().navigator().addMinigameToBackground(it)
                }
            }

            // The last matching card text wins
            var btnText: String? = null
            var recentText: String? = null
            this.searchMinis?.cardTextList?.forEach {
                if (it.textKey == "minis_search_card_click_button") {
                    btnText = "${it.textContent}"
                }
                if (it.textKey == "minis_search_card_recent_tag") {
                    recentText = "${it.textContent}"
                }
            }

            // itemRank is the zero-based position as a string, "0" to "2", and isInDetailsPage is
            // always false here.
            itemModels = minisItems.mapIndexed { index, item ->
                SearchMinisItemDataModel(
                    item, btnText, recentText, etParams,
                    false,
                    itemRank = "$index"
                )
            }
            recyclerView?.state?.submitList(itemModels, null)

            // Only a non-null id replaces the stored one, so the view-all click keeps using the
            // last known id.
            val searchId = SearchIdProvider.get()?.searchIdInfo()?.searchId
            searchId?.let { this.searchId = it }

            // Without a miniGame block a single card-level exposure is sent with a null clientKey;
            // with one, a report per row is sent unless onBeforeResume already did.
            if (!hasMiniGame) {
                val exposureContext =
                    AbilityLocator.getAbility(AbilityLocator.getOwner(this), ISearchContextAbility::class.java)
                        .searchContext().getValue() as CommentCardInfo
                val exposureFirstScreenHelper =
                    AbilityLocator.getAbility(AbilityLocator.getOwner(this), FirstScreenHelperAbility::class.java)
                val exposureCardCommonAbility =
                    AbilityLocator.getAbility(AbilityLocator.getOwner(this), CardCommonAbility::class.java)
                SearchParamsBuilder.reportExposure(
                    exposureCardCommonAbility,
                    exposureContext,
                    exposureFirstScreenHelper,
                    null
                )
            } else if (!exposureReported) {
                itemModels.forEach { itemDataModel ->
                    reportExposure(itemDataModel.minis.clientKey)
                }
            }
        }
    }


    // 上报曝光
    private fun reportExposure(clientKey: String?) {
        // Abilities are looked up again on every call, so each report reflects the current search
        // context.
        val searchContext =
            AbilityLocator.getAbility(AbilityLocator.getOwner(this), ISearchContextAbility::class.java)
                .searchContext().getValue() as CommentCardInfo
        val firstScreenHelper =
            AbilityLocator.getAbility(AbilityLocator.getOwner(this), FirstScreenHelperAbility::class.java)
        val cardCommonAbility =
            AbilityLocator.getAbility(AbilityLocator.getOwner(this), CardCommonAbility::class.java)
        SearchParamsBuilder.reportExposure(
            cardCommonAbility,
            searchContext,
            firstScreenHelper,
            clientKey
        )
    }

    override fun unBind() = Unit

    override fun getLayoutId(): Int = R.layout.f1q

    /**
     * The view-all click reads the stored searchId and the current keyword at click time and opens
     * the mini game main page with the MINI_GAME_MORE_TAB source.
     */
    override fun onViewCreated(view: View) {
        titleView = contentView.findViewById(R.id.p7v)
        viewAllButton = contentView.findViewById(R.id.vmq)
        viewAllButton?.let { button ->
            ViewUtils.setOnClick(button) {
                val searchId =
                    searchId
                val keyword = app().cardCommonAbility().commonParams.keyword
                val launchParams = LaunchParams(
                    LaunchSource.MINI_GAME_MORE_TAB,
                    searchId, null, false
                )
                app().navigator().openMinigameMain(launchParams, keyword)
            }
        }
        recyclerView = contentView.findViewById(R.id.p6e)
        // Rows submitted in onBind are drawn by this cell type.
        recyclerView?.registerCell(SearchMinisCardItemCell::class.java)
        iconView = contentView.findViewById(R.id.dzr)
    }
}
