package app.ui

import Y.AObjectS296S0200000_34_I1
import component.BaseComponent
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AwS225S0300000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1

class SearchHistoryPresenter(
    scene: SceneHost,
    private val diContainer: DiContainer
) : BaseComponent(scene), DiContainerOwner, EditEffectSearchListener {
    private var historyRepo: SearchHistoryRepo? = null
    val selfApi: EditEffectSearchListener = this
    private val searchCoreApi: SearchDependencies by DiInjector.inject(getDiContainer(), SearchDependencies::class.java, null)
    private val searchRootApi: EditEffectSearchContract by DiInjector.inject(getDiContainer(), EditEffectSearchContract::class.java, null)
    private val searchMiddlePageApi: SearchQueryListener by DiInjector.inject(getDiContainer(), SearchQueryListener::class.java, null)
    private val stateProvider: () -> HistoryUiState = AFwS159S0000000_34_I1.`get$arr$`(115)
    private val callbacksProvider: () -> HistoryCallbacks = AwS537S0100000_34_I1(this, 251)

    private fun getHistoryRepo(): SearchHistoryRepo? {
        if (historyRepo == null) {
            historyRepo = searchCoreApi.getHistoryRepo()
        }
        return historyRepo
    }

    private fun updateHistoryList(items: List<SearchHistoryItem>?) {
        if (!(searchRootApi.getHistoryVisibleState().current() as Boolean)) return
        val safeItems = items ?: emptyList()
        withState(AwS225S0300000_34_I1(items, this, safeItems, 3))
        searchRootApi.getFlagState().updateFlag(1, AwS568S0100000_34_I1(safeItems, 78))
    }

    private fun observeHistory() {
        val flagState = searchRootApi.getFlagState()
        flagState.flagState.observe(this, AObjectS296S0200000_34_I1(flagState, this, 0))
    }

    fun clearHistory() {
        getHistoryRepo()?.kevaRepo?.erase(SearchHistoryRepo.currentUserHistoryKey())
        updateHistoryList(emptyList())
    }

    // Moves an existing entry to the top with a fresh timestamp, or adds it as a new keyword.
    fun recordSearch(historyItem: SearchHistoryItem, source: Int) {
        val keyword = historyItem.keyword
        val repo = getHistoryRepo()
        val items: List<SearchHistoryItem>
        if (repo != null) {
            val history = repo.loadHistoryList()
            val index = history.indexOfFirst { it.keyword == historyItem.keyword }
            if (index >= 0) {
                ListProtector.remove(history, index)
                val updated = SearchHistoryItem(historyItem.keyword, historyItem.userId, System.currentTimeMillis())
                ListProtector.add(history, 0, updated)
                repo.saveHistoryList(history)
                items = history
            } else {
                items = repo.addKeyword(historyItem.keyword)
            }
        } else {
            items = emptyList()
        }
        updateHistoryList(items)
        searchMiddlePageApi.onSearchRequest(keyword, SearchSource.SEARCH_HISTORY)
    }

    override fun getStateProvider(): () -> HistoryUiState = stateProvider

    override fun getCallbacksProvider(): () -> HistoryCallbacks = callbacksProvider

    override fun onCreate() {
        super.onCreate()
        observeHistory()
    }

    override fun onStart() {
        super.onStart()
        updateHistoryList(getHistoryRepo()?.loadHistoryList())
    }

    override fun show() {
        super.show()
        val items = getHistoryRepo()?.loadHistoryList()
        updateHistoryList(items)
    }

    override fun getDiContainer(): DiContainer = diContainer
    override fun getApiComponent(): ApiComponent = selfApi
}
