/*
 * Aggregates AI chat conversation data from up to two feature providers: a draft provider and a
 * supplied secondary provider, each used only while its enabled check passes. Change, cover and
 * progress observation are routed to the matching providers. Page queries, counts, deletes, sync,
 * read marking and summaries run on Dispatchers.IO through helper blocks that receive this
 * manager. A readiness signal reaches each observer at most once, whether it comes from the
 * registrar's callback or from an immediate check after registering; a shared AtomicBoolean and an
 * AtomicReference holding the registration coordinate the two. awaitQueryable turns that signal
 * into a suspending wait with a timeout.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.airemix.api.IAIRemixService
import com.ss.android.ugc.airemix.api.service.AIChatEntrySurface
import com.ss.android.ugc.airemix.api.service.IAIChatFeatureProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal class AIChatAggregationManager : ChatAggregator {

    private val draftProvider: IAIChatFeatureProvider =
        ConversationSource()

    private val primaryEnabledCheck: () -> Boolean =
        PrimaryEnabledCheck()

    private val secondaryProviderSupplier: () -> IAIChatFeatureProvider =
        SecondaryProviderSupplier()

    private val secondaryEnabledCheck: () -> Boolean =
        SecondaryEnabledCheck()

    private val readyObserverRegistrar: (() -> Unit) -> Disposable4 =
        ReadyObserverRegistrar

    private val isQueryableCheck: () -> Boolean =
        QueryableCheck

    private val delayMillisSupplier: () -> Long =
        DelayMillisSupplier()

    /**
     * Recomputed on every access, so the enabled checks and the supplier run again each time. The
     * draft provider comes first, then the secondary one, and the list is empty when both checks
     * fail. The secondary supplier is invoked even when its check then rejects it.
     */
    private val providers: List<IAIChatFeatureProvider>
        get() = listOfNotNull(
            draftProvider.takeIf { primaryEnabledCheck() },
            secondaryProviderSupplier()
                .takeIf { secondaryEnabledCheck() },
        )

    override fun observeChanges(listener: ResultCallback7): Disposable4 {
        // The list is read once so that the log line and the subscriptions use the same providers,
        // even if an enabled check changes in between.
        val currentProviders = providers
        ALog.i(TAG, "[ReadDot] observeChanges: subscribe, providers=${currentProviders.map { provider -> provider.featureType() }}, observer=${listener.hashCode()}")
        // Each provider gets its own FeatureChangeRelay pairing it with the listener. Every
        // per-provider registration is handed to the returned disposable along with the listener.
        return ProviderChangesDisposable(
            listener,
            currentProviders.map { provider -> provider.observeChanges(FeatureChangeRelay(provider, listener)) },
        )
    }

    override suspend fun queryConversationPage(filter: ConversationFilter3): ConversationListSnapshot {
        return withContext(
            Dispatchers.IO,
            QueryTasksBlock(this@AIChatAggregationManager, filter),
        )
    }

    override suspend fun queryConversationCount(filter: ConversationFilter3): CountResult {
        return withContext(
            Dispatchers.IO,
            DraftMobStatsCollector(this@AIChatAggregationManager, filter),
        )
    }

    override fun observeConversationCover(
        featureType: FeatureType2,
        conversationId: String,
        listener: MessageListener9,
    ): Disposable4 {
        // Takes the first enabled provider with this feature type. If both providers reported the
        // same type, the draft provider would win because of the list order.
        val provider = providers.firstOrNull { provider -> provider.featureType() == featureType }
        if (provider == null) {
            ALog.i(
                TAG,
                "observeConversationCover: missing provider featureType=$featureType, conversationId=$conversationId",
            )
            return NoOpDisposableA
        }
        ALog.i(TAG, "observeConversationCover: featureType=$featureType, conversationId=$conversationId")
        return provider.observeConversationCover(conversationId, listener)
    }

    override fun observeConversationProgress(
        featureType: FeatureType2,
        conversationId: String,
        listener: IntegerCallback,
    ): Disposable4 {
        // Same lookup as for covers. A disabled provider counts as missing, so the call gets the
        // no-op disposable.
        val provider = providers.firstOrNull { provider -> provider.featureType() == featureType }
        if (provider == null) {
            ALog.i(
                TAG,
                "observeConversationProgress: missing provider featureType=$featureType, conversationId=$conversationId",
            )
            return NoOpDisposableB
        }
        ALog.i(TAG, "observeConversationProgress: featureType=$featureType, conversationId=$conversationId")
        return provider.observeConversationProgress(conversationId, listener)
    }

    /**
     * "列表是否可查询"信号，只通报一次（ready 单调）。本方法只通报时机，不回传状态本身。
     */
    fun observeConversationListReady(observer: VoidCallbackA): Disposable4 {
        ALog.i(TAG, "observeConversationListReady: subscribe, observer=${observer.hashCode()}")
        // Shared by the wrapper callback and notifyReadyOnce, so only one of them can deliver the
        // signal.
        val fired = AtomicBoolean(false)
        // Holds the registrar's registration so that whichever path fires first can dispose it
        // exactly once, through getAndSet(null).
        val delegate = AtomicReference<Disposable4?>()
        val wrapper = ReadyListenerWrapper(this@AIChatAggregationManager, fired, observer, delegate)
        val registration = readyObserverRegistrar(wrapper)
        delegate.set(registration)
        // check-then-act race：若子层 replay 已 fire，立即释放刚注册的空壳。
        if (fired.get()) {
            delegate.getAndSet(null)?.dispose()
        }
        // initial check
        notifyReadyOnce(this, fired, observer, delegate, "replay")
        return ConversationListDisposable(fired, observer, delegate)
    }

    override suspend fun syncAll() {
        withContext(Dispatchers.IO) {
            // Each trigger is isolated in runCatching, so one provider's failure is logged and
            // does not stop the remaining providers. syncAll itself never throws for these
            // failures.
            providers.forEach { provider -> runCatching { provider.triggerSync() }.onFailure { cause -> ChatLogger2.e(TAG, "syncAll: trigger sync failed", cause) } }
        }
    }

    /**
     * 挂起等待列表可查询信号，超时返回 false。
     */
    suspend fun awaitQueryable(): Boolean {
        // A conflated channel keeps only the latest value, so a ready callback never waits for a
        // receiver.
        val gate = Channel<Boolean>(Channel.CONFLATED)
        val observer = CallbackRunnable(gate)
        val registration = observeConversationListReady(observer)
        return try {
            // The timeout length comes from delayMillisSupplier on each call. A timeout yields
            // null, which becomes false.
            withTimeoutOrNull(delayMillisSupplier(), DelayBlock(gate)) ?: false
        } finally {
            gate.close()
            registration.dispose()
        }
    }

    suspend fun markDraftBoxRead() {
        withContext(Dispatchers.IO, MarkDraftBoxReadCoroutine(this))
    }

    override suspend fun deleteConversations(queries: List<ConversationQuery>): DeleteOutcome {
        return withContext(Dispatchers.IO, DeleteConversationsCoroutine(queries, this))
    }

    suspend fun hasAny(): Boolean {
        // Delegates to the draft box summary, so it is false whenever that summary is null.
        return fetchDraftSummary() != null
    }

    suspend fun fetchDraftSummary(): DraftBoxSummary? {
        return withContext(
            Dispatchers.IO,
            MergeEntrySummaryCoroutine(
                summarySize = getAiRemixConfig()?.draftBoxSummarySize() ?: 0L,
                entrySurface = AIChatEntrySurface.DRAFT_BOX,
                manager = this,
            ),
        )
    }

    override suspend fun fetchProfileSummary(): DraftBoxSummary? {
        return withContext(
            Dispatchers.IO,
            MergeEntrySummaryCoroutine(
                summarySize = getAiRemixConfig()?.profileSummarySize() ?: 0L,
                entrySurface = AIChatEntrySurface.PROFILE,
                manager = this,
            ),
        )
    }

    companion object {
        private const val TAG = "AIChatAggregationManager"

        fun notifyReadyOnce(
            manager: AIChatAggregationManager,
            fired: AtomicBoolean,
            observer: VoidCallbackA,
            delegate: AtomicReference<Disposable4?>,
            source: String,
        ) {
            // A throwing check is logged and treated as not queryable, so the observer waits for a
            // later signal instead of failing.
            val queryable = runCatching { manager.isQueryableCheck() }
                .onFailure { ChatLogger2.e(TAG, "observeConversationListReady: queryable check failed, source=$source", it) }
                .getOrDefault(false)
            if (!queryable) {
                return
            }
            // The compare-and-set lets exactly one caller deliver, even when the replay check and
            // the registrar callback race.
            if (fired.compareAndSet(false, true)) {
                ALog.i(TAG, "observeConversationListReady: signal ready, source=$source, observer=${observer.hashCode()}")
                // The registration is released before the observer runs, because no further signal
                // is needed once fired is true.
                delegate.getAndSet(null)?.dispose()
                // Observer exceptions are caught and logged. fired stays true, so the observer is
                // not called again.
                try {
                    observer.onReady()
                } catch (e: Exception) {
                    ChatLogger2.e(TAG, "observeConversationListReady: observer failed", e)
                }
            }
        }

        fun getAiRemixConfig(): AIRemixConfig? {
            // The safe call returns null when the service lookup yields no implementation.
            return pluggableSpi(IAIRemixService::class.java)?.config()
        }

        fun describeSnapshot(snapshot: ConversationListSnapshot): String {
            // Builds a log string listing the item count, each item's fields and the snapshot's
            // failures.
            return "{itemCount=${snapshot.items.size}, items=${snapshot.items.map { item -> "{id=${item.id}, featureType=${item.featureType}, conversationId=${item.conversationId}, status=${item.status}, coverUrl=${item.coverUrl}, latestStateUpdateTime=${item.latestStateUpdateTime}, generateTaskCount=${item.generateTaskCount}}" }}, failures=${snapshot.failures}}"
        }

        fun describeDuration(item: DurationEntry): String {
            return "{featureType=${item.featureType}, conversationId=${item.conversationId}, messageId=${item.messageId}, coverUrl=${item.coverUrl}, status=${item.status}, progress=${item.progress}, isRead=${item.isRead}, updateTime=${item.updateTime}}"
        }

        fun describeSummary(summary: ConversationSummary2): String {
            // Each conversation's optional taskStatus and the summary's task statuses are
            // formatted with describeDuration; a missing taskStatus prints as null.
            return "{featureType=${summary.featureType}, totalConversationCount=${summary.totalConversationCount}, videoMessageCount=${summary.videoMessageCount}, conversations=${summary.conversations.map { item -> "{conversationId=${item.conversationId}, featureType=${item.featureType}, coverUrl=${item.coverUrl}, latestStateUpdateTime=${item.latestStateUpdateTime}, taskStatus=${item.taskStatus?.let { describeDuration(it) }}, targetMsgId=${item.targetMsgId}}" }}, taskStatuses=${summary.taskStatuses.map { item -> describeDuration(item) }}}"
        }
    }
}
