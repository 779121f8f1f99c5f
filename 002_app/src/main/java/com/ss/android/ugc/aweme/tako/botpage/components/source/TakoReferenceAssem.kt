/*
 * Renders a reference row for a bot reply and loads details for the video sources it cites. onBind
 * compares the incoming item's sources with the last bound ones and skips work when they match and
 * the item is not updating. Otherwise it shows the row with either the hint text or a pluralised
 * source count. loadVideoDetails picks the video sources that still lack an aweme and fetches
 * their details through TakoInnerDetailVM; applyBatchDetails then writes each result back into its
 * source and passes the batch to CardBinder. saveReferences and resolveReference share
 * pendingFetches, a per-id state flow that lets several callers wait on a single fetch, and
 * abilities are looked up either through lazies or on first call depending on
 * AbilityLookupConfig.mode.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.source

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSourceItem
import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList
import com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R
import shared.AbilityLocator
import shared.AbilityLookupConfig
import shared.AssemBindable
import shared.AssemDefaults
import shared.AssemItem
import app.ui.AssemVMFactory
import shared.CardBinder
import app.ui.CardContext
import app.ui.CardQueryFactory
import shared.DetailAweme
import shared.FeatureGate
import app.ui.HintedItem
import app.ui.NewThinkingPanelFlag
import app.ui.ScopeChecker
import shared.ScopeValidator
import app.ui.ViewListenerUtils
import shared.ViewModelExtrasFactory
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelStoreFactory
import shared.ViewUtils

/**
 * Requires a TakoFragmentScope parent, which both checkParentScope and getParentScopes declare.
 */
class TakoReferenceAssem : ReusedUISlotAssem<TakoReferenceAssem>(), AssemBindable, ITakoReferenceAbility, ScopeChecker {
    companion object {
        /**
         * One shared failure is stored for every id the batch response did not contain;
         * resolveReference turns it into null through getOrNull.
         */
        val MISSING_REFERENCE: Result<DetailAweme> = Result.failure(NullPointerException())
    }

    // A negative mode resolves abilities through lazies; otherwise they are cached on first lookup.
    private val lazyFlag: Int = AbilityLookupConfig.mode
    /**
     * Cache for getCardAbility in eager mode; it stays null until the first call, and a null
     * lookup result is looked up again on the next call.
     */
    private var cardAbility: TakoCardAbility? = null
    /**
     * Built only in lazy mode; Kotlin's lazy runs the lookup once and keeps the result even when
     * it is null.
     */
    private val cardAbilityLazy: Lazy<TakoCardAbility?>? = if (lazyFlag < 0) {
        lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), TakoCardAbility::class.java, null) }
    } else {
        null
    }

    /**
     * The view model is delegated to AssemVMLazy with this assem as owner and registered with
     * AssemVMFactory alongside its store owner; both loadVideoDetails and saveReferences drive
     * batch fetches through it.
     */
    val takoInnerDetailVM: TakoInnerDetailVM by run {
        val viewModelClass = TakoInnerDetailVM::class
        val storeOwner = AssemVMFactory.storeOwnerProvider(this, viewModelClass)
        AssemVMLazy(
            storeOwner,
            { viewModelClass.java.name },
            AssemDefaults(),
            AssemVMFactory.argumentsProvider(this),
            AssemVMFactory.ownerProvider(this),
            { this },
            { it },
            ViewModelStoreFactory(this),
            ViewModelOwnerFactory(this),
            ViewModelExtrasFactory(this),
        ).also {
            AssemVMFactory.register(this, storeOwner, it)
        }
    }

    /**
     * Last item given to onBind; the next bind diffs against its sources, and loadVideoDetails and
     * onClickAllSources read their sources from it.
     */
    private var referenceData: HintedItem? = null
    private var titleView: TuxTextView? = null
    private var iconView: TuxIconView? = null
    private var layout: ConstraintLayout? = null

    /**
     * A separate cache for the same TakoCardAbility type, read only by applyBatchDetails.
     */
    private var sourcesCardAbility: TakoCardAbility? = null
    private val sourcesCardAbilityLazy: Lazy<TakoCardAbility?>? = if (lazyFlag < 0) {
        lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), TakoCardAbility::class.java, null) }
    } else {
        null
    }

    /**
     * Supplies the context holder whose current stream root applyBatchDetails binds cards into.
     */
    private var contextAbility: ITakoContextAbility? = null
    private val contextAbilityLazy: Lazy<ITakoContextAbility?>? = if (lazyFlag < 0) {
        lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null) }
    } else {
        null
    }

    /**
     * Serialises the claim step in saveReferences, so concurrent calls each see the ids the others
     * have already claimed.
     */
    private val referenceMutex = Mutex()

    /**
     * Maps an aweme id to a flow that holds null while its fetch is pending, then either a success
     * or MISSING_REFERENCE; the first saveReferences call for an id owns the fetch, and later
     * callers only wait on the flow.
     */
    private val pendingFetches = ConcurrentHashMap<String, MutableStateFlow<Result<DetailAweme>?>>()

    override fun getLayoutResId(): Int {
        return R.layout.fsv
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onBind(message: Any?) {
        val item = message as HintedItem
        val originalSources = item.getSources()
        // Empty or null sources hide the row unless the item is still updating, in which case it
        // falls through to the diff and the visibility logic below.
        if (originalSources.isNullOrEmpty() && !item.isUpdating()) {
            layout?.let { ViewUtils.setLayoutVisibility(8, it) }
            titleView?.let { ViewUtils.setTextVisibility(it, 8) }
            iconView?.let { ViewUtils.setIconVisibility(it, 8) }
            // The item is stored even when the row is hidden, so the next bind diffs against its
            // empty list.
            this.referenceData = item
            return
        }
        val newSources = item.getSources() ?: emptyList()
        val oldSources = referenceData?.getSources() ?: emptyList()
        // Lists of different sizes always rebind. For example, old [video A, link L] and new
        // [video A, link L] with isUpdating false return below without touching views, while a new
        // link L2 sets same to false and rebinds.
        if (newSources.size == oldSources.size) {
            var same = true
            for (i in newSources.indices) {
                if (ListProtector.get(newSources, i).type != ListProtector.get(oldSources, i).type) {
                    same = false
                    break
                }
                // Each type is compared by its own key: the link's link field, the aweme id, the
                // user id or the product id; any other type is compared by type alone.
                when (ListProtector.get(newSources, i).type) {
                    0 -> {
                        if (ListProtector.get(newSources, i).link?.link != ListProtector.get(oldSources, i).link?.link) {
                            same = false
                        }
                    }
                    1 -> {
                        if (ListProtector.get(newSources, i).video?.awemeId != ListProtector.get(oldSources, i).video?.awemeId) {
                            same = false
                        }
                    }
                    2 -> {
                        if (ListProtector.get(newSources, i).user?.userId != ListProtector.get(oldSources, i).user?.userId) {
                            same = false
                        }
                    }
                    3 -> {
                        if (ListProtector.get(newSources, i).goods?.productId != ListProtector.get(oldSources, i).goods?.productId) {
                            same = false
                        }
                    }
                }
                if (!same) {
                    break
                }
            }
            // An updating item is rebound even when its sources match.
            if (same && !item.isUpdating()) {
                return
            }
        }
        this.referenceData = item
        // With the gate off, every rebind starts a non-pull detail load for the new sources.
        if (!FeatureGate.isEnabled()) {
            loadVideoDetails(false, null)
        }
        // Non-empty hint text takes precedence over the source-count title and returns early.
        if (NewThinkingPanelFlag.isEnabled()) {
            val thinkingContent = item.getHintText()
            if (!thinkingContent.isNullOrEmpty()) {
                titleView?.setText(item.getHintText() ?: "")
                titleView?.let { ViewUtils.setTextVisibility(it, 0) }
                iconView?.let { ViewUtils.setIconVisibility(it, 0) }
                layout?.let { ViewUtils.setLayoutVisibility(0, it) }
                return
            }
        }
        val sources = item.getSources()
        if (!sources.isNullOrEmpty()) {
            titleView?.let {
                // For example, three sources select the plural form for 3, and the format call
                // inserts 3 using Locale.US so the number does not follow the device locale.
                val titleStr = it.resources.getQuantityString(
                    R.plurals.bnx,
                    sources.size
                )
                val formattedTitle = ViewUtils.format(Locale.US, titleStr, sources.size)
                it.setText(formattedTitle)
                ViewUtils.setTextVisibility(it, 0)
            }
            iconView?.let { ViewUtils.setIconVisibility(it, 0) }
            layout?.let { ViewUtils.setLayoutVisibility(0, it) }
        } else {
            titleView?.let { ViewUtils.setTextVisibility(it, 8) }
            iconView?.let { ViewUtils.setIconVisibility(it, 8) }
            layout?.let { ViewUtils.setLayoutVisibility(8, it) }
        }
    }

    /**
     * With pull set, the ids go through fetchBatchDetail with three callbacks and the method
     * returns. Otherwise they are stored with setBatchIds and loadBatchDetail is called. In pull
     * mode, onSuccess runs after a non-null batch, or from the second callback when no response
     * has arrived yet.
     */
    fun loadVideoDetails(pull: Boolean, onSuccess: (() -> Unit)?) {
        // Video sources whose aweme has not been loaded yet.
        val videoRefList = referenceData?.getSources()?.filter { linkItem ->
            if (linkItem.type != 1) {
                return@filter false
            }
            val video = linkItem.video
            video != null && video.aweme == null
        }

        var ret = false
        var response: BatchDetailList? = null
        if (!videoRefList.isNullOrEmpty()) {
            if (pull) {
                takoInnerDetailVM.fetchBatchDetail(
                    videoRefList.map { it.video?.awemeId }.toString(),
                    {
                        response = it
                        ret = it != null
                        val batchData = it
                        if (batchData == null) {
                            return@fetchBatchDetail
                        }
                        applyBatchDetails(
                            batchData,
                            videoRefList
                        )
                        onSuccess?.invoke()
                    },
                    { _, _ ->
                        ret = true
                        if (response == null) {
                            onSuccess?.invoke()
                        }
                    }, {
                        if (response == null) {
                            ret = true
                        }
                    }
                )
                // Pull mode stops here so that the non-pull load below is not started as well.
                return
            }
            takoInnerDetailVM.setBatchIds(
                videoRefList.map { it.video?.awemeId }.toString()
            )

            takoInnerDetailVM.loadBatchDetail(null, null) {
                val batchData = it ?: return@loadBatchDetail
                applyBatchDetails(
                    batchData,
                    videoRefList
                )
            }
        } else {
            // When there is nothing to fetch, the load counts as done and onSuccess still runs.
            onSuccess?.invoke()
        }
    }

    /**
     * Results are matched by aweme id. Items with no matching source are skipped, and when two
     * sources share an id, only the first one found receives the aweme.
     */
    fun applyBatchDetails(
        batchData: BatchDetailList,
        videoRefList: List<TakoSourceItem>
    ) {
        for (data in batchData.items) {
            val video = videoRefList.find { it.video?.awemeId == data.getAid() }
                ?: continue
            video.video?.aweme = data
        }
        // Falls back to a new CardContext when the context ability, its holder or the current
        // stream root is missing.
        val cardCtx = getContextAbility()?.getContextHolder()?.current()?.streamRoot ?: CardContext()
        val sourcesAbility = if (lazyFlag < 0) {
            sourcesCardAbilityLazy?.value
        } else {
            sourcesCardAbility ?: run {
                val ability = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoCardAbility::class.java, null)
                this.sourcesCardAbility = ability
                ability
            }
        }
        // The query key pairs the message uuid, or an empty string when it is unavailable, with
        // the same bracketed id string; here null ids become empty strings.
        CardBinder.bind(
            cardCtx,
            batchData.items,
            CardQueryFactory.create(
                sourcesAbility?.getMessageHolder()?.message?.uuid ?: "",
                videoRefList.map { it.video?.awemeId ?: "" }.toString()
            )
        )
    }

    /**
     * Under the new thinking panel, the pull load is launched in lifecycleScope. If referenceData
     * is still null when it runs, nothing is fetched.
     */
    override fun onCreate() {
        super.onCreate()
        if (NewThinkingPanelFlag.isEnabled()) {
            lifecycleScope.launch {
                loadVideoDetails(true, null)
            }
        }
    }

    override fun onParentSet() {
        super.onParentSet()
    }

    /**
     * The title and the container both open all sources when clicked.
     */
    override fun onViewCreated(view: View) {
        layout = view.findViewById(R.id.wvt)
        titleView = view.findViewById<TuxTextView>(R.id.yjf)
        titleView?.setTuxFont(52)
        titleView?.let {
            ViewUtils.bindClickListener(
                View.OnClickListener { clicked -> onClickAllSources(clicked) },
                it
            )
        }
        iconView = view.findViewById(R.id.yjg)
        layout?.let {
            ViewListenerUtils.setOnClick(it) { clicked ->
                onClickAllSources(clicked)
            }
        }
    }

    /**
     * Does nothing when no card ability is found. Otherwise it reports each source's rank as a
     * string, or null when no item or source list is bound.
     */
    fun onClickAllSources(view: View?) {
        val cardAbility = getCardAbility() ?: return
        cardAbility.addLinkItem(
            view,
            "click_all_sources",
            "reply",
            referenceData?.let {
                    item ->
                item.getSources()?.let { sources ->
                    sources.map { linkItem ->
                        linkItem.rank.toString()
                    }
                }
            },
            true
        )
    }

    /**
     * The lookup mode comes from lazyFlag, which is fixed at construction.
     */
    fun getCardAbility(): TakoCardAbility? {
        val flag = lazyFlag
        return if (flag < 0) {
            cardAbilityLazy?.value
        } else {
            cardAbility ?: run {
                val ability = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoCardAbility::class.java, null)
                this.cardAbility = ability
                ability
            }
        }
    }

    fun getContextAbility(): ITakoContextAbility? {
        val flag = lazyFlag
        return if (flag < 0) {
            contextAbilityLazy?.value
        } else {
            contextAbility ?: run {
                val ability = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
                this.contextAbility = ability
                ability
            }
        }
    }

    override fun onBindWithPayloads(holder: AssemItem, payloads: List<Any?>) {
        this.onBind(holder)
    }

    /**
     * Runs on Dispatchers.IO. Only ids that are not yet in pendingFetches are claimed and fetched,
     * so an id that is pending or already resolved is not requested again; for example, with a1
     * pending, saving [a1, a2] fetches only [a2].
     */
    override suspend fun saveReferences(list: List<String>) {
        withContext(Dispatchers.IO) {
            val newIds = referenceMutex.withLock {
                list.filter { pendingFetches.putIfAbsent(it, MutableStateFlow(null)) == null }
            }
            if (newIds.isEmpty()) {
                return@withContext
            }
            // Each claimed id gets a value once the callback runs; ids absent from the response,
            // or every claimed id when the batch is null, get MISSING_REFERENCE.
            takoInnerDetailVM.setBatchIds(newIds.toString())
            takoInnerDetailVM.loadBatchDetail(null, null) { batchData ->
                val items = batchData?.items.orEmpty()
                for (id in newIds) {
                    val aweme = items.firstOrNull { it.aid == id }
                    pendingFetches[id]?.value = if (aweme != null) Result.success(aweme) else MISSING_REFERENCE
                }
            }
        }
    }

    /**
     * Suspends until the flow for the id holds a result. Returns null for a missing reference, or
     * when the entry was cleared before this read.
     */
    override suspend fun resolveReference(id: String): DetailAweme? {
        saveReferences(listOf(id))
        val pending = pendingFetches[id] ?: return null
        val result = pending.filter { it != null }.firstOrNull()
        return result?.getOrNull()
    }

    override fun onUnbindData(message: Any?) {
    }

    override fun isBindable(message: Any?): Boolean {
        return true
    }

    /**
     * Drops every stored result and pending flow, so a later saveReferences for the same id
     * fetches it again.
     */
    override fun unBind() {
        pendingFetches.clear()
    }

    override fun onDetach() {
    }

    override fun checkParentScope() {
        ScopeValidator.check(this, arrayOf<Class<*>>(TakoFragmentScope::class.java))
    }

    /**
     * Returns a new single-entry list on each call, naming the same scope that checkParentScope
     * validates.
     */
    override fun getParentScopes(): List<Class<out Any?>> {
        val list = ArrayList<Class<out Any?>>()
        list.add(TakoFragmentScope::class.java)
        return list
    }
}
