package com.ss.android.ugc.aweme.im.protocal

import app.ui.AgeGraduationStage
import app.ui.AppContextManager
import app.ui.BaseTab
import app.ui.ChunkResult
import app.ui.ChunkSearchTask
import app.ui.CoroutineScopeFactory
import app.ui.FeatureFlags52
import app.ui.InboxMixSearchService
import app.ui.InboxTabProtocolSource
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LocalContactSearcher
import app.ui.ProviderType
import app.ui.SearchContext2
import app.ui.SearchGroupEnum
import app.ui.SearchReporter
import app.ui.TrackResult
import com.ss.android.ugc.aweme.exp.InboxMixSearchOptimizationExp
import com.ss.android.ugc.aweme.im.ui.cell.IMNewSearchCommonCell
import com.ss.android.ugc.aweme.inbox.search.InboxSearchPowerCell
import com.ss.android.ugc.aweme.inbox.search.InboxSearchPowerChunkProtocol
import kotlin.jvm.internal.AFwS142S0000000_21_I1

class IMAccountsChunkProtocol: InboxSearchPowerChunkProtocol() {

    private var cachedTab: BaseTab? = null

    private val lazyMode = FeatureFlags52.lazyInitMode

    private val chunkLogger = AgeGraduationStage("protocol_accounts_chunk", null, 6)

    private val accountsSearcher = LocalContactSearcher(true)

    // A negative mode resolves the tab through a lazy instead of caching it on first use.
    private val tabLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(151)) else null

    override fun getProtocolSource(): InboxTabProtocolSource {
        if (InboxMixSearchOptimizationExp.configLazy.value.enableRemoteSearch) {
            return InboxTabProtocolSource.NETWORK
        }
        return defaultProtocolSource
    }

    override fun getCellClasses(): List<Class<out InboxSearchPowerCell<*>>> {
        return listOf(IMNewSearchCommonCell::class.java)
    }

    override fun getChunkName(): String {
        return AppContextManager.getApplication().applicationContext.getString(2131836894)
    }

    override fun getChunkResult(): SearchGroupEnum {
        return SearchGroupEnum.CONTACT
    }

    override fun getProviderType(): ProviderType {
        return ProviderType.CONTACT
    }

    fun getCachedTab(): BaseTab {
        if (lazyMode < 0) {
            return tabLazy!!.value as BaseTab
        }
        return cachedTab ?: InboxMixSearchService.instanceLazy.value.also {
            cachedTab = it
        }
    }

    suspend fun searchWithoutRanking(
        contactsQuery: String
    ): ChunkResult {
        val contacts = accountsSearcher.search(contactsQuery)?.items.orEmpty()
        SearchReporter.reportResultEmpty(contacts, contactsQuery, SearchContext2.ALL)
        val trackResult = if (contacts.isEmpty()) TrackResult.NO_RESULT else TrackResult.SUCCESS
        return ChunkResult(
            contactsQuery,
            trackResult,
            contacts
        )
    }

    override suspend fun loadChunk(keyword: String): ChunkResult {
        val config = InboxMixSearchOptimizationExp.configLazy
        if (!config.value.enableNewRanking && !config.value.enableRemoteSearch) {
            return searchWithoutRanking(keyword)
        }
        val costTime = System.currentTimeMillis()
        return CoroutineScopeFactory.runInScope(ChunkSearchTask(this, keyword, costTime, null))
    }
}
