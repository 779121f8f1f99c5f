package app.ui

import kotlin.jvm.internal.AFwS159S0000000_34_I1

class EffectSearchComponent : BaseApiComponent(), SearchDependencies {
    private var storeMode = GridLayoutHelper.mode
    private val historyRepoLazy = if (storeMode < 0) LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(110)) else null
    private var historyRepo: SearchHistoryRepo? = null
    override fun getHistoryRepo(): SearchHistoryRepo {
        if (storeMode < 0) return historyRepoLazy!!.getValue() as SearchHistoryRepo
        if (historyRepo == null) {
            historyRepo = SearchHistoryRepo()
        }
        return historyRepo!!
    }

    private val cacheStoreLazy = if (storeMode < 0) LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(113)) else null
    private var searchCacheStore: SearchCacheStore? = null
    override fun getSearchCache(): SearchCacheStore {
        if (storeMode < 0) return cacheStoreLazy!!.getValue() as SearchCacheStore
        if (searchCacheStore == null) {
            searchCacheStore = SearchCacheStore()
        }
        return searchCacheStore!!
    }

    private val stateStoreLazy = if (storeMode < 0) LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(112)) else null
    private var searchStateStore: SearchStateStore? = null
    override fun getTrendingRepo(): SearchStateStore {
        if (storeMode < 0) return stateStoreLazy!!.getValue() as SearchStateStore
        if (searchStateStore == null) {
            searchStateStore = SearchStateStore()
        }
        return searchStateStore!!
    }

    private val sessionStoreLazy = if (storeMode < 0) LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(111)) else null
    private var searchSessionStore: SearchSessionStore? = null
    override fun getSugRepo(): SearchSessionStore {
        if (storeMode < 0) return sessionStoreLazy!!.getValue() as SearchSessionStore
        if (searchSessionStore == null) {
            searchSessionStore = SearchSessionStore()
        }
        return searchSessionStore!!
    }

    val selfApi: SearchDependencies = this
    override fun getApiComponent(): ApiComponent = selfApi
}
