/*
 * Provides the chat-room alpha video ability to other code and turns incoming calls into work for
 * ChatRoomAlphaVideoViewModel. While bound, the ChatRoomAlphaVideoCommonVM is bound as
 * ChatRoomAlphaVideoAbility in the ChatRoomScope store. Between onCreate and onDestroy, this assem
 * is registered as IMChatRoomAlphaVideoAbility on its fragment's store and subscribed to EventBus.
 * Play calls and on-screen light interaction events are queued on the view model's task queue, so
 * they run in the order they arrive. Data source updates are applied directly to the state.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo

import common.AbilityBinder
import common.AbilityHost
import common.AbilityStores
import app.ui.AlphaVideoConfig
import common.AssemHost
import app.ui.AssemVMFactory
import common.ChatRoomAlphaVideoAbility
import common.DefaultVMScope
import common.FragmentUtils
import common.LightInteractionOnScreenEvent
import app.ui.PlayStateListener
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.Subscribe
import common.VMStores
import app.ui.ViewModelFactoryCache
import common.fragment

import android.graphics.Bitmap

import androidx.lifecycle.ViewModelProvider

import com.ss.android.ugc.aweme.im.chatroom.api.ability.IMChatRoomAlphaVideoAbility
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.lightinteract.api.assem.ChatRoomAlphaVideoCommonVM
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class ChatRoomAlphaVideoCommonAssem : AssemHost(), IMChatRoomAlphaVideoAbility, AbilityBinder, ScopeProvider {

    private var viewModelFactory: ViewModelFactoryCache? = null

    /**
     * This is the instance bound and unbound as ChatRoomAlphaVideoAbility.
     */
    private val vm by ChatRoomAlphaVideoCommonVM::class.let { vmClass ->
        AssemVMFactory.lazyViewModel(
            this, AssemVMFactory.keyOf(this, vmClass), DefaultVMScope, VMStores.DEFAULT,
            { vmClass.java.name }, { it }, null, true
        )
    }
    private val chatRoomAlphaVideoViewModel by ChatRoomAlphaVideoViewModel::class.let { vmClass ->
        AssemVMFactory.lazyViewModel(
            this, AssemVMFactory.keyOf(this, vmClass), DefaultVMScope, VMStores.DEFAULT,
            { vmClass.java.name }, { it }, null, true
        )
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /**
     * Binding and unbinding both require the ChatRoomScope store, so they act on the same store.
     */
    override fun onBindAbilities(host: AbilityHost) {
        ScopeChecker.requireAbilityStore(host, arrayOf<Class<*>>(ChatRoomScope::class.java))
            .bindAbility(vm, ChatRoomAlphaVideoAbility::class.java)
    }

    override fun onUnbindAbilities(host: AbilityHost) {
        ScopeChecker.requireAbilityStore(host, arrayOf<Class<*>>(ChatRoomScope::class.java))
            .unbindAbility(vm, ChatRoomAlphaVideoAbility::class.java)
    }

    /**
     * EventBus registration happens even when there is no fragment; the ability is only registered
     * when a fragment exists.
     */
    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)

        this.fragment?.let {
            FragmentUtils.registerAbility(
                AbilityStores.of(it, null),
                this,
                IMChatRoomAlphaVideoAbility::class.java,
                null,
                null
            )
        }
    }

    /**
     * Mirrors onCreate in the same order: EventBus first, then the fragment ability.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        this.fragment?.let {
            FragmentUtils.unregisterAbility(
                AbilityStores.of(it, null),
                IMChatRoomAlphaVideoAbility::class.java,
                null
            )
        }
    }

    /**
     * Runs on the main thread. Events are dropped when the view model has no conversation id or
     * the message belongs to another conversation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLightInteractionOnScreen(event: LightInteractionOnScreenEvent) {
        chatRoomAlphaVideoViewModel.run {
            val currentConversationId = conversationId ?: return
            val message = event.message
            if (message.conversationId == currentConversationId) {
                // The previous index is read before the update so commit can see where the
                // sequence stood. Example: previous index 5, message index 9: the index is set to
                // 9 and commit gets prevSeq 5.
                val prevSeq = currentOrderIndex()
                updateOrderIndex(message.orderIndex)
                val messages = listOf(message)
                // Committing through the queue keeps it ordered behind any plays that are already
                // queued.
                taskQueue.enqueue {
                    commit(messages, prevSeq)
                }
            }
        }
    }

    override val parentScopes: List<Class<*>>
        get() = arrayListOf(ChatRoomScope::class.java)

    /**
     * Builds the factory once under double-checked locking. ChatRoomAlphaVideoViewModel is created
     * with this assem; the superclass factory is wrapped alongside it.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        viewModelFactory?.let { return it }
        synchronized(this) {
            viewModelFactory?.let { return it }
            return ViewModelFactoryCache(
                arrayOf<Any>(ChatRoomAlphaVideoViewModel::class.java, { ChatRoomAlphaVideoViewModel(this) }),
                defaultFactory
            ).also { viewModelFactory = it }
        }
    }

    /**
     * Not queued, so it can take effect before plays that are already waiting in the task queue.
     */
    override fun updateDataSource(dataSource: DataSource) {
        chatRoomAlphaVideoViewModel.setState {
            it.copy(dataSource = dataSource)
        }
    }

    override fun playAlphaVideo(
        dataSource: DataSource,
        playStateListener: PlayStateListener,
        dataBitmapMap: Map<String, Bitmap>?,
        loopPlay: Boolean,
        playConfig: AlphaVideoConfig
    ) {
        // The view model is resolved now and captured, so the queued task uses this instance when
        // it runs later.
        val viewModel = chatRoomAlphaVideoViewModel
        viewModel.taskQueue.enqueue {
            viewModel.play(
                dataSource,
                playStateListener,
                dataBitmapMap,
                loopPlay,
                playConfig)
        }
    }
}
