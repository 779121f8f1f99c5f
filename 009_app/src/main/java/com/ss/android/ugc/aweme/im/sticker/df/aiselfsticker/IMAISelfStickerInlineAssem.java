/*
 * Listens for chat message events inside a chat room and forwards each one to the AI self sticker
 * inline view model, together with the conversation id and that conversation's read index. The
 * view model is built lazily through AssemViewModels. The session is resolved on first use from
 * the ChatRoomScope ability and then cached. onParentSet registers this object as an
 * IMessageEventProtocol in its located scope and unregisters it when the lifecycle reaches
 * ON_DESTROY, so events can reach onMessageEvent between those two points.
 */
package com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.AbilityProvider;
import app.ui.AssemHost;
import app.ui.AssemLazyConfig;
import app.ui.AssemVMFactories;
import app.ui.AssemVMFactory;
import app.ui.AssemViewModels;
import app.ui.ChatEvent;
import app.ui.ClassBasedRef;
import app.ui.Conversation;
import app.ui.EventThread;
import app.ui.ImMessageStore;
import app.ui.InlineVMArgsProvider;
import app.ui.InlineVMClassProvider;
import app.ui.InlineVMStateFactory;
import app.ui.KClassRef;
import app.ui.ListUtils;
import app.ui.ParentScopeAware;
import app.ui.ProtocolRegistry;
import app.ui.ReflectionBridge;
import app.ui.ScopeChecker;
import app.ui.ServiceLocator;
import app.ui.SuspendContinuation;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol;
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.AISelfStickerInlineViewModel;

import java.util.ArrayList;
import java.util.List;

public final class IMAISelfStickerInlineAssem extends AssemHost
    implements IMessageEventProtocol, ParentScopeAware {
    /**
     * Lazy holder for the view model; the getValue call in onMessageEvent builds it on first use.
     */
    public final AssemVMLazy aiSelfStickerInlineViewModel$delegate;

    public final EventThread dispatcher;

    public final EventThread getDispatcher() {
        return this.dispatcher;
    }

    public IMAISelfStickerInlineAssem() {
          this.dispatcher = EventThread.MAIN;
          // 构建内联 ViewModel 的懒加载委托
          AssemLazyConfig lazyConfig = AssemLazyConfig.INSTANCE;
          InlineVMStateFactory stateFactory = new InlineVMStateFactory();
          KClassRef viewModelClass = ReflectionBridge.getKClass(AISelfStickerInlineViewModel.class);
          AssemVMFactory vmFactory = AssemVMFactories.DEFAULT;
          InlineVMClassProvider classProvider = new InlineVMClassProvider(viewModelClass);
          InlineVMArgsProvider argsProvider = InlineVMArgsProvider.INSTANCE;
          // The key is derived from this host and the AISelfStickerInlineViewModel class, and the
          // state factory, argument provider and class provider created above are passed in to
          // build it.
          this.aiSelfStickerInlineViewModel$delegate = AssemViewModels.createLazy(this,
              AssemViewModels.viewModelKey(this, (ClassBasedRef) viewModelClass),
              lazyConfig, vmFactory, classProvider, argsProvider, stateFactory, true);
    }

    // 不拦截消息事件
    public final Object interceptMessageEvent(ChatEvent event, SuspendContinuation<? super Boolean> continuation) {
        // Returns false directly without suspending, so events are never intercepted.
        return false;
    }

    /**
     * Marked volatile so the unsynchronized first read in getSessionInfo sees a fully published
     * reference.
     */
    public volatile SessionInfo sessionInfo;

    public final SessionInfo getSessionInfo() {
        SessionInfo value = this.sessionInfo;
        // This is double-checked locking: a lock-free read first, then a second check under the
        // lock, so concurrent first calls resolve only once. A null result is not cached, so the
        // next call tries resolving again.
        if (value == null) {
            synchronized (this) {
                value = this.sessionInfo;
                if (value == null) {
                    value = (this.sessionInfo = resolveSessionInfo());
                }
            }
        }
        return value;
    }

    public AbilityHost scope;

    public AbilityProvider chatRoomAbility;

    public final SessionInfo resolveSessionInfo() {
        AbilityProvider targetScope = this.chatRoomAbility;
        // When no chat-room ability is cached, the scope is resolved once and searched for
        // ChatRoomScope. A null result is stored, a null session is returned, and the next call
        // searches again.
        if (targetScope == null) {
            if (scope == null) {
                scope = ScopeChecker.resolveScope(this);
            }
            targetScope = ScopeChecker.findAbility(scope, ChatRoomScope.class);
            this.chatRoomAbility = targetScope;
            if (targetScope == null) {
                return null;
            }
        }
        SessionInfo resolved = (SessionInfo) targetScope.getAbility(SessionInfo.class);
        ScopeChecker.verifyAbility(resolved,
            SessionInfo.class);
        return resolved;
    }

    public final void checkParentScope() {
        ScopeChecker.verifyParentScope(this,
            ChatRoomScope.class);
    }

    public final void onMessageEvent(ChatEvent event) {
        AISelfStickerInlineViewModel viewModel =
            (AISelfStickerInlineViewModel) aiSelfStickerInlineViewModel$delegate.getValue();
        // getSessionInfo is called twice in this method; once a session is cached, the second call
        // just reads the field.
        String conversationId = getSessionInfo().getConversationId();
        ImMessageStore store = ServiceLocator.find(ImMessageStore.KEY);
        // readIndex stays null when the store service or the conversation cannot be found, and the
        // view model is still called with it.
        Long readIndex = null;
        if (store != null) {
            Conversation conversation = store.getConversation(getSessionInfo().getConversationId());
            if (conversation != null) {
                readIndex = conversation.getReadIndex();
            }
        }
        viewModel.updateTargetMessageForAISelfInline(conversationId,
            event,
            readIndex);
    }

    /**
     * Names ChatRoomScope as the only parent scope, the same class checkParentScope verifies and
     * resolveSessionInfo looks up.
     */
    public final List getParentScopes() {
        ArrayList list = new ArrayList();
        list.add(ChatRoomScope.class);
        return list;
    }

    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        // The observer captures the scope and protocol, so unregistering removes this exact
        // instance from the same scope it was added to.
        AbilityHost scope = AbilityLocator.locate(this);
        IMessageEventProtocol protocol = this;
            ProtocolRegistry.registerProtocol(scope,
                IMessageEventProtocol.class,
                ListUtils.toList(protocol));
            Lifecycle lc = getLifecycle();
            // With no lifecycle, no observer is added and no unregistration is scheduled.
            if (lc != null) {
                lc.addObserver(new LifecycleEventObserver() {
                        @Override
                        public void onStateChanged(LifecycleOwner owner,
                                Lifecycle.Event event) {
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                ProtocolRegistry.unregisterProtocol(scope,
                                    IMessageEventProtocol.class,
                                    protocol);
                            }
                        }
                    });
            }

    }
}
