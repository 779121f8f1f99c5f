/*
 * Binds a search-result card that shows a bot entrance, filling texts, an icon and a short
 * horizontal list of placeholder images from the bound BotCardData. Search and result context come
 * from an ability that is either resolved lazily or looked up and cached, depending on
 * abilityLookupMode. That context feeds both what is shown and the tracking parameters.
 * onViewCreated must run before onBind so the view fields are set; onBind skips any view that is
 * still null. Exposure is reported once per search id, and a callback registered on the root view
 * clears lastSearchId so that a later bind reports again.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.tako.newbot

import common.AbilityLocator
import common.AbilityLookupConfig
import app.ui.ActionButton2
import common.AssemBindable
import common.AttrResolver
import app.ui.BotCardData
import app.ui.BufferMode
import app.ui.CardExposureTracker
import common.CardImageItem
import app.ui.ChatManagerHolder
import app.ui.ClickTracker
import common.CollectionUtils
import common.CornerUtils
import common.DarkModeUtils
import app.ui.DensityUtils3
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmptySearchWordStats
import app.ui.ExperimentFlag43
import app.ui.GridSpacingDecoration4
import app.ui.OneStateHolder
import common.PlaceholderSourceParser
import app.ui.PowerListView
import app.ui.SearchWordStatsRegistry
import common.TakoTextProvider
import common.ThreadUtils
import common.TuxIconSwitch
import app.ui.ViewHolder2
import app.ui.ViewListenerUtils
import common.ViewShapeUtils
import common.ViewUtils
import callbacks.BotPlaceholderComparator
import callbacks.SearchWordTask
import app.listeners.BotCardClickListener

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

import online.lihon.tiktok.R

class SearchTakoNewBotCardAssem : ReusedUISlotAssem<SearchTakoNewBotCardAssem>(), AssemBindable{

    // A negative mode resolves abilities through lazies; otherwise they are looked up once and cached.
    val abilityLookupMode: Int = AbilityLookupConfig.mode

    /**
     * Built only in negative mode and null otherwise, so the !! in paramsAbility depends on
     * checking the same mode.
     */
    val lazyParamsAbility: Lazy<ISearchContextAbility?>? = if (abilityLookupMode < 0) {
        lazy {
            AbilityLocator.find(AbilityLocator.ownerOf(this), ISearchContextAbility::class.java, null)
        }
    } else {
        null
    }

    val lazyTopFragmentAbility: Lazy<SearchTopFragmentAbility?>? = if (abilityLookupMode < 0) {
        lazy {
            AbilityLocator.find(AbilityLocator.ownerOf(this), SearchTopFragmentAbility::class.java, null)
        }
    } else {
        null
    }

    var cardData: BotCardData? = null

    /**
     * True only when the card has a bot and the entrance setting is enabled. It decides whether
     * the action button or the footer is shown, and whether the brand card is reported.
     */
    var hasBot = false
    /**
     * Search id of the last reported exposure; null forces the next bind to report.
     */
    var lastSearchId: String? = null

    var cachedSearchContextAbility : ISearchContextAbility? = null

    var cachedTopFragmentAbility: SearchTopFragmentAbility? = null

    val paramsAbility: ISearchContextAbility?
        get() = if (abilityLookupMode < 0) {
            lazyParamsAbility!!.value
        } else {
            // Only a non-null lookup result is cached, so a missing ability is looked up again on
            // every access.
            cachedSearchContextAbility ?: AbilityLocator.find(
                AbilityLocator.ownerOf(this),
                ISearchContextAbility::class.java,
                null
            ).also {
                cachedSearchContextAbility = it
            }
        }

    var lastBoundAt: Long = 0

    var gradientView: View? = null

    var entranceView: View? = null

    var paddedView: View? = null

    var iconView: TuxIconView? = null

    var titleView: TuxTextView? = null

    var introView: TuxTextView? = null

    var summaryView: TuxTextView? = null

    var recyclerView: PowerListView? = null

    var footerView: View? = null

    var landingHintView: TuxTextView? = null

    var actionButton: ActionButton2? = null

    /**
     * Both getters read the current state on each access and yield null when the ability or its
     * state is absent.
     */
    val searchParams get() = paramsAbility?.searchInfoState()?.current()

    val resultParams get() = paramsAbility?.resultInfoState()?.current()

    override fun onEmptyRefresh() {
    }

    override fun onDataUpdate(data: Any?) {
    }

    override fun isValidData(data: Any?) = true

    override fun onBindWithPayloads(holder: ViewHolder2, payloads: List<Any>) {
        // Payloads are ignored, so a partial update redoes the full bind.
        onBind(holder)
    }

    override fun getLayoutId() = R.layout.f_2

    /**
     * Built fresh on each access. Because toString is called on a nullable value, a missing
     * resultParams puts the text "null" under rank and universal_rank. insert_type falls back to
     * an empty string, while the other keys may hold null.
     */
    val commonParams: Map<String, String?>
        get() = HashMap<String, String?>().apply {
            val resultParams = resultParams
            val searchParams = searchParams
            put("search_id", searchParams?.searchId)
            put("search_result_id", resultParams?.searchResultId)
            put("enter_from", resultParams?.enterFrom)
            put("token_type", "tikbot")
            put("rank", resultParams?.rank.toString())
            put("universal_rank", resultParams?.universalRank.toString())
            put("insert_type", resultParams?.insertType ?: "")
            put("search_keyword", searchParams?.keyword)
        }

    override fun onBind(data: Any?) {
        // data must be a non-null BotCardData, because card!! further down throws otherwise.
        val card = data as BotCardData?
        cardData = card
        hasBot = card?.mixFeed?.bot != null &&
            ChatManagerHolder.instance.getTakoSettings().isBotEntranceEnabled(false)

        // return@also only leaves the also block. For the empty stats object the time stamp is
        // skipped, but the apply block still sets hasOpenLandingPageFlow on whichever object was
        // returned.
        searchParams?.keyword?.let { searchWord ->
            SearchWordStatsRegistry.get(searchWord).also {
                if (it == EmptySearchWordStats) return@also
                it.openLandingTime = System.currentTimeMillis()
            }.apply {
                hasOpenLandingPageFlow = 1
            }
            ThreadUtils.execute(SearchWordTask(searchWord, 4))
        }

        // The same square size is used for both icon variants.
        val iconSize = DpConverter.roundPx(DimenUtils.dpToPx(44))
        iconView?.let { icon ->
            icon.setTuxIcon(
                if (TuxIconSwitch.isEnabled()) {
                    ChatManagerHolder.instance.getIconFactory().createDefaultIcon(iconSize, iconSize)
                } else {
                    val factory = ChatManagerHolder.instance.getIconFactory()
                    factory.createIcon(iconSize, iconSize, DarkModeUtils.isDarkMode(context))
                }
            )
        }
        titleView?.text = TakoTextProvider.getTitle() ?: ""
        val mixFeed = card!!.mixFeed
        introView?.text = mixFeed?.bot?.botIntroduction
        summaryView?.text = mixFeed?.bot?.botSummary
        // Parses each placeholder source, drops those that fail to parse, orders the rest with the
        // comparator and keeps at most MAX_COUNT. An empty result becomes null, which makes the
        // elvis branch below hide the list.
        val placeholderImages = (mixFeed?.bot?.placeholderSources
            ?.mapValues { PlaceholderSourceParser.parse(it.value) }
            ?.asSequence()
            ?.filter { it.value != null }
            ?.sortedWith(BotPlaceholderComparator(card, 4))
            ?.map { it.value }
            ?.filterNotNull()
            ?.toList()
            ?: emptyList())
            .takeIf { it.isNotEmpty() }
            ?.let { CollectionUtils.firstN(it, MAX_COUNT) }
        placeholderImages?.let { images ->
            recyclerView?.let { ViewUtils.setListVisibility(View.VISIBLE, it) }
            val count = images.size
            // Horizontal margins of paddedView; the 16dp default applies only when that view is
            // missing.
            val padding = paddedView?.let {
                ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                    ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
            } ?: DpConverter.roundPx(DimenUtils.dpToPx(16))
            val rvPadding = recyclerView?.run { paddingStart + paddingEnd }
                ?: DpConverter.roundPx(DimenUtils.dpToPx(32))
            val spacing =
                (count - 1) * DpConverter.roundPx(DimenUtils.dpToPx(8))
            // Fills the usable width evenly. For example, on a 1080px screen with padding 32,
            // rvPadding 64 and an 8dp gap of 24px, three images give (1080-32-64-48)/3 = 312px
            // wide and 624px high.
            val width = (DensityUtils3.getScreenWidth(context) - padding - rvPadding - spacing) / count
            val height = width * 2
            recyclerView?.state?.submitList(images.map {
                CardImageItem(it, width, height)
            }, null)
        } ?: recyclerView?.let { ViewUtils.setListVisibility(View.GONE, it) }
        // The action button and the footer are mutually exclusive, and both follow hasBot.
        actionButton?.let { ViewUtils.setButtonVisibility(it, if (hasBot) View.VISIBLE else View.GONE) }
        landingHintView?.text = mixFeed?.bot?.landingPageHint
        footerView?.let { ViewUtils.setViewVisibility(if (hasBot) View.GONE else View.VISIBLE, it) }
        // Reports exposure once per search id. The brand card is reported here only when the
        // experiment is off; otherwise the tracker set up in onViewCreated reports it.
        if (searchParams?.searchId != lastSearchId) {
            // The value reported as the intro length is the length of botSummary, with 0 when it
            // is absent.
            val introLength = mixFeed?.bot?.botSummary?.length ?: 0
            CardExposureTracker.reportShow(introLength, commonParams)
            if (hasBot && !ExperimentFlag43.isEnabled()) {
                reportBrandCardShow()
            }
            lastSearchId = searchParams?.searchId
        }
        (mixFeed?.bot?.eventTracker)?.also {
            val isVideo = it.isQuoteVideo
            val ability = paramsAbility ?: return@also
            val observable = ability.resultInfoState() ?: return@also
            observable.dispatch(OneStateHolder(isVideo))
        }
    }

    override fun onViewCreated(view: View) {
        gradientView = view.findViewById(R.id.vgj)
        // A top-to-bottom gradient between two theme colors, each falling back to transparent when
        // the attribute does not resolve.
        gradientView?.background = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(
                AttrResolver.resolveColor(R.attr.a0b, view.context) ?: Color.TRANSPARENT,
                AttrResolver.resolveColor(R.attr.a0_, view.context) ?: Color.TRANSPARENT
            )
        }
        entranceView = view.findViewById(R.id.vg8)
        entranceView?.let { CornerUtils.setCornerRadius(it, DimenUtils.dpToPx(12), null, null, null, null) }
        // Clicks go through a debounced listener that holds this assem and the entrance view.
        entranceView?.let { ViewUtils.setDebounceClickListener(BotCardClickListener(this, it, 13), it) }
        paddedView = view.findViewById<View>(R.id.vgi)?.apply {
            CornerUtils.setCornerRadius(this, DimenUtils.dpToPx(12), null, null, null, null)
        }
        iconView = view.findViewById(R.id.vge)
        titleView = view.findViewById(R.id.vgg)
        introView = view.findViewById(R.id.vgf)
        summaryView = view.findViewById(R.id.vgk)
        actionButton = view.findViewById(R.id.vgd)
        actionButton?.let { CornerUtils.setCornerRadius(it, DimenUtils.dpToPx(200), null, null, null, null) }
        actionButton?.let { ViewShapeUtils.applyRadius(it, DimenUtils.dpToPx(200)) }
        // A horizontal list with view and item animations switched off, using a single registered
        // cell type and a spacing decoration.
        recyclerView = view.findViewById<PowerListView>(R.id.vgh)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            animation = null
            itemAnimator = null
            state.bufferMode = BufferMode.BUFFER
            registerCell(SearchTakoNewCardImageItemCell::class.java)
            addItemDecoration(GridSpacingDecoration4(14))
        }
        footerView = view.findViewById(R.id.vg9)
        landingHintView = view.findViewById(R.id.vga)
        // Resetting lastSearchId makes the next onBind report exposure even when the search id is
        // unchanged.
        ViewListenerUtils.addViewCallback(view) { lastSearchId = null }
        if (ExperimentFlag43.isEnabled()) {
            // When the experiment is on, the tracker on contentView calls reportBrandCardShow with
            // hasBot as its condition, in place of the report in onBind.
            ClickTracker.track(
                contentView,
                { reportBrandCardShow() },
                0f,
                { hasBot },
                false,
                null,
                { result -> isValidData(result) },
                18
            )
        }
    }

    override fun unBind() {

    }

    /**
     * Does nothing unless hasBot is set. It sends the conversation id, the current search id and
     * the universal rank as text.
     */
    fun reportBrandCardShow() {
        if (hasBot) {
            val holder = ChatManagerHolder.instance
            val mob = holder.getTakoMob()
            val conversationId = holder.getConversationId()
            mob.mobTikbotEntranceShow(
                conversationId, "tako_brand_card", null, searchParams?.searchId, false,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                resultParams?.universalRank?.toString(), null, false
            )
        }
    }


    companion object {
        /**
         * Upper bound on the placeholder images shown, which also sets the count used in the width
         * split.
         */
        private val MAX_COUNT = 3
    }

}
