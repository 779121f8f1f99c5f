/*
 * Runs a search panel that turns search results into cards through the configured card providers,
 * follows the soft keyboard, and pushes every visible change through executeWork states. A new
 * query goes through scheduleSearch, which cancels the pending job, bumps a generation counter
 * and, on the main thread, stores the query and refreshes the paged list. buildItems and
 * loadMoreSearch share seenIds and cardCount, so an id recorded there never gets a second card and
 * card indexes keep counting across calls. History lives in allItems, and suggestion updates patch
 * allItems and shownItems by id. Visibility and selection are published through LiveData.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import base.BaseComponent
import com.bytedance.ies.powerlist.page.config.PowerPageSource
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.aiuikit.utils.SoftKeyBoardListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Search panel card component.
 */
class SearchElementPanel(
    val sceneHost: SceneHost,
    val config: SearchElementPanelConfig,
    override val diContainer: DiContainer,
) : BaseComponent<PanelSearchView, PanelViewModel, PanelState, CardState>(sceneHost), DiContainerOwner, PanelSearchView {

    companion object

    /**
     * Pending job from scheduleSearch; a new query, hide and onDestroy all cancel it.
     */
    private var searchJob: Job? = null
    /**
     * Incremented for each scheduled search; a launched job goes on only if no later call has
     * bumped it.
     */
    private var generation: Long = 0L
    /**
     * show subtracts this from the current time to judge whether the keyboard has settled.
     */
    internal var lastKeyboardEventTime: Long = 0
    internal var cards: List<SearchElementCard>? = null
    internal var keyboardVisible: Boolean = false
    /**
     * Set by showStatus; it decides whether showSuggestions and showHistory reload the paged list.
     */
    internal var keyboardActive: Boolean = false
    /**
     * Passed to the reach-limit item that buildItems puts first.
     */
    internal var currentSearchKey: String? = null
    val visibleLiveData = MutableLiveData(false)
    val resultLiveData = MutableLiveData<SearchResult>()

    /**
     * Written only by scheduleSearch on the main thread; buildItems, loadMoreSearch and createCard
     * read it.
     */
    internal var query: String = ""
    /**
     * Count of cards made by buildItems and loadMoreSearch, used as the index of the next card.
     */
    internal var cardCount: Int = 0
    /**
     * An id is added before its card is built, so an id whose card no provider builds is still
     * skipped later.
     */
    internal val seenIds = mutableSetOf<String>()
    internal var shownItems = emptyList<SearchResult>()
    // History items; filtered by the query when building the list.
    internal var allItems = emptyList<SearchResult>()
    /**
     * Starts from config; setMaxResultCount clamps it to zero or more, and setResults caps results
     * with it.
     */
    private var maxResultCount: Int = config.maxResultCount

    // Initial state factories
    val panelStateFactory = PanelStateFactory(this)

    override val cardStateFactory = CardStateFactory(this)

    private fun attachKeyboardListener() {
        // sceneHost must be a Scene or the cast throws; with no activity the listener is not
        // attached.
        val activity = (sceneHost as Scene).mActivity ?: return
        val listener = SoftKeyBoardListener(activity, this)
        listener.onSoftKeyBoardChangeListener = TimerLifecycleListener(this)
        val rootView = listener.rootView
        // The layout listener is registered only when both the root view and the listener exist.
        if (rootView != null) {
            val layoutListener = listener.onGlobalLayoutListener
            if (layoutListener != null) {
                ViewObserverHelper.addGlobalLayoutListener(rootView.viewTreeObserver, layoutListener)
            }
        }
    }

    /**
     * Uncaught exceptions in coroutines started with this handler are dropped without any action.
     */
    internal val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    /**
     * Built once on first access. onCreate touches it on a background dispatcher, and other
     * members cast it to PowerPageSource to refresh it.
     */
    val powerConfig: PanelListConfig<Long> by lazy(PowerSourceFactory(this))

    private fun scheduleSearch(query: String) {
        searchJob?.cancel()
        // Pre-increment gives this search its own number: with generation at 4 it gets 5, and a
        // later call makes 6, so this job stops at its check.
        val genAtStart = ++generation
        PanelToolLog.info(
            "panel schedule search: queryLen=${query.length}, queryEmpty=${query.isEmpty()}, generation=$genAtStart",
        )
        searchJob = lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
            // A newer search replaces this one.
            if (generation != genAtStart) return@launch
            // The query is stored before refresh so the reload reads the new value.
            withContext(Dispatchers.Main) {
                this@SearchElementPanel.query = query
                (powerConfig as PowerPageSource).operator.refresh()
            }
        }
    }

    /**
     * Builds the list: the reach-limit item first, then cards for the history items
     * that match the query and were not shown yet.
     */
    fun buildItems(): List<ListItem> {
        // Read once so the filter and every card see the same query.
        val currentQuery = query
        val mentionFiltered = allItems.filter {
            // An empty query keeps all history; otherwise titles match case-insensitively, so "ab"
            // matches "Tab".
            currentQuery.isEmpty() || it.title.contains(currentQuery, ignoreCase = true)
        }
        val newCards = ArrayList<SearchElementCard>(mentionFiltered.size)
        val newItems = ArrayList<SearchResult>(mentionFiltered.size)
        for (searchResult in mentionFiltered) {
            // add returns false for an id seen before, which skips duplicates within allItems and
            // across earlier loads.
            if (seenIds.add(searchResult.id)) {
                // Indexes continue after earlier cards: with cardCount 3 and two new cards so far,
                // this card gets 5.
                val card = createCard(cardCount + newCards.size, searchResult)
                if (card != null) {
                    newCards.add(card)
                    newItems.add(searchResult)
                }
            }
        }
        cardCount += newCards.size
        // Replaced, not appended, and it holds only the items that got cards.
        shownItems = newItems
        val items = ArrayList<ListItem>(newCards.size + 1)
        // Always first, so the list has one item even when no card is added.
        items.add(SearchElementReachLimitItem(currentSearchKey))
        items.addAll(newCards)
        return items
    }

    /**
     * Replaces shown and history items with the given items of the same id.
     */
    override fun showSuggestions(items: List<SearchResult>) {
        // Items with an empty id are dropped; if none remain, nothing changes.
        val validItems = items.filter { it.id.isNotEmpty() }
        if (validItems.isEmpty()) return

        // For duplicate ids the last item wins.
        val validIds = validItems.associateBy { it.id }
        var changed = false
        // Matching items are replaced in place and keep their order; ids not already present are
        // never added.
        val newShown = shownItems.mapTo(mutableListOf()) { item ->
            val updated = validIds[item.id]
            if (updated != null) {
                changed = true
                updated
            } else {
                item
            }
        }
        val newAll = allItems.mapTo(mutableListOf()) { item ->
            val updated = validIds[item.id]
            if (updated != null) {
                changed = true
                updated
            } else {
                item
            }
        }
        // Nothing is stored or redrawn when no id matched.
        if (!changed) return
        shownItems = newShown
        allItems = newAll

        // While the keyboard is active and the panel is shown, reload the paged list instead.
        if (keyboardActive && getState().panelShown.value as Boolean) {
            (powerConfig as PowerPageSource).operator.refresh()
            return
        }

        // Otherwise the cards are rebuilt from the updated shownItems with indexes from 0, leaving
        // out items no provider builds.
        executeWork(
            ResultsState(newShown.mapIndexedNotNull { index, searchResult ->
                createCard(index, searchResult)
            }),
        )
    }

    override fun show() {
        // Without a handler no card can be built, so the request is only logged.
        if (config.handler == null) {
            AiUiKitLog.log("[aiuikit] searchElementPanel: handler is null; set handler in SearchElementPanelConfig.")
            return
        }
        visibleLiveData.postValue(true)
        PanelToolLog.info(
            "panel show requested: keyboardVisible=$keyboardVisible, " +
                "sinceKeyboard=${System.currentTimeMillis() - lastKeyboardEventTime}, " +
                "queryLen=${query.length}, queryEmpty=${query.isEmpty()}",
        )
        // Show at once only when the keyboard has been up for more than 200 ms.
        if (System.currentTimeMillis() - lastKeyboardEventTime > 200L && keyboardVisible) {
            PanelToolLog.info("panel show setState immediately: queryLen=${query.length}, queryEmpty=${query.isEmpty()}")
            executeWork(ShowState())
            return
        }
        // Otherwise the delayed runnable is posted to the scene after 200 ms; a keyboard event 50
        // ms ago, or a hidden keyboard, takes this path.
        SceneTaskScheduler.postDelayed(sceneHost, DelayedShowRunnable(this), 200L)
    }

    override fun hide() {
        // Cancelling first keeps a queued search from refreshing the list after the panel is
        // hidden.
        searchJob?.cancel()
        visibleLiveData.postValue(false)
        PanelToolLog.info("panel hide requested: queryLen=${query.length}, queryEmpty=${query.isEmpty()}")
        executeWork(HideState())
    }

    override fun onQueryChanged(query: String) {
        scheduleSearch(query)
    }

    override fun setMaxResultCount(count: Int) {
        // A negative count such as -5 becomes 0, which makes setResults show nothing.
        maxResultCount = if (count < 0) 0 else count
    }

    fun selectItem(item: SearchResult) {
        // postValue hands the item to observers on the main thread; several posts before delivery
        // give only the last.
        resultLiveData.postValue(item)
    }

    override fun isVisible(): LiveData<Boolean> = visibleLiveData

    override fun observeSelection(): LiveData<SearchResult> = resultLiveData

    /**
     * Stores the history items and reloads the paged list when they changed
     * while the panel is shown.
     */
    override fun showHistory(items: List<SearchResult>) {
        // Check if the data actually changed
        val sameAsLast = items.size == allItems.size &&
            items.zip(allItems).all { (new, old) -> new.id == old.id }
        // Stored even when the ids match, so changed fields are kept without a reload.
        allItems = items.toList()
        if (sameAsLast) return

        // Reloads only while the panel is shown and either the keyboard is active or the query is
        // empty; a null panelShown value makes the cast throw.
        if (getState().panelShown.value as Boolean && (keyboardActive || query.isEmpty())) {
            (powerConfig as PowerPageSource).operator.refresh()
        }
    }

    override fun showStatus(visible: Boolean, searchKey: String) {
        // When neither the visibility nor the key has changed, the call does nothing, so repeated
        // identical calls cost nothing.
        val keyChanged = currentSearchKey != searchKey
        val visibilityChanged = keyboardActive != visible
        if (!visibilityChanged && !keyChanged) return

        keyboardActive = visible
        currentSearchKey = searchKey

        // A refresh while shown lets the reach-limit item pick up the new key.
        if (getState().panelShown.value as Boolean) {
            (powerConfig as PowerPageSource).operator.refresh()
        }
    }

    override fun setResults(results: List<SearchResult>) {
        if (config.handler == null) {
            // Without a handler the shown items and cards are cleared.
            shownItems = emptyList()
            executeWork(ClearResultsState())
            return
        }
        // With 10 results and a limit of 3, the first three are kept, and card indexes follow that
        // order from 0.
        val limited = results.take(maxResultCount)
        val newCards = limited.mapIndexedNotNull { index, searchResult ->
            createCard(index, searchResult)
        }
        // Keeps every limited item, including those no provider built a card for.
        shownItems = limited
        executeWork(SetResultsState(newCards))
    }

    override fun asPanelHost(): PanelSearchView {
        return this
    }

    override val apiComponent: ApiComponent
        get() {
            return asPanelHost()
        }

    override fun onCreate() {
        super.onCreate()
        // Touching powerConfig starts its lazy creation on a background dispatcher.
        lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
            // Creates the paged list config off the main thread.
            powerConfig
        }
        // Runs after super.onCreate, on the main thread.
        attachKeyboardListener()
    }

    override fun onDestroy() {
        searchJob?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing reports the panel as hidden to observers, like hide, but leaves the search job
        // running.
        visibleLiveData.postValue(false)
        executeWork(PauseState())
    }

    override fun scrollTo(position: Int) {
        executeWork(ScrollState(position))
    }

    /**
     * Returns null when config has no handler or no provider builds a card; the first provider in
     * cardProviders order that returns a card wins.
     */
    internal fun createCard(index: Int, item: SearchResult): SearchElementCard? {
        return config.handler?.let { handler ->
            val context = CardContext(index, query, SearchCardCallback(this), MentionCacheCallback(handler))
            val card = config.cardProviders.firstNotNullOfOrNull { provider ->
                provider.buildCard(item, context)
            }
            card
        }
    }
}
