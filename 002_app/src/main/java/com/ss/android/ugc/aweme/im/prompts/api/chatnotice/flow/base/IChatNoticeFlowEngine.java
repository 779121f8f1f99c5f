/*
 * Declares the engine that turns registered cards into chat notices. Cards come in one at a time
 * through registerCard or lazily through registerCardProvider for a set of notice types. A flow is
 * started or run with a suspending predicate over CardContext2. Notices are dispatched, created
 * per ContainerPosition, observed and removed. State is exposed as an ItemList of NoticeState, and
 * Companion exposes the ChatNoticeFlowEngineFactory singleton.
 */
package com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base;

import app.ui.BaseCard;
import app.ui.CardContext2;
import app.ui.CardFlow3;
import app.ui.ChatNoticeFlowEngineFactory;
import app.ui.ChatNoticeStateListener;
import app.ui.ContainerPosition;
import app.ui.FlowEngine;
import app.ui.ItemList;
import app.ui.NoticeFlowListener;
import app.ui.NoticeState;
import app.ui.NoticeType;
import app.ui.SuspendCallback;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface IChatNoticeFlowEngine extends FlowEngine {
    ChatNoticeFlowEngineFactory Companion = ChatNoticeFlowEngineFactory.INSTANCE;

    /**
     * The predicate gets a CardContext2 and a Boolean continuation, so the decision about a card
     * may itself suspend.
     */
    @Override
    Object startFlow(boolean force, String source, Function2<? super CardContext2, ? super SuspendCallback<? super Boolean>, ? extends Object> predicate, SuspendCallback<? super Unit> continuation);

    void clear();

    void setFlowListener(NoticeFlowListener listener);

    Object dispatchNotice(CardContext2 context, SuspendCallback<? super Unit> continuation);

    NoticeType createNotice(ContainerPosition position);

    ItemList<NoticeState> getStateFlow();

    void removeNotice(NoticeType notice);

    /**
     * Raw types here take the same predicate shape as startFlow, with separate force and immediate
     * flags.
     */
    Object runFlow(SuspendCallback continuation, Function2 predicate, boolean force, boolean immediate);

    void setCallback(ChatNoticeStateListener callback);

    <T extends CardContext2> void registerCard(BaseCard<T> card);

    void setEnabled(boolean enabled);

    CardFlow3<CardContext2> observeNotice(NoticeType notice);

    /**
     * The provider is a Function0, so a card is built only when the engine calls it, and one
     * provider serves every type in the set.
     */
    void registerCardProvider(Set<? extends NoticeType> notices, Function0<? extends BaseCard<? extends CardContext2>> cardProvider);
}
