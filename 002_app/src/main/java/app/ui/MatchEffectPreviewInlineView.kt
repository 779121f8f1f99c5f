/*
 * Shows a strip of up to five effect slots, a selector view and a status line for an
 * EffectState11. bind records the selected and preview ids and sets up the selector. It then fills
 * allEffects from the store's cached catalog at once, and from persisted effects in a coroutine;
 * each fill runs applyEffects. applyEffects checks the selection against allEffects, updates
 * pinnedId, builds the display list, and then either refreshes highlights or rebinds every slot.
 * The last state is kept in bindState so onAttachedToWindow can redraw or reload, and
 * onDetachedFromWindow cancels the pending load.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import online.lihon.tiktok.R

class MatchEffectPreviewInlineView(
    context: Context
) : LinearLayout(context) {

    private val selectorView: View
    private val statusText: LiveTextView
    /**
     * Five slots in layout order; slot i shows boundEffects[i], and slots beyond the end of that
     * list are hidden.
     */
    private val effectViews: List<View>

    /**
     * What the slots currently show; applyEffects compares its ids with the next display list to
     * choose between a highlight refresh and a full rebind.
     */
    private var boundEffects: List<LiveEffect> = emptyList()
    /**
     * Catalog for the bound source in store order; only its first entries are shown, so order
     * decides which effects appear on the strip.
     */
    private var allEffects: List<LiveEffect> = emptyList()
    /**
     * bind copies this from state, then applyEffects replaces it with the resolved id, which is
     * blank when the id is not in allEffects.
     */
    private var selectedId: String = ""
    private var previewId: String = ""
    /**
     * When true, bind hides the selector and handleTap returns at once.
     */
    private var displayOnly: Boolean = false

    // Selection outside the visible ranked effects, kept on the strip next to Random.
    private var pinnedId: String = ""

    // Cache the last bind inputs so onAttachedToWindow can re-apply them.
    private var bindState: EffectState11? = null

    /**
     * Kept so a new bind can cancel the previous load before starting another.
     */
    private var loadJob: CoroutineJob? = null
    private val loadScope = CoroutineScopeFactory.create(
        CoroutineContexts.plus(SupervisorJobFactory.create(), DispatcherProvider.mainDispatcher())
    )

    // Identity of the source that allEffects was loaded from. Kept separate from boundEffects,
    // which is what the strip rendered most recently.
    private var boundSourceType: String? = null
    private var boundSourceId: String? = null
    private var boundEffectIds: List<String>? = null

    init {
        orientation = VERTICAL
        ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.hf3, this, true)

        findViewById<TextView>(R.id.h_f).text = ResourceUtils.getString(R.string.bqj)
        selectorView = findViewById(R.id.h_7)
        statusText = findViewById(R.id.h_9)
        statusText.text = ResourceUtils.getString(R.string.bqi)

        effectViews = listOf(
            findViewById(R.id.h__),
            findViewById(R.id.h_a),
            findViewById(R.id.h_b),
            findViewById(R.id.h_c),
            findViewById(R.id.h_d)
        )
    }

    /**
     * Order matters: selectedId must be set before applyEffects, which resolves it. If allEffects
     * already matches the source, the strip is redrawn and bind returns without a load. Otherwise
     * it seeds from the cache, clears stale data when the source differs, and launches the
     * persisted load.
     */
    fun bind(state: EffectState11) {
        Logger13.log(
            TAG,
            "[bind] called, logicalSelected=${state.selectedId}, previewId=${state.previewId}, " +
                "effectIds=${state.effectIds?.size}, includeRandom=${state.includeRandom}, " +
                "matchesSource=${matchesSource(state)}, allEffectsSize=${allEffects.size}, " +
                "boundSize=${boundEffects.size}, caller=${Throwable().stackTrace.take(5).joinToString(" <- ") { "${it.methodName}(${it.fileName}:${it.lineNumber})" }}"
        )
        bindState = state
        // Remember what this instance is currently bound to.
        selectedId = state.selectedId
        previewId = state.previewId

        updateStatusText(
            state,
            state.includeRandom && selectedId == RANDOM_RESOURCE_ID,
            nameForId(state.selectedId)
        )

        // The click passes the ids captured from this state, not the selectedId that applyEffects
        // later resolves.
        ViewUtils4.setDebouncedClick(500L, selectorView) {
            state.onSelectorClick?.invoke(state.selectedId, state.previewId)
        }
        val selectorVisibility = if (displayOnly) {
            View.GONE
        } else {
            // A policy from effectKeepAliveRequests takes precedence over effectKeepAliveRequest;
            // with neither, the selector is shown.
            val policy = state.effectKeepAliveRequests?.invoke() ?: state.effectKeepAliveRequest
            if (policy != null && !policy.showSelector) View.GONE else View.VISIBLE
        }
        ViewUtils.updateVisibility(selectorVisibility, selectorView)

        if (allEffects.isNotEmpty() && matchesSource(state)) {
            applyEffects(state)
            return
        }

        // Without an explicit effectIds list, seed from the cached catalog of the source.
        val seed = if (state.effectIds == null) {
            ServiceLocator18.get().effectStore()
                .getCachedEffects(state.fetchSourceType, state.fetchSourceId)
        } else {
            emptyList()
        }
        if (seed.isNotEmpty()) {
            allEffects = seed
            boundSourceType = state.fetchSourceType
            boundSourceId = state.fetchSourceId
            boundEffectIds = null
            applyEffects(state)
        } else if (!matchesSource(state)) {
            allEffects = emptyList()
            // Emptying boundEffects makes the next applyEffects see a changed list and rebind
            // every slot.
            boundEffects = emptyList()
            pinnedId = ""
        }

        // Re-read the catalog on every bind.
        loadJob?.cancel(null)
        loadJob = CoroutineLauncher.launch(loadScope) {
            // With an explicit effectIds list, the job ends without reading the store.
            if (state.effectIds != null) return@launch
            val loaded = ServiceLocator18.get().effectStore()
                .loadPersistedEffects(state.fetchSourceType, state.fetchSourceId)
            // An empty result leaves the current strip as it is.
            if (loaded.isNotEmpty()) {
                allEffects = loaded
                boundSourceType = state.fetchSourceType
                boundSourceId = state.fetchSourceId
                boundEffectIds = null
                applyEffects(state)
            }
        }
    }

    // True when allEffects was loaded for [state]: an explicit effectIds list must equal the bound
    // one, otherwise no list may be bound and the source type and id must match.
    fun matchesSource(state: EffectState11): Boolean =
        state.effectIds?.let { boundEffectIds == it } ?: (boundEffectIds == null &&
            boundSourceType == state.fetchSourceType && boundSourceId == state.fetchSourceId)

    /**
     * Callers set allEffects and selectedId before calling this; the pin and display list are
     * derived from both.
     */
    fun applyEffects(state: EffectState11) {
        val prevSelected = selectedId
        val resolvedSelected = resolveSelectedResourceId(state)
        selectedId = resolvedSelected

        // With Random shown, a valid selection outside the visible ranked effects is pinned;
        // a pinned resource that left the catalog is dropped.
        if (state.includeRandom) {
            // Random takes slot 0, so only RECOMMEND_LIMIT - 1 = 4 catalog entries are visible.
            val rankedVisibleIds = allEffects
                .take(RECOMMEND_LIMIT - 1)
                .map { it.resourceId }
            // Example: with catalog [a,b,c,d,e,f] and selection f, f is not among a..d but is in
            // the catalog, so pinnedId becomes f.
            if (resolvedSelected.isNotBlank() &&
                resolvedSelected != RANDOM_RESOURCE_ID &&
                resolvedSelected !in rankedVisibleIds &&
                allEffects.any { it.resourceId == resolvedSelected }
            ) {
                if (pinnedId != resolvedSelected) {
                    Logger13.log(TAG, "[pin] off-list selection pinned after Random, resourceId=$resolvedSelected")
                }
                pinnedId = resolvedSelected
            } else if (pinnedId.isNotBlank() && allEffects.none { it.resourceId == pinnedId }) {
                Logger13.log(TAG, "[pin] pinned resource no longer in catalog, dropped, resourceId=$pinnedId")
                pinnedId = ""
            }
        }

        val newBoundEffects = buildDisplayList(
            allEffects,
            resolvedSelected,
            pinnedId,
            state.includeRandom
        )

        // Diagnostic: compare old vs new displayed IDs to trace re-render causes
        val oldIds = boundEffects.map { it.resourceId }
        val newIds = newBoundEffects.map { it.resourceId }
        Logger13.log(
            TAG,
            "[applyEffects] prevSelected=$prevSelected, resolvedSelected=$resolvedSelected, includeRandom=${state.includeRandom}, " +
                "allEffectsSize=${allEffects.size}, oldIds=$oldIds, newIds=$newIds, " +
                "listChanged=${newIds != oldIds}"
        )

        // Fast path: if the display list is identical to what is currently bound,
        // just update the highlight state (isSelected) and status text instead of
        // tearing down / rebuilding every view.
        if (newIds == oldIds) {
            refreshSelection()
            if (state.includeRandom) {
                val showRandomStatus = selectedId == RANDOM_RESOURCE_ID
                val name = nameForId(selectedId)
                updateStatusText(state, showRandomStatus, name)
            }
            return
        }

        // Slow path: the displayed effects changed. Full rebind.
        Logger13.log(TAG, "[applyEffects] >>> FULL REBIND triggered <<<")
        boundEffects = newBoundEffects

        // Empty slots lose their tag as well, so when a slot is reused its cover is loaded again.
        effectViews.forEachIndexed { index, view ->
            val effect = boundEffects.getOrNull(index)
            if (effect == null) {
                view.isSelected = false
                ViewUtils.setClickListener(null, view)
                view.setTag(R.id.h9y, null)
                view.findViewById<EffectCoverImageView>(R.id.h9y).setImageDrawable(null)
                ViewUtils4.hide(view)
            } else {
                ViewUtils4.show(view)
                // A Random entry gets its cover from a bundled asset rather than from icon URLs.
                val isRandom = state.includeRandom && effect.isRandom()
                val binding: (String, LiveEffect) -> Unit = { id, clicked ->
                    state.onEffectClick?.invoke(id, clicked)
                }
                val assetId: String = effect.resourceId
                val cover = view.findViewById<EffectCoverImageView>(R.id.h9y)
                // Reload the cover only when the slot shows a different resource.
                if (view.getTag(R.id.h9y) as? String != assetId) {
                    val urlList: List<String>? = effect.icon?.urlList
                    if (isRandom) {
                        ImageLoader2.loadAsset(
                            cover,
                            "tiktok_live_interaction_demand_1",
                            "ttlive_match_goofy_random_effect.png",
                            ImageView.ScaleType.FIT_CENTER
                        )
                    } else if (!urlList.isNullOrEmpty()) {
                        ImageLoader3.newRequest().setUrls(urlList)
                            .into(cover)
                    } else {
                        cover.setImageDrawable(null)
                    }
                    // The tag records which resourceId the cover now shows, for the reload check
                    // above.
                    view.setTag(R.id.h9y, assetId)
                }
                // The highlight is cleared here and set again by refreshSelection from selectedId.
                view.isSelected = false
                // The click only reports the slot's resourceId and effect to onEffectClick;
                // selectedId is not changed here.
                ViewUtils4.setDebouncedClick(500L, view) {
                    binding(assetId, effect)
                }
            }
        }

        refreshSelection()

        // Status text changes here only in Random mode; otherwise the text set by bind stays.
        if (state.includeRandom) {
            val showRandomStatus = selectedId == RANDOM_RESOURCE_ID
            val name = nameForId(selectedId)
            updateStatusText(state, showRandomStatus, name)
        }
    }

    // Effects shown on the strip: a leading Random entry when requested, then the ranked effects,
    // with the pinned (Random mode) or selected effect moved in front when it would be cut off.
    private fun buildDisplayList(
        effects: List<LiveEffect>,
        selected: String,
        pinned: String,
        includeRandom: Boolean
    ): List<LiveEffect> {
        // With Random the limit is 4 and the result holds at most 5 entries including Random;
        // without it, at most 5 catalog entries.
        val limit = if (includeRandom) RECOMMEND_LIMIT - 1 else RECOMMEND_LIMIT
        val randomEffect: LiveEffect? = if (includeRandom) {
            LiveEffectFactory.create().apply {
                setResourceId(RANDOM_RESOURCE_ID)
                name = "Random"
                setEffectType(EffectType.NONE)
            }
        } else {
            null
        }
        if (effects.isEmpty()) {
            // An empty catalog still shows Random on its own when it is requested.
            return listOfNotNull(randomEffect)
        }
        var display = effects.take(limit)
        if (includeRandom) {
            // Example: with catalog [a..f] and pinned f, display [a,b,c,d] becomes [f,a,b,c], and
            // adding Random gives [Random,f,a,b,c].
            if (!pinned.isBlank() && pinned != RANDOM_RESOURCE_ID) {
                val pinnedEffect = effects.firstOrNull { it.resourceId == pinned }
                if (pinnedEffect != null && display.none { it.resourceId == pinnedEffect.resourceId }) {
                    display = (listOf(pinnedEffect) + display).take(limit)
                }
            }
            display = listOfNotNull(randomEffect) + display
        } else if (!selected.isBlank()) {
            val selectedEffect = effects.firstOrNull { it.resourceId == selected }
            if (selectedEffect != null && display.none { it.resourceId == selected }) {
                display = (listOf(selectedEffect) + display).take(limit)
            }
        }
        return display
    }

    /**
     * A null showRandomStatus means it is derived from selectedId. Outside Random mode a fixed
     * string is always shown. In Random mode the text is the scenario label or a fixed string for
     * Random, otherwise the effect name, and the line is hidden when no name resolves.
     */
    fun updateStatusText(state: EffectState11, showRandomStatus: Boolean?, fallbackName: String?) {
        if (!state.includeRandom) {
            statusText.text = ResourceUtils.getString(R.string.bqi)
            ViewUtils.setVisibility(statusText, View.VISIBLE)
            return
        }
        val isRandomSelection = showRandomStatus ?: (selectedId == RANDOM_RESOURCE_ID)
        if (isRandomSelection) {
            statusText.text = state.randomScenarioLabel ?: ResourceUtils.getString(2131855597)
            ViewUtils.setVisibility(statusText, View.VISIBLE)
        } else {
            val name = fallbackName
            if (!name.isNullOrBlank()) {
                statusText.text = name
                ViewUtils.setVisibility(statusText, View.VISIBLE)
            } else {
                // Hide the text line when there is no resolved name to show.
                val hasActiveEffectName =
                    !state.randomScenarioLabel.isNullOrBlank()
                if (hasActiveEffectName && selectedId != RANDOM_RESOURCE_ID) {
                    ViewUtils.setVisibility(statusText, View.GONE)
                } else {
                    ViewUtils.setVisibility(statusText, View.GONE)
                }
            }
        }
    }

    /**
     * Only slots holding an effect are touched. A blank selectedId highlights nothing, even an
     * entry whose resourceId is also blank.
     */
    fun refreshSelection() {
        effectViews.forEachIndexed { index, view ->
            val effect = boundEffects.getOrNull(index)
                ?: return@forEachIndexed

            view.isSelected =
                effect.resourceId ==
                    selectedId &&
                    selectedId.isNotBlank()
        }
    }

    /**
     * Returns null for blank ids, Random, ids not in the catalog and effects with blank names.
     */
    fun nameForId(id: String): String? {
        if (id.isBlank() || id == RANDOM_RESOURCE_ID) return null
        return allEffects.firstOrNull { it.resourceId == id }?.name?.takeIf { it.isNotBlank() }
    }

    /**
     * An effectId of zero or less is treated as absent.
     */
    fun effectIdFor(id: String?): Long? {
        if (id.isNullOrBlank()) return null
        return allEffects.firstOrNull { it.resourceId == id }?.effectId?.takeIf { it > 0L }
    }

    /**
     * Blank ids and the Random id are never candidates.
     */
    fun pickFallbackId(requestedId: String?): String? {
        // Only ever resolve to an id present in allEffects, or keep the requested one when the
        // catalog has no real effects.
        val ids = allEffects
            .map { it.resourceId }
            .filter { it.isNotBlank() && it != RANDOM_RESOURCE_ID }

        if (ids.isEmpty()) {
            return requestedId?.takeIf { it.isNotBlank() && it != RANDOM_RESOURCE_ID }
        }

        if (ids.size == 1) {
            return ids.first()
        }

        // Example: with ids [a,b,c] and requested a, the pick is b or c. A requested id not in the
        // list, or a blank one, allows any of a, b or c.
        val candidates = requestedId
            ?.takeIf { it.isNotBlank() }
            ?.let { requested ->
                ids.filterNot { it == requested }.takeIf { it.isNotEmpty() }
            } ?: ids

        // candidates is never empty here: ids holds at least two entries, and if filtering removes
        // them all, ids is used instead.
        return candidates.random()
    }

    // Validates the current selection against the catalog; anything that does not resolve
    // is cleared.
    private fun resolveSelectedResourceId(state: EffectState11): String {
        // Reads selectedId, not state.selectedId, so bind must set it first. The Random id without
        // includeRandom is looked up like any other id and is kept only if the catalog has it.
        val requestedId = selectedId
        val effects = allEffects
        val includeRandom = state.includeRandom
        if (includeRandom && requestedId == RANDOM_RESOURCE_ID) {
            return RANDOM_RESOURCE_ID
        }
        if (requestedId.isBlank()) {
            Logger13.log(TAG, "[resolveSelectedResourceId] blank requestedId -> nothing selected, includeRandom=$includeRandom, effectsSize=${effects.size}")
            return ""
        }
        if (effects.any { it.resourceId == requestedId }) {
            return requestedId
        }
        Logger13.log(TAG, "[resolveSelectedResourceId] requestedId=$requestedId not in catalog -> nothing selected, effectsSize=${effects.size}, ids=${effects.take(5).map { it.resourceId }}")
        return ""
    }

    /**
     * A blacklisted policy wins and shows the toast. In MORE mode selection needs
     * canPickInSettingAndRoom; in any other mode it needs canPickInLandscape; otherwise the tap is
     * dropped. With no policy the tap always selects.
     */
    fun handleTap(state: EffectState11, mode: EffectMode2, onSelect: () -> Unit) {
        // Display-only strips ignore taps.
        if (displayOnly) return

        val decision = state.effectKeepAliveRequests?.invoke()
            ?: state.effectKeepAliveRequest
        if (decision == null) {
            onSelect.invoke()
            return
        }
        val showBlockedToast = state.showBlockedToast
        val action = if (decision.isBlacklisted) {
            SelectionAction.SHOW_BLOCKED_TOAST
        } else if (mode == EffectMode2.MORE && decision.canPickInSettingAndRoom) {
            SelectionAction.PERFORM_SELECTION
        } else if (mode != EffectMode2.MORE && decision.canPickInLandscape) {
            SelectionAction.PERFORM_SELECTION
        } else {
            SelectionAction.IGNORE
        }

        when (action) {
            SelectionAction.PERFORM_SELECTION -> onSelect.invoke()
            SelectionAction.IGNORE -> {}
            SelectionAction.SHOW_BLOCKED_TOAST -> {
                showBlockedToast.invoke()
            }
        }
    }

    /**
     * Unlike bind, any non-empty allEffects is reused without checking matchesSource, and a load
     * that is still running is left alone rather than restarted.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val state = bindState ?: return
        Logger13.log(TAG, "[onAttachedToWindow] allEffectsSize=${allEffects.size}, matchesSource=${matchesSource(state)}, loadActive=${loadJob?.isActive}")
        // Re-apply using cached data when the view is re-attached.
        if (allEffects.isNotEmpty()) {
            applyEffects(state)
            return
        }

        val seed = if (state.effectIds == null) {
            ServiceLocator18.get().effectStore()
                .getCachedEffects(state.fetchSourceType, state.fetchSourceId)
        } else {
            emptyList()
        }
        if (seed.isNotEmpty()) {
            allEffects = seed
            boundSourceType = state.fetchSourceType
            boundSourceId = state.fetchSourceId
            boundEffectIds = null
            applyEffects(state)
            return
        }

        if (loadJob?.isActive == true) return
        loadJob?.cancel(null)

        // Re-read the catalog so the strip survives a detach/reattach.
        loadJob = CoroutineLauncher.launch(loadScope) {
            if (state.effectIds != null) return@launch
            val loaded = ServiceLocator18.get().effectStore()
                .loadPersistedEffects(state.fetchSourceType, state.fetchSourceId)
            if (loaded.isNotEmpty()) {
                allEffects = loaded
                boundSourceType = state.fetchSourceType
                boundSourceId = state.fetchSourceId
                boundEffectIds = null
                applyEffects(state)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Because the load is cancelled here, a reattach with an empty allEffects starts a fresh
        // one.
        loadJob?.cancel(null)
    }

    /**
     * The selector visibility follows on the next bind; handleTap reads the flag right away.
     */
    fun setDisplayOnly(displayOnly: Boolean) {
        this.displayOnly = displayOnly
    }

    companion object {
        private const val TAG = "MatchEffectPreviewInlineView"
        /**
         * Resource id given to the Random entry built in buildDisplayList and compared in the
         * selection, pin and status logic.
         */
        private const val RANDOM_RESOURCE_ID = "0"
        /**
         * Number of slots on the strip, the same as the five views in effectViews.
         */
        private const val RECOMMEND_LIMIT = 5
    }
}
