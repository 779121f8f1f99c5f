/*
 * Renders a viral-song search result card. On bind it reads the viral song card from the bound
 * SearchCardData, puts its ranking into the title, and feeds its videos to a horizontal list
 * ability found in an enclosing SearchHorizontalListScope. Abilities are looked up through
 * AbilityLocator and ScopeChecker and cached in fields, but when AbilityModeConfig.mode is
 * negative, lazy values resolve them instead. onViewCreated must run before onBind so that the
 * title view exists; it also sends a show event after layout and wires click tracking. The class
 * is also an ability host: it stores the abilities pushed into it and returns them from
 * getAbility.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.viralsong

import common.AbilityBinder
import common.AbilityBindingHost
import common.AbilityHost
import common.AbilityLoadListener
import common.AbilityLocator
import common.AbilityModeConfig
import common.AbilityNode
import common.AbilityRegistry
import common.BindableItem
import common.EventTracker
import common.ItemAction
import common.LazyAbility
import common.LazyFactory
import common.LazyValue
import app.ui.ParamBuilder
import common.ResultItemParams
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.SearchCardAbility
import common.SearchCardData
import common.SearchHorizontalListAbility
import common.SearchParams
import common.SearchScrollToOpenAbility
import common.SearchVideoItem
import app.ui.TextTag
import app.ui.ViewPoster
import common.ViewUtils

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.communication.SearchHorizontalListScope
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

import online.lihon.tiktok.R

class SearchViralSongCardAssem : ReusedUISlotAssem<SearchViralSongCardAssem>(),
    ScopeProvider,
    AbilityHost,
    AbilityBindingHost {

    /**
     * Current value of the result-item state from the search context ability, or null when that
     * ability is not found.
     */
    val enterInfo: ResultItemParams?
        get() = this.searchContextAbility?.resultItemParamsState()?.currentValue()

    val searchInfo: SearchParams?
        get() = this.searchContextAbility?.searchParamsState()?.currentValue()

    @JvmField
    var cachedCardAbility: SearchCardAbility? = null

    @JvmField
    var cachedSearchContextAbility: ISearchContextAbility? = null

    @JvmField
    var titleView: TuxTextView? = null

    /**
     * Filled in onBind under a lock on this instance; it is volatile so that the first read, made
     * without the lock, sees a value written by another thread.
     */
    @Volatile
    @JvmField
    var cachedHorizontalListAbility: SearchHorizontalListAbility? = null

    /**
     * This field and the next are set by bindAbility, cleared by unbindAbility and returned by
     * getAbility.
     */
    @JvmField
    var boundHorizontalListAbility: SearchHorizontalListAbility? = null

    @JvmField
    var boundScrollToOpenAbility: SearchScrollToOpenAbility? = null

    /**
     * Created on the first registration and null until then, so unregistering before any
     * registration does nothing.
     */
    @JvmField
    var abilityLoadListeners: MutableList<AbilityLoadListener>? = null

    @JvmField
    var abilityNode: AbilityNode? = null

    @JvmField
    var horizontalListScopeHost: AbilityHost? = null

    /**
     * Read once at construction; a negative value selects the lazy lookup path below, any other
     * value selects the cached path.
     */
    @JvmField
    val abilityMode: Int = AbilityModeConfig.mode

    @JvmField
    val scrollToOpenAbilityDelegate: LazyAbility<SearchScrollToOpenAbility> =
        LazyAbility(SearchScrollToOpenAbility::class.java)

    // A negative mode resolves the abilities lazily instead of caching them on first access
    @JvmField
    val searchContextAbilityLazy: LazyValue<ISearchContextAbility?>? =
        if (abilityMode < 0) LazyFactory.create {
            AbilityLocator.find(AbilityLocator.ownerOf(this), ISearchContextAbility::class.java, null)
        } else null

    @JvmField
    val cardAbilityLazy: LazyValue<SearchCardAbility?>? =
        if (abilityMode < 0) LazyFactory.create {
            AbilityLocator.find(AbilityLocator.ownerOf(this), SearchCardAbility::class.java, null)
        } else null

    val searchContextAbility: ISearchContextAbility?
        get() {
            if (abilityMode < 0) {
                // The !! holds because the lazy field is always built when the mode is negative.
                return searchContextAbilityLazy!!.value as ISearchContextAbility?
            }
            // A null lookup result is stored as null, so the lookup repeats on the next access
            // until the ability is found.
            var ability = cachedSearchContextAbility
            if (ability == null) {
                ability = AbilityLocator.find(
                    AbilityLocator.ownerOf(this), ISearchContextAbility::class.java, null
                )
                cachedSearchContextAbility = ability
            }
            return ability
        }

    /**
     * Walks from this assem to the nearest host that declares SearchHorizontalListScope and caches
     * both the node and the host. A missing host returns null and leaves the cache empty, so later
     * calls search again.
     */
    fun getHorizontalListAbility(): SearchHorizontalListAbility? {
        var host = horizontalListScopeHost
        if (host == null) {
            var node = abilityNode
            if (node == null) {
                node = ScopeChecker.findNode(this)
                abilityNode = node
            }
            host = ScopeChecker.findScopeHost(node, arrayOf<Class<*>>(SearchHorizontalListScope::class.java))
            horizontalListScopeHost = host
            if (host == null) {
                return null
            }
        }
        // The ability is asked from the host on every call, so whatever the host has bound at that
        // moment is returned.
        val ability = host.getAbility(SearchHorizontalListAbility::class.java) as SearchHorizontalListAbility?
        ScopeChecker.verifyAbility(ability, SearchHorizontalListAbility::class.java)
        return ability
    }

    override fun onViewCreated(view: View) {
        // Must be found before onBind runs, because onBind writes the ranking into this view.
        this.titleView = view.findViewById(R.id.title)

        // Registers this assem with a provider that returns the search context ability each time
        // it is called.
        AbilityRegistry.register(this, null) {
            this.searchContextAbility
        }

        // Report search_result_show event when view is created
        ViewPoster.runOnLayout(view) {
            val eventParams = this.buildSearchEventParams()
            EventTracker.sendEvent("search_result_show", eventParams.values)
        }

        // Set view_full_chart_btn click tracking
        val view_full_chart_btn = view.findViewById<View>(R.id.view_full_chart_btn)
        ViewUtils.bindClickListener(
            {
                // button_type "1" marks the full-chart button; a click on the whole row reports
                // "0" below.
                reportSearchResultClick("1")
            }, view_full_chart_btn
        )

        // Set row click tracking
        HandlerHook.viewPost(view) {
            // Posted to the view's queue, so the row listener is attached after onViewCreated
            // returns.
            ViewUtils.bindClickListener(
                {
                    this.reportSearchResultClick("0")
                }, view
            )
        }
    }

    /**
     * Adds enter_method, is_music_chart and button_type to the common parameters. The bound item
     * must be a SearchCardData, or the cast throws.
     */
    fun reportSearchResultClick(buttonType: String) {
        val eventParams = this.buildSearchEventParams()
        eventParams.putString(
            "enter_method", (contentHolder?.item as SearchCardData).searchModel.getViralSongCard()?.searchSource
        )
        eventParams.putString("is_music_chart", "1")
        eventParams.putString("button_type", buttonType)
        EventTracker.sendEvent("search_result_click", eventParams.values)
    }

    // search_id, search_keyword, search_result_id, enter_from, token_type
    fun buildSearchEventParams(): ParamBuilder {
        val enterInfo = this.enterInfo
        val searchInfo = this.searchInfo
        return ParamBuilder().apply {
            putEncoded("search_id", searchInfo?.searchId)
            putEncoded("search_keyword", searchInfo?.keyword)
            putEncoded(
                "search_result_id",
                (contentHolder?.item as SearchCardData).searchModel.getViralSongCard()?.musicId
            )
            putEncoded("enter_from", enterInfo?.enterFrom)
            putEncoded("token_type", "viral_song")
            // toString on a nullable Int gives the text "null" when enterInfo or its rank is null;
            // the same applies to universal_rank.
            putEncoded("rank", enterInfo?.rank.toString())
            putEncoded(
                "universal_rank",
                enterInfo?.universalRank.toString()
            )
            putEncoded("is_music_chart", "1")
        }
    }

    override fun onRecycle() {
    }

    override fun checkParentScope() {
        ScopeChecker.check(
            this,
            arrayOf<Class<*>>(SearchHorizontalListScope::class.java, SearchHorizontalListScope::class.java)
        )
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(SearchHorizontalListScope::class.java)
        return list
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(SearchHorizontalListScope::class.java)
        list.add(SearchHorizontalListScope::class.java)
        return list
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
        // When the list is null, add is never called and the result is not true, so a new list
        // holding the listener replaces it. Otherwise the listener is appended, and duplicates are
        // kept.
        if (abilityLoadListeners?.add(listener) != true) {
            abilityLoadListeners = mutableListOf<AbilityLoadListener>().apply { add(listener) }
        }
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
        abilityLoadListeners?.remove(listener)
    }

    override fun unBind() {
    }

    override fun bindAbility(ability: Any, type: Class<*>) {
        // Only these two types are stored, but every type is passed to AbilityBinder.bind. Only
        // the scroll-to-open ability notifies the registered load listeners.
        when (type) {
            SearchHorizontalListAbility::class.java -> {
                boundHorizontalListAbility = ability as SearchHorizontalListAbility
            }

            SearchScrollToOpenAbility::class.java -> {
                boundScrollToOpenAbility = ability as SearchScrollToOpenAbility
                ScopeChecker.notifyAbilityLoaded(this, abilityLoadListeners, ability, type)
            }
        }
        AbilityBinder.bind(this, ability, type)
    }

    override fun getAbility(type: Class<*>): Any? {
        // Any other type returns null.
        return when (type) {
            SearchHorizontalListAbility::class.java -> {
                boundHorizontalListAbility
            }

            SearchScrollToOpenAbility::class.java -> {
                boundScrollToOpenAbility
            }

            else -> null
        }
    }

    override fun unbindAbility(ability: Any, type: Class<*>) {
        when (type) {
            SearchHorizontalListAbility::class.java -> {
                boundHorizontalListAbility = null
            }

            SearchScrollToOpenAbility::class.java -> {
                boundScrollToOpenAbility = null
            }
        }
        AbilityBinder.unbind(this, ability, type)
    }

    override fun onBindPayloads(item: BindableItem, payloads: List<*>) {
        // Payloads are ignored, so a partial update rebinds the whole card.
        onBind(item)
    }

    override fun getLayoutRes(): Int {
        return R.layout.f8b
    }

    /**
     * Accepts any item, but onBind casts it to SearchCardData.
     */
    override fun canBind(item: Any?): Boolean {
        return true
    }

    override fun onBind(item: Any?) {
        val searchBinding = item as SearchCardData
        val viralSongCard = searchBinding.searchModel.getViralSongCard()

        // Without a viral song card, the title text and list items keep whatever an earlier bind
        // set.
        if (viralSongCard != null) {
            // The ranking goes into a string resource as text; for example, ranking 3 is passed as
            // "3".
            this.titleView?.text =
                context?.getString(2131838815, viralSongCard.ranking.toString())

            val videos = viralSongCard.videos
            // Double-checked locking: the lock is taken only while the field is null, and the
            // lookup is repeated inside the lock in case another thread has filled the field. A
            // null result leaves the field null, so the next bind tries again.
            val horizontalListAbility = cachedHorizontalListAbility
                ?: synchronized(this) {
                    cachedHorizontalListAbility ?: getHorizontalListAbility().also {
                        cachedHorizontalListAbility = it
                    }
                }
            val videoItems = videos.map {
                // Each video becomes a list item with a zero text tag and the digg action.
                SearchVideoItem(it, TextTag(0), ItemAction.DIGG)
            }

            horizontalListAbility!!.setItems(videoItems, true)

            // Registers on every bind that has a card. The lambda looks up the horizontal list
            // ability again each time it is called, instead of using the cached field.
            scrollToOpenAbilityDelegate.get(this).register(this) {
                this.getHorizontalListAbility()
            }
        }

        // Runs after every bind, even one without a viral song card; the layout request is posted
        // to the title view's queue.
        titleView?.let {
            HandlerHook.viewPost(it) {
                this.titleView?.requestLayout()
            }
        }
    }

    override fun onPreBind(item: Any?) {
    }
}
