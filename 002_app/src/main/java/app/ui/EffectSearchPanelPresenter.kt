package app.ui

import Y.AObjectS240S0100000_34_I1
import component.BaseComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS101S0201000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS58S1000000_34_I1

class EffectSearchPanelPresenter(
    scene: SceneHost,
    private val diContainer: DiContainer,
    editModel: VideoPublishEditModel
) : BaseComponent(scene), DiContainerOwner, SearchQueryListener {
    val editModel = editModel
    val selfApi: SearchQueryListener = this
    private val searchBoxApi: VisibilityView by DiInjector.inject(getDiContainer(), VisibilityView::class.java, null)
    private val searchCoreApi: SearchDependencies by DiInjector.inject(getDiContainer(), SearchDependencies::class.java, null)
    private val searchResultApi: EditEffectSearchView by DiInjector.inject(getDiContainer(), EditEffectSearchView::class.java, null)
    private val searchRootApi: EditEffectSearchContract by DiInjector.inject(getDiContainer(), EditEffectSearchContract::class.java, null)
    private val stateProvider: () -> PageUiState = AwS537S0100000_34_I1(this, 248)
    private val callbacksProvider: () -> SearchPanelCallbacks = AwS537S0100000_34_I1(this, 249)

    private fun applyKeyword(keyword: String, source: Int) {
        if (keyword == searchRootApi.getSearchSession().query.current().first) return
        updateSearchMode(keyword)
        searchRootApi.getSearchSession().update(keyword, source)
    }

    private fun observeState() {
        searchRootApi.getFlagState().flagState.observe(this, AObjectS240S0100000_34_I1(this, 0))
        searchRootApi.getSearchSession().query.observe(this, AObjectS240S0100000_34_I1(this, 1))
    }

    private fun updateSearchMode(keyword: String) {
        searchRootApi.getFlagState().setFlag(if (keyword.isBlank()) 3 else 4)
    }

    fun setLoading(show: Boolean) {
        searchBoxApi.setVisible(show)
    }

    fun syncSearchMode() {
        if (searchRootApi.getFlagState().hasFlag(8)) {
            updateSearchMode(searchRootApi.getSearchSession().query.current().first)
        }
    }

    // Only flags 4 and 8 are forwarded to the page adapter.
    fun dispatchTabEvent(flag: Int) {
        if (flag != 4 && flag != 8) return
        withState(AwS101S0201000_34_I1(searchRootApi.getPageAdapter(), flag, this, 1))
    }

    override fun onSearchRequest(query: String, source: SearchSource) {
        if (query.isBlank()) {
            setState(AFwS209S0000000_34_I1.`get$arr$`(60))
            return
        }
        searchRootApi.setOnSearch(source)
        searchCoreApi.getHistoryRepo().addKeyword(query)
        searchRootApi.getSearchSession().update(query, 1)
        setState(AwS58S1000000_34_I1(query, 1))
        searchRootApi.getFlagState().setFlag(8)
        searchResultApi.showSuggestion(query, source.name)
    }

    override fun onCreate() {
        super.onCreate()
        observeState()
    }

    override fun getStateProvider(): () -> PageUiState = stateProvider

    override fun getCallbacksProvider(): () -> SearchPanelCallbacks = callbacksProvider

    override fun getDiContainer(): DiContainer = diContainer
    override fun getApiComponent(): ApiComponent = selfApi
}
