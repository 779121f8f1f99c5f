/*
 * Feeds a thinking panel for multi-turn bot replies and opens the reference cards that those
 * replies cite. The companion's publishThinkingState turns a ThinkingPanelState into a list of
 * ThinkingNodeItem entries. It writes that list, with an entry title and a finished flag, into a
 * holder's uiState. bindScope registers the panel view model and this object in the
 * TakoFragmentScope, and unbindScope removes them. onMessageSelected and showReferenceCards look
 * up a message's data and hand it, on the lifecycle scope, to the compose host ability found in
 * that scope; a card click comes back into openReferenceCard, which routes to a schema, a web page
 * or a video detail page.
 */
package com.ss.android.ugc.aweme.tako.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import com.ss.android.ugc.aweme.tako.botpage.components.source.ITakoReferenceAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.TakoThinkingPanelViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.kmp.api.service.ITakoKMPService
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import persistent.ItemVector
import X.AbilityBinder
import X.AbilityBinder2
import X.AbilityHost
import X.AbilityHost3
import X.AbilityLocator
import X.AssemConfig
import X.AssemHost
import X.AssemLazyConfig
import X.AssemViewModelFactory
import X.AwemeListSource
import X.CardAction
import X.CardActionMapper
import X.CardClickContext
import X.DetailFeedCache
import X.EmptyIconState
import X.FeatureFlags9
import X.FeedItemAware
import X.MessageListUtils
import X.MessageTextFormatter
import X.NodeIconType
import X.SchemaCardAction
import X.StickerIconState
import X.TakoCardTracker
import X.TakoComposeHostAbility
import X.TakoKmpBridge
import X.TakoKmpBridgeImpl
import X.TakoMessageListAbility
import X.TakoReporter
import X.ThinkingNodeHolder
import X.ThinkingNodeItem
import X.ThinkingPanelState
import X.ThinkingPanelStateMapper
import X.ThinkingStateHolder
import X.VideoCardAction
import X.ViewUtils
import X.WebCardAction

class TakoMultiTurnThinkingLogicAssem : AssemHost(), ITakoMultiTurnThinkingAbility, FeedItemAware, AbilityBinder {
    companion object {
        /**
         * Builds one ThinkingNodeItem per node, in node order, so an empty node list yields an
         * empty message array. The holder's uiState is then replaced by a copy of its current
         * state carrying the entry title, that array and panelState.isFinished.
         */
        @JvmStatic
        fun publishThinkingState(
            holder: ThinkingStateHolder,
            panelState: ThinkingPanelState,
        ) {
            var entryTitle = panelState.thinking.entryTitle
            // A blank entryTitle (empty or whitespace only) falls back to currentTitle. For
            // example, an entryTitle of "  " with a currentTitle of "Searching" publishes
            // "Searching".
            if (entryTitle.isBlank()) {
                entryTitle = panelState.thinking.currentTitle
            }
            val current = holder.currentState()
            val messages = MessageListUtils.toMessageArray(
                panelState.thinking.nodes.map { node ->
                    val nodeId = node.nodeId
                    val title = node.title
                    // Each node gets its own holder, so the node's summary is kept in that
                    // holder's summaryState value rather than directly on the item.
                    val summaryHolder = ThinkingNodeHolder()
                    summaryHolder.summaryState.value = node.summary
                    val nodeIconUrl = node.mediaInfo?.nodeIconUrl
                    // A sticker icon is used only when the URL is non-null and non-empty;
                    // otherwise EmptyIconState is used. A missing mediaInfo also leaves the icon
                    // type as UNKNOWN.
                    val nodeIcon = if (!nodeIconUrl.isNullOrEmpty()) {
                        StickerIconState(nodeIconUrl)
                    } else {
                        EmptyIconState
                    }
                    val nodeIconType = node.mediaInfo?.nodeIconType ?: NodeIconType.UNKNOWN
                    val status = node.status
                    // Sources that CardActionMapper maps to null are dropped. A node with no
                    // nodeSourceInfo or no sources list gets ItemVector.EMPTY instead of a
                    // carousel.
                    val sourceCards = node.nodeSourceInfo?.sources?.let { sources ->
                        MessageListUtils.toCarouselItems(
                            sources.mapNotNull { item ->
                                CardActionMapper.map(item)
                            },
                        )
                    } ?: ItemVector.EMPTY
                    ThinkingNodeItem(
                        nodeId,
                        title,
                        summaryHolder,
                        nodeIcon,
                        nodeIconType,
                        status,
                        sourceCards,
                    )
                },
            )
            holder.uiState.value = current.copy(entryTitle, messages, panelState.isFinished)
        }
    }

    /**
     * Read once per instance. A negative value selects the lazy bridge path in kmpBridge, and any
     * other value selects the cached path.
     */
    val kmpInitMode: Int = FeatureFlags9.kmpInitMode

    /**
     * The same object as this, passed as the bound instance when binding and unbinding
     * ITakoMultiTurnThinkingAbility.
     */
    val selfRef: TakoMultiTurnThinkingLogicAssem = this

    val thinkingPanelViewModel: TakoThinkingPanelViewModel by AssemViewModelFactory.createVMLazy(
        this,
        AssemViewModelFactory.resolveOwner(this, TakoThinkingPanelViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        { TakoThinkingPanelViewModel::class.java.name },
        { it },
        null,
        true,
    )

    val fragmentViewModel: TakoFragmentViewModel by AssemViewModelFactory.createVMLazy(
        this,
        AssemViewModelFactory.resolveOwner(this, TakoFragmentViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        { TakoFragmentViewModel::class.java.name },
        { it },
        null,
        true,
    )

    // Only used when the bridge is configured to be resolved lazily.
    val kmpBridgeLazy: Lazy<TakoKmpBridge?>? = if (kmpInitMode < 0) {
        lazy {
            pluggableSpi(ITakoKMPService::class.java)?.let {
                it.ensureInitialized()
                TakoKmpBridgeImpl
            }
        }
    } else {
        null
    }

    /**
     * Holds the bridge for the non-lazy path. It stays null while the service lookup fails, so
     * each later kmpBridge call repeats the lookup.
     */
    var cachedKmpBridge: TakoKmpBridge? = null

    // Resolved once from the fragment scope and cached with double-checked locking.
    val composeHostAbility: TakoComposeHostAbility?
        get() {
            val cached = composeHostAbilityCache
            if (cached != null) {
                return cached
            }
            synchronized(this) {
                val current = composeHostAbilityCache
                if (current != null) {
                    return current
                }
                // The host and the root scope are each looked up once and kept in fields. If the
                // root has no TakoComposeHostAbility, the cache stays null, and later calls repeat
                // only getAbility on the kept root.
                var root = rootScope
                if (root == null) {
                    val host = scope ?: AbilityBinder2.hostOf(this).also { scope = it }
                    root = AbilityBinder2.findScope(host, arrayOf(TakoFragmentScope::class.java))
                    rootScope = root
                }
                val ability = root?.getAbility(TakoComposeHostAbility::class.java)
                composeHostAbilityCache = ability
                return ability
            }
        }

    /**
     * Volatile so that the unlocked first read in composeHostAbility sees a value written inside
     * the synchronized block.
     */
    @Volatile
    var composeHostAbilityCache: TakoComposeHostAbility? = null

    var rootScope: AbilityHost3? = null
    var scope: AbilityHost? = null

    /**
     * kmpBridgeLazy is non-null exactly when kmpInitMode is negative, which is what the !! relies
     * on. Both paths call ensureInitialized on the service before returning TakoKmpBridgeImpl, and
     * both yield null when pluggableSpi finds no ITakoKMPService.
     */
    fun kmpBridge(): TakoKmpBridge? {
        if (kmpInitMode < 0) {
            return kmpBridgeLazy!!.value
        }
        var bridge = cachedKmpBridge
        if (bridge == null) {
            val service = pluggableSpi(ITakoKMPService::class.java)
            bridge = if (service != null) {
                service.ensureInitialized()
                TakoKmpBridgeImpl
            } else {
                null
            }
            cachedKmpBridge = bridge
        }
        return bridge
    }

    /**
     * The list holds the ranks of the cited sources as text, and a source from the message's
     * mixFeed is kept only when its rank's toString is in that set. For example, a list of ["1",
     * "3"] keeps the sources ranked 1 and 3 and ignores the rest. The method stops without showing
     * anything on null or empty input, on a message without mixFeed sources, or when the array is
     * null.
     */
    override fun showReferenceCards(message: Message, list: List<CharSequence>?, entryKey: String?, host: AbilityHost?, params: Map<String, String>?) {
        list ?: return
        if (list.isEmpty()) return

        val set = list.map { it.toString() }.toSet()
        val filteredSources = message.mixFeed()?.sources?.filter {
            it.rank.toString() in set
        } ?: return
        val list3 = filteredSources.mapNotNull { tako ->
            CardActionMapper.map(tako)
        }
        val az = MessageListUtils.toMessageArray(list3) ?: return
        // The click context captures the message, its uuid, the entry key, the host and the
        // tracking params now, so that a later card click can route with them.
        val context = CardClickContext(
            message,
            MessageTextFormatter.uuidOf(message),
            entryKey,
            host,
            params,
        )
        // Showing the cards is launched on the lifecycle scope, so it only runs while that scope
        // is active. Each clicked card is passed to openReferenceCard with the same context.
        if (!az.isEmpty()) {
            lifecycleScope.launch {
                composeHostAbility?.showReferenceCards(az) { card ->
                    openReferenceCard(card, context)
                }
            }
        }
    }

    /**
     * Schema and web cards open their own route and return at once. Only a video card falls
     * through to the shared detail-page routing below, and that routing needs both a host context
     * and a resolved aweme.
     */
    suspend fun openReferenceCard(card: CardAction, clickContext: CardClickContext) {
        val aweme: Aweme? = when (card) {
            is SchemaCardAction -> {
                val hostContext = context
                if (hostContext != null) {
                    // The click params are packed into JSON and appended to the card's schema as
                    // the trackParams query parameter before routing. Without a context, nothing
                    // opens.
                    val trackParams = JSONObject()
                    TakoReporter.appendParams(trackParams, clickContext.params)
                    SmartRouter.buildRoute(
                        hostContext,
                        UriProtector.parse(card.schema).buildUpon()
                            .appendQueryParameter("trackParams", ViewUtils.stringify(trackParams))
                            .toString(),
                    ).open()
                }
                return
            }
            is WebCardAction -> {
                val businessEventKeys = JSONObject()
                businessEventKeys.put("business_event_keys_stay_time", "tikbot_webpage_stay_time")
                businessEventKeys.put("business_event_keys_button_click", "tikbot_webpage_button_click")
                businessEventKeys.put("business_event_keys_close", "tikbot_webpage_close")
                val businessEventTracking = JSONObject()
                TakoReporter.appendParams(businessEventTracking, clickContext.params)
                // The web page opens through a fixed internal schema that carries the card URL,
                // the tracking params, the event-key names and the click time in milliseconds.
                val builder = UriProtector.parse("aweme://search_third_party/").buildUpon()
                    .appendQueryParameter("url", card.url)
                    .appendQueryParameter("business_event_tracking", ViewUtils.stringify(businessEventTracking))
                    .appendQueryParameter("business_event_keys", ViewUtils.stringify(businessEventKeys))
                    .appendQueryParameter("click_time", System.currentTimeMillis().toString())
                val params = clickContext.params
                val reportEventTracking = JSONObject()
                // Only five known param keys are copied, and some are renamed on the way; for
                // example, message_id becomes tako_message_id. Null values and all other keys are
                // skipped.
                if (params != null) {
                    for ((key, value) in params) {
                        if (value == null) continue
                        when (key) {
                            "message_id" -> reportEventTracking.put("tako_message_id", value)
                            "sub_process_id" -> reportEventTracking.put("sub_process_id", value)
                            "enter_from" -> reportEventTracking.put("tako_enter_from", value)
                            "enter_method" -> reportEventTracking.put("tako_enter_method", value)
                            "process_id" -> reportEventTracking.put("tako_process_id", value)
                        }
                    }
                }
                builder.appendQueryParameter("report_event_tracking", ViewUtils.stringify(reportEventTracking))
                val hostContext = context
                if (hostContext != null) {
                    SmartRouter.buildRoute(hostContext, builder.build().toString()).open()
                }
                return
            }
            is VideoCardAction -> {
                // Prefer the aweme already attached to the message, then the reference ability, then the local cache.
                var found: Aweme? = clickContext.message.mixFeed()?.sources
                    ?.firstOrNull { it.video?.awemeId == card.awemeId }
                    ?.video?.aweme
                // The reference ability is asked only when the message has no matching source with
                // an aweme. The tracker cache is tried only when the ability is absent or returns
                // null. If all three fail, aweme stays null and the method returns.
                if (found == null) {
                    val ability = AbilityLocator.find(clickContext.host, ITakoReferenceAbility::class.java, null)
                    if (ability != null) {
                        found = ability.fetchAweme(card.awemeId)
                    }
                    if (found == null) {
                        found = TakoCardTracker.findAweme(card.awemeId)
                    }
                }
                found
            }
        }
        val hostContext = context ?: return
        if (aweme == null) return
        val params = clickContext.params
        // The found aweme is stored in DetailFeedCache as a one-item list before the route opens.
        DetailFeedCache.pendingFeed = AwemeListSource(listOf(aweme))
        val route = SmartRouter.buildRoute(hostContext, "//aweme/detail")
        var messageId: String? = null
        // Every caller param with a non-empty key and a non-empty value is forwarded first, before
        // the fixed withParam calls that follow.
        if (params != null) {
            for ((key, value) in params) {
                if (key.isNotEmpty() && !value.isNullOrEmpty()) {
                    route.withParam(key, value)
                }
            }
            messageId = params["message_id"]
        }
        // Values missing from params are passed as empty strings rather than being left out.
        route.withParam("message_id", messageId ?: "")
        route.withParam("video_from", "from_card_nimble_video")
        route.withParam("id", aweme.aid)
        route.withParam("enter_from", "from_chat_inner_cell")
        route.withParam("tikbot_layer", "reference_layer")
        route.withParam("enter_from", params?.get("enter_from") ?: "")
        route.withParam("enter_method", params?.get("enter_method") ?: "")
        route.withParam("process_id", params?.get("process_id") ?: "")
        route.withParam("tako_session_id", params?.get("tako_session_id") ?: "")
        route.withParam("tako_chat_id", params?.get("tako_chat_id") ?: "")
        route.withParam("page_type", 38)
        route.open()
    }

    override fun checkParentScope() {
        AbilityBinder2.checkParentScope(this, arrayOf(TakoFragmentScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(TakoFragmentScope::class.java)
    }

    /**
     * Removes the same two bindings that bindScope adds. requireScope expects a TakoFragmentScope
     * to be reachable from the host.
     */
    override fun unbindScope(host: AbilityHost) {
        val scopeHost = AbilityBinder2.requireScope(host, arrayOf(TakoFragmentScope::class.java))
        scopeHost.unbindAbility(thinkingPanelViewModel, TakoMessageListAbility::class.java)
        scopeHost.unbindAbility(selfRef, ITakoMultiTurnThinkingAbility::class.java)
    }

    /**
     * Does nothing when no stored message has this uuid or when the mapper cannot build a panel
     * state. Otherwise, the selection is recorded in the view model before the panel is shown,
     * with the uuid as its entry key.
     */
    override fun onMessageSelected(host: AbilityHost, uuid: String, params: Map<String, String>) {
        val state = thinkingPanelViewModel
        val message = state.messages.find { it.uuid == uuid } ?: return
        val model = ThinkingPanelStateMapper.map(message) ?: return
        state.selectedMessageUuid = uuid
        state.selectedMessageFlow.value = model
        lifecycleScope.launch {
            composeHostAbility?.showThinkingPanel(model, entryKey = uuid, params = params, host = host)
        }
    }

    /**
     * Binds the panel view model as TakoMessageListAbility and this object as
     * ITakoMultiTurnThinkingAbility in the fragment scope, so that scope lookups of those two
     * types resolve to them.
     */
    override fun bindScope(host: AbilityHost) {
        val scopeHost = AbilityBinder2.requireScope(host, arrayOf(TakoFragmentScope::class.java))
        scopeHost.bindAbility(thinkingPanelViewModel, TakoMessageListAbility::class.java)
        scopeHost.bindAbility(selfRef, ITakoMultiTurnThinkingAbility::class.java)
    }
}
