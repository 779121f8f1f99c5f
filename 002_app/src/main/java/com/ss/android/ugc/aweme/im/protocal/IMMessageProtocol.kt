/*
 * Supplies the message tab of the inbox search, grouped under MESSAGE. It reuses the message
 * chunk's name resource. loadTab passes the keyword and session id to the message searcher and
 * returns a TabResult. The false flag and null slot are passed exactly as the accounts tab passes
 * them.
 */
package com.ss.android.ugc.aweme.im.protocal

import app.ui.AgeGraduationStage
import app.ui.AppContextManager
import app.ui.MessageSearchSource
import app.ui.ProviderType
import app.ui.SearchGroupEnum
import app.ui.TabResult
import app.ui.TrackResult
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.ui.cell.IMNewSearchCommonCell
import com.ss.android.ugc.aweme.inbox.search.InboxSearchTabProtocol

class IMMessageProtocol: InboxSearchTabProtocol() {

    override fun getCellClasses(): List<Class<out PowerCell<*>>> {
        return listOf(IMNewSearchCommonCell::class.java)
    }

    override fun getProviderType(): ProviderType = ProviderType.MESSAGE

    override suspend fun loadTab(time: Int, keyword: String, sessionId: String, logId: String): TabResult {
        // The items stay nullable here, unlike in the chunk protocol. isNullOrEmpty treats null
        // and empty alike as NO_RESULT, and orEmpty below keeps null out of the result.
        val messages = messageSearcher.search(keyword, sessionId, null)?.items
        val trackResult = if (messages.isNullOrEmpty()) TrackResult.NO_RESULT else TrackResult.SUCCESS
        return TabResult(
            keyword,
            sessionId,
            false,
            trackResult,
            null,
            messages.orEmpty()
        )
    }

    override fun getTabName(): String =
        AppContextManager.getApplication().applicationContext.getString(2131836900)

    override fun getTabData(): SearchGroupEnum {
        return SearchGroupEnum.MESSAGE
    }

    private val messageLogger = AgeGraduationStage("protocol_accounts", null, 6)

    /**
     * Built with false, whereas the chunk protocol's message searcher passes true.
     */
    private val messageSearcher = MessageSearchSource(false)
}
