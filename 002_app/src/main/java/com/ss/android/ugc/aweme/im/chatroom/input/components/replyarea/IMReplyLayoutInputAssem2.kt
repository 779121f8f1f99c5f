/*
 * Builds the reply (quoted message) area of the chat input slot. It creates one ReplyLayoutView on
 * first access and reuses it. After creation it sizes the view to full width and content height,
 * binds two parts of it to the chat room's wallpaper ability, then launches ReplyLayoutTask in the
 * lifecycle scope. ChatRoomScope is its only declared parent scope. The remaining helpers read the
 * ChatContext for session restrictions, forward quoted-message clicks to the message list ability,
 * and resolve strings through the container view's context.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.components.replyarea

import shared.AbilityBinder2
import shared.AbilityLocator
import shared.AssemViewModelFactory
import app.ui.ChatContext
import shared.ChatMessage
import shared.DefaultViewModelScope
import app.ui.DpConverter
import shared.HierarchyDataLazy
import shared.HierarchyDataProvider
import app.ui.LayoutCallbackProvider
import app.ui.ParentScopeAware
import app.ui.ReplyLayoutTask
import app.ui.ReplyLayoutView
import app.ui.SceneNameProvider
import shared.SceneNames
import app.ui.ScopeChecker
import shared.StringBuilderUtils
import app.ui.SurfaceType
import shared.ViewModelFactories

import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.im.common.assem.IMUISlotViewAssem
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListQuotedMessageClickAbility
import com.ss.android.ugc.aweme.viewmodel.GreetingCardViewModel

import kotlinx.coroutines.launch

class IMReplyLayoutInputAssem2 : IMUISlotViewAssem(), SceneNameProvider, ParentScopeAware {

    private val greetingCardVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.storeOwner(this, GreetingCardViewModel::class),
        DefaultViewModelScope,
        ViewModelFactories.DEFAULT,
        { GreetingCardViewModel::class.java.name },
        {},
        null,
        true,
    )

    /**
     * Resolved through the assem hierarchy. Its value may be null, which isRestrictedConversation
     * treats as unrestricted.
     */
    val chatContextLazy = HierarchyDataLazy<ChatContext>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, ChatContext::class.java, null)
    )

    /**
     * Created once on first access. createView, onViewCreated and bindWallpaper all reach this
     * same instance through getReplyView.
     */
    val replyViewLazy = lazy { ReplyLayoutView(this) }

    override fun createView(): View {
        return getReplyView()
    }

    override fun onParentSet() {
        AbilityLocator.dispatchParentSet(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onViewCreated Assem hash=").append(hashCode()))
        // Optional hook that runs only when a callback is registered for this assem. It receives
        // the assem and the reply view before sizing is applied.
        LayoutCallbackProvider.getOnViewCreatedCallback(this)?.invoke(this, getReplyView())
        getReplyView().let {
            // layoutParams may be null before the view is attached. The width and height writes
            // are then skipped, but requestLayout still runs.
            val layoutParams = it.layoutParams
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.requestLayout()
        }
        getReplyView().bindWallpaper()
        // Tied to lifecycleScope, so the task is cancelled with this assem's lifecycle.
        lifecycleScope.launch(block = ReplyLayoutTask(this, null))
    }

    override fun getSceneName(): String = SceneNames.resolve(this)

    fun getReplyView(): ReplyLayoutView {
        return replyViewLazy.value
    }

    /**
     * Does nothing when no ChatRoomScope is found or the ability is not an IChatWallpaperAbility,
     * because the safe calls and the as? cast then yield null.
     */
    private fun ReplyLayoutView.bindWallpaper() {
        (ScopeChecker.getScope2(AbilityLocator.getAbilityHost(this@IMReplyLayoutInputAssem2), ChatRoomScope::class.java)
            ?.getAbility(IChatWallpaperAbility::class.java) as? IChatWallpaperAbility)?.apply {
            // Both views bind as QUOTED_SURFACE with trailing zeros. The container gets 2 dp and
            // the reply view gets 12 dp.
            AbilityBinder2.withWeakref(messageContainer, this, SurfaceType.QUOTED_SURFACE, DpConverter.dp(2), 0, 0)
            AbilityBinder2.withWeakref(replyView, this, SurfaceType.QUOTED_SURFACE, DpConverter.dp(12), 0, 0)
        }
    }

    override fun checkParentScope() {
        ScopeChecker.checkOnParentSetAllExist(this, ChatRoomScope::class.java)
    }

    /**
     * Returns a new list whose single entry is ChatRoomScope. This matches the scope that
     * checkParentScope requires and that bindWallpaper looks up.
     */
    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(ChatRoomScope::class.java)
        return scopes
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    // True when the conversation is flagged high risk or masks media messages
    fun isRestrictedConversation(): Boolean {
        // Either flag alone is enough. A null context, a null session info or a false flag falls
        // through to the next check and finally to false.
        if (chatContextLazy.value?.sessionInfo?.isHighRiskConversation() == true) {
            return true
        }
        if (chatContextLazy.value?.sessionInfo?.isMediaMsgMasking() == true) {
            return true
        }
        return false
    }

    /**
     * A missing ability makes this a no-op. msgId fills three argument positions, and msgType is
     * widened to Long.
     */
    fun onQuotedMessageClick(message: ChatMessage) {
        AbilityLocator.getAbility(
            AbilityLocator.getAbilityHost(this),
            MessageListQuotedMessageClickAbility::class.java,
            null
        )?.onQuotedMessageClick(message.msgId, message.msgType.toLong(), message.msgId, message.msgId)
    }

    /**
     * Resolves through the container view's context, so that context's locale and configuration
     * decide the text.
     */
    fun getStringRes(@StringRes id: Int): String {
        return getContainerView().context.getString(id)
    }

}
