/*
 * Holds the state for the group chat typing bubble: a state flow that starts as an empty list, an
 * atomic flag that starts false, and the fake-message operator and session it receives at
 * construction. The typing user list and indicator builder stay null until something assigns them.
 */
package com.ss.android.ugc.aweme.im.messagelist.impl;

import helpers.EmptyList;
import app.ui.FakeMsgBuilder;
import app.ui.MutableStateFlow2;
import helpers.StateFlowFactory;
import app.ui.TypedWrapper;
import helpers.TypingUser;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** 群聊“有人正在输入”气泡的 ViewModel。 */
public final class GroupChatTypingIndicatorBubbleVM extends AssemViewModel<ViewState> {

    public final AtomicBoolean typingFlag = new AtomicBoolean(false);

    public final MutableStateFlow2 typingStateFlow =
        StateFlowFactory.create(EmptyList.INSTANCE);

    /**
     * This is the same flow object as typingStateFlow, not a copy, so a value emitted through
     * either field is seen through both.
     */
    public final MutableStateFlow2 typingFlow = typingStateFlow;

    public final ChatRoomFakeMsgOperatorAbility fakeMsgOperator;
    public final SessionInfo sessionInfo;

    /**
     * The constructor leaves this and typingIndicatorState null, so readers must handle null.
     */
    public List<TypingUser> typingUsers;
    public FakeMsgBuilder typingIndicatorState;

    public GroupChatTypingIndicatorBubbleVM(
        ChatRoomFakeMsgOperatorAbility fakeMsgOperator,
        SessionInfo sessionInfo
    ) {
        this.fakeMsgOperator = fakeMsgOperator;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final ViewState defaultState() {
        return new TypedWrapper(8);
    }
}
