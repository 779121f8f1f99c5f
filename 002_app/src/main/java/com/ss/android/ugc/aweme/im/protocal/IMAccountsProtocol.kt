package com.ss.android.ugc.aweme.im.protocal

import app.ui.AgeGraduationStage
import app.ui.AppContextManager
import app.ui.BaseTab
import app.ui.CoroutineScopeFactory
import app.ui.FeatureFlags52
import app.ui.InboxMixSearchService
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LocalContactSearcher
import app.ui.ProviderType
import app.ui.SearchContext2
import app.ui.SearchGroupEnum
import app.ui.SearchReporter
import app.ui.StringBuilderUtils
import app.ui.TabResult
import app.ui.TabSearchTask
import app.ui.TrackResult
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.exp.InboxMixSearchOptimizationExp
import com.ss.android.ugc.aweme.im.ui.cell.IMNewSearchCommonCell
import com.ss.android.ugc.aweme.inbox.search.InboxSearchTabProtocol
import kotlin.jvm.internal.AFwS142S0000000_21_I1

class IMAccountsProtocol: InboxSearchTabProtocol() {

    private var cachedTab: BaseTab? = null

    private val lazyMode = FeatureFlags52.lazyInitMode

    private val accountsLogger = AgeGraduationStage("protocol_accounts", null, 6)

    private val accountsSearcher = LocalContactSearcher(false)

    // A negative mode resolves the tab through a lazy instead of caching it on first use.
    private val tabLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(152)) else null

    override fun getCellClasses(): List<Class<out PowerCell<*>>> {
        return listOf(IMNewSearchCommonCell::class.java)
    }

    override fun getTabName(): String =
        AppContextManager.getApplication().applicationContext.getString(2131836894)

    override fun getTabData(): SearchGroupEnum {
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

    suspend fun searchAccountsWithoutRanking(
        contactsQuery: String,
        conversationHintQuery: String
    ): TabResult {
        val costTime = System.currentTimeMillis()
        val hits = accountsSearcher.search(contactsQuery)
        StringBuilderUtils.log(StringBuilderUtils.create().append("getResultList time cost ").append(System.currentTimeMillis() - costTime))
        val contacts = hits?.items.orEmpty()
        SearchReporter.reportResultEmpty(contacts, contactsQuery, SearchContext2.ACCOUNT)
        val trackResult = if (contacts.isEmpty()) TrackResult.NO_RESULT else TrackResult.SUCCESS
        return TabResult(
            contactsQuery,
            conversationHintQuery,
            false,
            trackResult,
            null,
            contacts
        )
    }

    override suspend fun loadTab(time: Int, keyword: String, sessionId: String, logId: String): TabResult {
        val config = InboxMixSearchOptimizationExp.configLazy
        if (!config.value.enableNewRanking && !config.value.enableRemoteSearch) {
            return searchAccountsWithoutRanking(keyword, sessionId)
        }
        val currentTimeMillis = System.currentTimeMillis()
        return CoroutineScopeFactory.runInScope(TabSearchTask(this, keyword, sessionId, currentTimeMillis, null))
    }
}
