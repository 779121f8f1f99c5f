/*
 * Hosts the single-chat screen: it reads the chat session from the shared ChatContext state,
 * creates four view models on demand through a factory it builds once, and acts on view creation
 * and pause. AssemLazyConfig.strategy picks how the session is found: a negative value goes
 * through chained lazies, otherwise sessionInfo caches the first non-null session it reads.
 * onViewCreated times its own work, binds the parent scope check, sets up the streak record tip
 * when that is enabled, and binds the session's user. onPause marks the conversation paused unless
 * the session came from search.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel
import online.lihon.tiktok.R
import support.AbilityContext
import support.AbilityHost
import support.AssemLauncher
import support.AssemLazyConfig
import support.AssemStateLazy
import support.AssemStateProvider
import support.AssemVMLazyBuilder
import support.AssemViewModelFactory
import app.ui.ChatContext
import support.DmHelperFactory
import support.LatestProfileProperty
import app.ui.LifecycleBinder
import support.PerfStageEvent
import app.ui.PerfTag
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import support.StateHolder
import app.ui.SubscribeHelper
import support.SubscriptionConfig
import support.TipViewBinder
import support.VMOwnerStrategies
import support.VMScope
import app.ui.ViewEventType
import java.util.ArrayList

/**
 * SingleChat 页面 Assem
 *
 * 包含单聊页面的基础 ViewModel 和通用功能
 *
 * 目前包含的 ViewModel:
 * - ChatCommonViewModel: 单聊通用逻辑
 * - SingleChatInputViewModel: 输入框逻辑
 * - ChatRoomAlphaVideoViewModel: 透明动图
 * - ChatRoomStreakViewModel: Streak 逻辑
 */
class SingleChatAssem : UIContentAssem(), ScopeProvider {

    /**
     * Used only when lazyStrategy is not negative; it stays null until a non-null session is read,
     * so sessionInfo looks again on each call until then.
     */
    private var cachedSessionInfo: SessionInfo? = null

    var stateFlag: Boolean = false

    @Volatile
    var stateHolder: StateHolder? = null

    /**
     * Null until the first getDefaultViewModelProviderFactory call, which builds it once under a
     * lock.
     */
    private var viewModelFactory: AssemViewModelFactory? = null

    /**
     * Filled and reused by getChatRoomScopeHost.
     */
    private var abilityContext: AbilityContext? = null

    private var chatRoomScope: AbilityHost? = null

    // 小于 0 时会话信息改由 lazy 获取
    private val lazyStrategy: Int = AssemLazyConfig.strategy

    /**
     * The lambda reads sessionState only when first evaluated, after construction, so declaring it
     * above sessionState is fine.
     */
    private val sessionStateFallback: Lazy<ChatContext?>? =
        if (lazyStrategy < 0) lazy { sessionState.value } else null

    private val sessionState = AssemStateLazy<ChatContext>(
        checkSupervisorPrepared(),
        AssemStateProvider(this, ChatContext::class.java, null)
    )

    /**
     * A Lazy also caches a null result, so on this path a missing session is never looked up
     * again, unlike the cachedSessionInfo path.
     */
    private val sessionInfoLazy: Lazy<SessionInfo?>? =
        if (lazyStrategy < 0) lazy { sessionStateFallback?.value?.session } else null

    /**
     * Labels the start and end timings taken in onViewCreated.
     */
    private val perfTag = PerfTag("SingleChatAssem")

    // region ViewModels
    // 单聊通用逻辑
    private val chatCommonVMLazy: AssemVMLazy = AssemVMLazyBuilder.build(
        this,
        AssemVMLazyBuilder.ownerOf(this, ChatCommonViewModel::class),
        VMScope.DEFAULT,
        VMOwnerStrategies.DEFAULT,
        { ChatCommonViewModel::class.java.name },
        { it },
        null,
        true
    )

    // 输入框逻辑
    private val singleChatInputVMLazy: AssemVMLazy = AssemVMLazyBuilder.build(
        this,
        AssemVMLazyBuilder.ownerOf(this, SingleChatInputViewModel::class),
        VMScope.DEFAULT,
        VMOwnerStrategies.DEFAULT,
        { SingleChatInputViewModel::class.java.name },
        { it },
        null,
        true
    )

    // 透明动图
    private val chatRoomAlphaVideoVMLazy: AssemVMLazy = AssemVMLazyBuilder.build(
        this,
        AssemVMLazyBuilder.ownerOf(this, ChatRoomAlphaVideoViewModel::class),
        VMScope.DEFAULT,
        VMOwnerStrategies.DEFAULT,
        { ChatRoomAlphaVideoViewModel::class.java.name },
        { it },
        null,
        true
    )

    // Streak
    private val chatRoomStreakVMLazy: AssemVMLazy = AssemVMLazyBuilder.build(
        this,
        AssemVMLazyBuilder.ownerOf(this, ChatRoomStreakViewModel::class),
        VMScope.DEFAULT,
        VMOwnerStrategies.DEFAULT,
        { ChatRoomStreakViewModel::class.java.name },
        { it },
        null,
        true
    )
    // endregion

    val singleChatInputVM: SingleChatInputViewModel
        get() = singleChatInputVMLazy.value as SingleChatInputViewModel

    /**
     * Example: with strategy -1 the first call resolves sessionInfoLazy, then
     * sessionStateFallback, then sessionState, and every later call returns that stored value;
     * with strategy 0 a null session makes each call read sessionState again.
     */
    val sessionInfo: SessionInfo?
        get() {
            if (lazyStrategy < 0) {
                // The !! holds because sessionInfoLazy is non-null exactly when lazyStrategy < 0,
                // and both come from the same val.
                return sessionInfoLazy!!.value
            }
            var info = cachedSessionInfo
            if (info == null) {
                val state: ChatContext? = sessionState.value
                info = state?.session
                cachedSessionInfo = info
            }
            return info
        }

    /**
     * Builds a new one-element list on every call.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    override fun checkParentScope() {
        ScopeChecker.checkScopes(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // The superclass factory is fetched on every call, even when the cached factory is
        // returned.
        val factoryDelegate = super.getDefaultViewModelProviderFactory()
        val cached = viewModelFactory
        if (cached == null) {
            synchronized(this) {
                // Reading the field again inside the lock keeps two threads that both saw null
                // from building two factories.
                val current = viewModelFactory
                if (current == null) {
                    // Flat array of class and creator pairs, one pair for each of the four view
                    // model lazies above.
                    val creators = arrayOf<Any>(
                        ChatCommonViewModel::class.java, { ChatCommonViewModel() },
                        SingleChatInputViewModel::class.java, { SingleChatInputViewModel() },
                        ChatRoomAlphaVideoViewModel::class.java, { ChatRoomAlphaVideoViewModel() },
                        ChatRoomStreakViewModel::class.java, { ChatRoomStreakViewModel() }
                    )
                    return AssemViewModelFactory(creators, factoryDelegate).also { viewModelFactory = it }
                }
                return current
            }
        }
        return cached
    }

    override fun onPause() {
        super.onPause()
        // With no session there is nothing to mark paused.
        val info = sessionInfo ?: return
        // 从搜索页进入时直接返回
        if (info.isFromSearch()) {
            return
        }
        // When create() returns null, the pause is not recorded.
        DmHelperFactory.create()?.markConversationPaused(info.conversationId)
    }

    override fun onViewCreated(view: View) {
        val perfMonitor = DurationPerfMon.perfMonitor
        // Timing starts before super.onViewCreated, so the superclass work is counted; it ends
        // after the user binding.
        perfMonitor.start(perfTag, false)
        super.onViewCreated(view)
        LifecycleBinder.bind(this) { checkParentScope() }

        // Reading singleChatInputVM here creates that view model if it does not exist yet.
        if (singleChatInputVM.streakService.isRecordTipEnabled) {
            val recordTipFlow = singleChatInputVM.streakService.recordTipFlow
            AssemLauncher.launch(this, { recordTipFlow }, "RecordTipAssem") { }
            TipViewBinder.bind(
                this,
                view.findViewById<ViewGroup>(R.id.dxt),
                singleChatInputVM.streakService.tipConfig
            )
        }

        // Also creates chatCommonVM on first use; the callback ignores both values.
        SubscribeHelper.subscribe(
            this,
            chatCommonVMLazy.value,
            LatestProfileProperty.INSTANCE,
            SubscriptionConfig.defaultConfig()
        ) { _, _ -> }

        val info = sessionInfo
        if (info != null) {
            // Skipped when there is no session or no helper.
            DmHelperFactory.create()?.bindSingleChatUser(info.singleChatFromUser)
        }
        perfMonitor.end(perfTag, PerfStageEvent(perfTag.tag, ViewEventType.ON_VIEW_CREATED))
    }

    /**
     * The context is cached once found, but a null host is not, so a failed host lookup is tried
     * again on the next call.
     */
    fun getChatRoomScopeHost(): AbilityHost? {
        var scope = chatRoomScope
        if (scope == null) {
            var context = abilityContext
            if (context == null) {
                context = ScopeChecker.findContext(this)
                abilityContext = context
            }
            scope = ScopeChecker.findHost(context, arrayOf<Class<*>>(ChatRoomScope::class.java))
            chatRoomScope = scope
        }
        return scope
    }
}
