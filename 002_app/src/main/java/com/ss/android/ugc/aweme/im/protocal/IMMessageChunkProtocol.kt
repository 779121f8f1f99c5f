/*
 * Supplies the message chunk of the inbox search, shown with the shared search cell and grouped
 * under MESSAGE. loadChunk searches messages for the keyword with no further filters. It wraps the
 * hits, or an empty list, in a ChunkResult tagged with whether anything was found.
 */
package com.ss.android.ugc.aweme.im.protocal

import app.ui.AppContextManager
import app.ui.ChunkResult
import app.ui.MessageSearchSource
import app.ui.ProviderType
import app.ui.SearchGroupEnum
import app.ui.TrackResult
import com.ss.android.ugc.aweme.im.ui.cell.IMNewSearchCommonCell
import com.ss.android.ugc.aweme.inbox.search.InboxSearchPowerCell
import com.ss.android.ugc.aweme.inbox.search.InboxSearchPowerChunkProtocol

class IMMessageChunkProtocol: InboxSearchPowerChunkProtocol() {
    override fun getCellClasses(): List<Class<out InboxSearchPowerCell<*>>> {
        return listOf(IMNewSearchCommonCell::class.java)
    }

    override fun getProviderType(): ProviderType = ProviderType.MESSAGE

    override suspend fun loadChunk(keyword: String): ChunkResult {
        // The two null arguments leave the other search inputs unset. A null search result becomes
        // an empty list, so the ChunkResult never holds null.
        val messages = messageSearcher.search(keyword, null, null)?.items.orEmpty()
        val trackResult = if (messages.isEmpty()) TrackResult.NO_RESULT else TrackResult.SUCCESS
        return ChunkResult(
            keyword,
            trackResult,
            messages
        )
    }

    /**
     * Built with true, as the accounts chunk is with its searcher, while the tab protocol passes
     * false. Declared after loadChunk, it is still set during construction, before any load.
     */
    private val messageSearcher = MessageSearchSource(true)

    override fun getChunkName(): String =
        AppContextManager.getApplication().applicationContext.getString(2131836900)

    override fun getChunkResult(): SearchGroupEnum {
        return SearchGroupEnum.MESSAGE
    }
}
