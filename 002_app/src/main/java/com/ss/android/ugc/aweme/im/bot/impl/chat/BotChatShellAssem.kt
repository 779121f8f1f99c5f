/*
 * Acts as the shell assem of a bot chat room. It declares ChatRoomScope as its only parent scope
 * and pulls the ChatContext view model lazily. On view creation it opens the chat through the
 * plugin found for the conversation id. Session info comes either from a lazy delegate or from a
 * cache field, picked once by AssemLazyConfig.mode, and all of onViewCreated runs inside a perf
 * trace start/end pair.
 */
package com.ss.android.ugc.aweme.im.bot.impl.chat

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel
import common.AssemLazyConfig
import app.ui.AssemVMFactory
import common.AssemVMScope
import common.AssemViewModelLookup
import common.AssemViewScope
import common.BotChatPluginLocator
import app.ui.ChatContext
import common.ChatShellState
import common.DefaultVMCreator
import common.DmHelperLocator
import app.ui.ImMessageStore
import common.ImMessageStoreLocator
import app.ui.PerfTag
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.SupervisedLazy
import common.ViewEvent
import app.ui.ViewEventType

class BotChatShellAssem : UIContentAssem(), ScopeProvider {
    /**
     * Requires a ChatRoomScope parent; getParentScopes lists the same class, so the two must
     * change together.
     */
    override fun checkParentScope() {
        ScopeChecker.verifyScopes(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    /**
     * Filled on first read of sessionInfo, and only when lazyMode is zero or positive.
     */
    var sessionInfoCache: SessionInfo? = null
    var fragment: Fragment? = null
    var chatShellState: ChatShellState? = null

    // A negative mode reads the cached values through lazy delegates instead of the cache fields
    val lazyMode: Int = AssemLazyConfig.mode
    /**
     * The lazy block reads botViewModel, which is declared below; this works only because the
     * block runs after construction and not in the initializer.
     */
    val fragmentLazy: Lazy<Fragment>? = if (lazyMode < 0) lazy { botViewModel.value.fragment } else null
    /**
     * Every reader in this class goes through botViewModel.value, so the ChatContext lookup is
     * deferred to first use.
     */
    val botViewModel = SupervisedLazy<ChatContext>(
        checkSupervisorPrepared(),
        AssemViewModelLookup(this, ChatContext::class.java, null)
    )
    val sessionInfoLazy: Lazy<SessionInfo>? =
        if (lazyMode < 0) lazy { botViewModel.value.featureEnabledCache } else null
    private val logger = PerfTag("BotChatShellAssem")
    /**
     * Created through AssemVMFactory with the class name as its key; onViewCreated touches it so
     * it exists once the view does.
     */
    val inputHeightVM: InputPanelSizeViewModel by run {
        val vmClass = InputPanelSizeViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.storeOwnerOf(this, vmClass),
            DefaultVMCreator,
            AssemVMScope,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }
    val chatShellStateLazy: Lazy<ChatShellState>? = if (lazyMode < 0) lazy { ChatShellState(this) } else null

    /**
     * lazyMode is a val, so the branch never changes and sessionInfoLazy is non-null whenever it
     * is taken. For example, mode -1 always uses the delegate and never fills the cache, while
     * mode 0 reads featureEnabledCache once and then returns the cached value.
     */
    val sessionInfo: SessionInfo
        get() {
            if (lazyMode < 0) {
                return sessionInfoLazy!!.value
            }
            var info = sessionInfoCache
            if (info == null) {
                info = botViewModel.value.featureEnabledCache
                sessionInfoCache = info
            }
            return info
        }

    override fun onViewCreated(view: View) {
        // Starts the trace before super so the base setup is timed too; endPerfTrace at the end
        // closes it with ON_VIEW_CREATED.
        DurationPerfMon.startPerfTrace(logger, false)
        super.onViewCreated(view)
        AssemViewScope.launchOnViewCreated(this) { inputHeightVM }
        // The stored conversation is looked up only for its stick-top flag; a missing store or
        // message passes false.
        val conversation = ImMessageStoreLocator.find(ImMessageStore.Companion)?.findMessage(sessionInfo.conversationId)
        // Missing mob entry values fall back to empty strings, and with no plugin for the id
        // openChat is skipped.
        BotChatPluginLocator.findPlugin(sessionInfo.conversationId)?.openChat(
            botViewModel.value.diContainer?.enterMethodForMob ?: "",
            botViewModel.value.diContainer?.enterFromForMob ?: "",
            conversation?.isStickTop ?: false,
        )
        DmHelperLocator.getHelper()?.handleSingleChatUser(sessionInfo.singleChatFromUser)
        DurationPerfMon.endPerfTrace(logger, ViewEvent(logger.tagName, ViewEventType.ON_VIEW_CREATED))
    }
}
