/*
 * Merges conversation pages for a filter: matching providers load concurrently, their
 * conversations are concatenated and re-sorted newest first, and every page's extras are
 * collected. With no matching provider, a default snapshot returns without loading anything.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun refreshList(manager: AIChatAggregationManager, filter: ConversationFilter): ConversationListSnapshot =
    coroutineScope {
        fun logI(message: String) =
            ALog.i("AIChatAggregationManager", "refreshList: $message")
        // ALL keeps every provider, otherwise only the provider whose feature type matches the filter
        val providers = manager.getProviders().filter { filter == ConversationFilter.ALL || it.getFeatureType().name == filter.name }
        if (providers.isEmpty()) {
            logI("no provider for filter=$filter")
            return@coroutineScope ConversationListSnapshot()
        }
        logI("filter=$filter, providers=${providers.map { it.getFeatureType() }}")
        // If any loadPage call fails, the remaining loads are cancelled and the failure propagates
        // out of coroutineScope.
        val pages = providers.map { provider ->
            async { provider.loadPage(filter) }
        }.awaitAll()
        // Each page is ordered per provider, so a global re-sort is needed. For example,
        // modifyTime values 5, 2 and 4 become 5, 4, 2.
        val list = pages.flatMap { it.conversations }.sortedByDescending { it.modifyTime }
        val partials = pages.flatMap { it.extras }
        ConversationListSnapshot(list, partials).also {
            logI("pages=${pages.map { page -> manager.describeSnapshot(page) }}, merged=${manager.describeSnapshot(it)}")
        }
    }
