/*
 * Builds the input area of a bot chat room. It fills slots with the input field, the right-area
 * providers of the conversation's bot plugin, a top area and the send-message view model, then
 * binds the wallpaper views. View models come from AssemVMFactory, with SendMessageVM scoped by
 * InputConfigProvider. A ViewModelFactory that knows SingleChatInputViewModel and wraps the base
 * factory is built once. The ChatRoomScope host is resolved from the scope node on first use and
 * cached.
 */
package com.ss.android.ugc.aweme.im.bot.impl.chat

import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.chatroom.input.container.BaseChatInputAssem
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel
import common.AbilityHost
import app.ui.AssemClass
import common.AssemHosts
import app.ui.AssemVMFactory
import common.AssemVMScope
import common.BotChatPluginLocator
import app.ui.ChatContext
import common.DefaultVMCreator
import common.InputConfigProvider
import common.InputTopAreaSetting
import common.InputViewModelLookup
import app.ui.ScopeChecker
import common.ScopeNode
import app.ui.ScopeProvider
import app.ui.SlotMountHelper
import app.ui.SlotPosition
import common.SlotRegistry
import common.SupervisedLazy
import app.ui.ViewModelFactory
import app.ui.WallpaperBinder

class BotChatroomInputAssem : BaseChatInputAssem(), ScopeProvider {
    /**
     * Requires a ChatRoomScope parent, matching the class listed by getParentScopes.
     */
    override fun checkParentScope() {
        ScopeChecker.verifyScopes(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /**
     * The input-field slot lambda reads this property each time it runs, so it may yield null
     * until the field is set.
     */
    @Volatile
    var inputFieldVM: IInputFieldAbility? = null
    /**
     * Set once by getDefaultViewModelProviderFactory, under the instance lock.
     */
    var viewModelFactory: ViewModelFactory? = null
    /**
     * The node stays cached even when scope resolution gives null, so on a later read only
     * resolveScope is repeated.
     */
    var scopeNode: ScopeNode? = null
    var chatRoomScopeCache: AbilityHost? = null

    /**
     * The ChatContext may be absent, so setupInputArea reads it only through safe calls.
     */
    val chatContext = SupervisedLazy<ChatContext?>(
        checkSupervisorPrepared(),
        InputViewModelLookup(this, ChatContext::class.java, null)
    )
    val singleChatInputVM: SingleChatInputViewModel by run {
        val vmClass = SingleChatInputViewModel::class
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
    /**
     * Unlike singleChatInputVM, it uses the scope from InputConfigProvider instead of
     * AssemVMScope.
     */
    val sendMessageVM: SendMessageVM by run {
        val scope = InputConfigProvider.provide()
        val vmClass = SendMessageVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.storeOwnerOf(this, vmClass),
            DefaultVMCreator,
            scope,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    // Built once and reused; the default factory of the base class is wrapped as fallback
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        if (factory == null) {
            // Double-checked: a thread that waited on the lock re-reads the field and finds the
            // factory the first thread stored.
            synchronized(this) {
                factory = viewModelFactory
                if (factory == null) {
                    // Pairs the SingleChatInputViewModel class with a creator lambda; the base
                    // default factory is passed as the second argument.
                    val creators = arrayOf<Any>(SingleChatInputViewModel::class.java, { SingleChatInputViewModel() })
                    val created = ViewModelFactory(creators, defaultViewModelProviderFactory)
                    viewModelFactory = created
                    return created
                }
            }
        }
        // Non-null here: it was read either before the lock or inside it after another thread
        // stored it.
        return factory!!
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    override fun setupInputArea() {
        // The panel slot gets an empty block, while the input-field slot gets a lambda that reads
        // inputFieldVM when invoked.
        SlotRegistry.addContent(this, SlotPosition.SLOT_PANEL) { }
        SlotRegistry.addContent(this, SlotPosition.SLOT_INPUT_FIELD) { inputFieldVM }

        // A missing context, session info, id or plugin leaves providers empty, so no plugin
        // content is added to the right area.
        val plugin = chatContext.value?.featureEnabledCache?.conversationId
            ?.let { BotChatPluginLocator.findPlugin(it) }
        val providers = plugin?.getFragmentProviders() ?: emptyList()
        for (provider in providers) {
            // Only providers that are AssemClass instances are registered; all others are skipped.
            if (provider is AssemClass) {
                SlotRegistry.addContent(this, SlotPosition.SLOT_INPUT_RIGHT_AREA) { provider }
            }
        }

        // The setting chooses between mounting the top area through SlotMountHelper and placing
        // chatRoomScope in the top slot.
        if (InputTopAreaSetting.isEnabled()) {
            SlotMountHelper.mountTopArea(this)
        } else {
            SlotRegistry.addContent(this, SlotPosition.SLOT_TOP_AREA) { chatRoomScope }
        }

        // Registered after the plugin providers in the same right-area slot.
        SlotRegistry.addContent(this, SlotPosition.SLOT_INPUT_RIGHT_AREA) { sendMessageVM }
    }

    override fun setupViews() {
        // Reading bottomViewLazy.value creates the bottom view before it is bound.
        val bottomView = bottomViewLazy.value
        // The as? cast below passes null when there is no scope, no ability, or an object of
        // another type.
        val ability = ScopeChecker.findScope(AssemHosts.hostOf(this), ChatRoomScope::class.java)
            ?.getAbility(IChatWallpaperAbility::class.java)
        WallpaperBinder.bindWallpaper(bottomView, ability as? IChatWallpaperAbility)
        WallpaperBinder.bindLeftLayout(getLeftLayout())
        WallpaperBinder.bindTopView(emptyCallbacks.value)
        WallpaperBinder.bindRightLayout(getRightLayout())
    }

    /**
     * Resolves the ChatRoomScope host once and caches it; a null result is not cached, so later
     * reads retry resolveScope with the stored node.
     */
    val chatRoomScope: AbilityHost?
        get() {
            var scope = chatRoomScopeCache
            if (scope == null) {
                var node = scopeNode
                if (node == null) {
                    node = ScopeChecker.nodeOf(this)
                    scopeNode = node
                }
                scope = ScopeChecker.resolveScope(node, arrayOf<Class<*>>(ChatRoomScope::class.java))
                chatRoomScopeCache = scope
            }
            return scope
        }
}
