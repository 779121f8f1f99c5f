/*
 * Keeps a chat reply's state in two MutableStateFlows. replyMessage holds the reply target, a
 * ReplyMsgData or a ThoughtBubbleData, or null when there is none. panelState holds the
 * ReplyPanelState the panel draws: message, sender item, visibility and preview text. startReply
 * and onThoughtBubbleClick emit an event, then set both flows; updateMessage refreshes them for a
 * matching message id; deleting or hiding a message blanks the preview; clearReply resets
 * everything.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply;

import app.ui.BufferOverflow;
import app.ui.ChannelFactory2;
import app.ui.ChatItem;
import helpers.ChatMessage2;
import app.ui.ChatWrapperApiHolder;
import app.ui.CommentCountUtils;
import helpers.CoroutineScope;
import helpers.EventChannel;
import app.ui.FlowBridge;
import app.ui.FlowKt2;
import app.ui.FormattedStrings;
import app.ui.MutableStateFlow2;
import app.ui.ReplyDataSpec;
import helpers.ReplyHelper;
import app.ui.ReplyMessageType;
import app.ui.ReplyMsgData;
import helpers.ReplyPanelState;
import app.ui.ReplyStateAbility;
import app.ui.StateFlow3;
import helpers.StateFlowFactory;
import helpers.ThoughtBubbleData;
import app.ui.TickerDefaults;
import app.ui.TickerPolicy;
import app.ui.TypedWrapper;
import app.ui.ViewState;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.im.chatwrapper.api.IMChatWrapperApi;

public final class MessageReplyVM extends AssemViewModel<ViewState> implements ReplyStateAbility {
  public final MutableStateFlow2 replyMessage;

  public final StateFlow3 replyStateFlow;

  /**
   * Derived from replyMessage through FlowBridge and turned into a StateFlow in viewModelScope, so
   * it lives only as long as this view model.
   */
  public final StateFlow3 replyStateFlowRo;

  public final MutableStateFlow2 panelState;

  public final StateFlow3 panelStateFlow;

  public final EventChannel replyEvents;

  /**
   * Same object as replyEvents; getReplyEvents exposes it.
   */
  public final EventChannel replyEventsFlow;

  /**
   * Looks up the sender's chat item by converted sender id and conversation id, using an empty id
   * when the message has none.
   */
  public static ChatItem getSenderItem(ChatMessage2 message) {
    String secId = String.valueOf(CommentCountUtils.convertSenderId(Long.valueOf(message.getSender())));
    String conversationId = message.getConversationId();
    if (conversationId == null) {
      conversationId = "";
    }

    IMChatWrapperApi.Companion.getClass();
    return ChatWrapperApiHolder.getApi().getChatItem(secId, conversationId);
  }

  @Override
  public final StateFlow3 getReplyState() {
    return this.replyStateFlow;
  }

  @Override
  public final void setPanelVisible(boolean visible) {
    MutableStateFlow2 state = this.panelState;

    // Read-copy-compareAndSet loop: if another writer changes the state between the read and the
    // write, the copy is rebuilt from the new value, so that update is not lost.
    Object current;
    do {
      current = state.getValue();
    } while (!state.compareAndSet(current, ReplyPanelState.copy(((ReplyPanelState)current), (ChatMessage2)null, (ChatItem)null, visible, (String)null, 27)));
  }

  @Override
  public final void clearReply() {
    // The null event goes out before the state is reset. The channel uses DROP_OLDEST, so a full
    // buffer discards the oldest pending event rather than this one.
    this.replyEvents.tryEmit(null);
    this.replyMessage.setValue(null);
    this.panelState.setValue(new ReplyPanelState(0));
  }

  @Override
  public final EventChannel getReplyEvents() {
    return this.replyEventsFlow;
  }

  @Override
  public final void updateMessage(ChatMessage2 message) {
    MutableStateFlow2 flow = this.replyMessage;

    Object current;
    ReplyDataSpec updated;
    Object candidate;
    // Replaces the target only when it is a ReplyMsgData with the same msg id, keeping its
    // messageType. For example, target 42 updated with an edited 42 becomes the edited copy, while
    // an update for 43 writes back the unchanged value.
    do {
      current = flow.getValue();
      candidate = current;
      updated = (ReplyDataSpec)candidate;
      if (candidate instanceof ReplyMsgData) {
        candidate = (ReplyMsgData)candidate;
        updated = (ReplyDataSpec)candidate;
        if (((ReplyMsgData)candidate).message.getMsgId() == message.getMsgId()) {
          updated = (ReplyDataSpec)(new ReplyMsgData(message, ((ReplyMsgData)candidate).messageType));
        }
      }
    } while (!flow.compareAndSet(current, updated));

    flow = this.panelState;

    while (true) {
      current = flow.getValue();
      candidate = current;
      ReplyPanelState panel = (ReplyPanelState)candidate;
      ChatMessage2 shownMessage = panel.message;
      if (shownMessage != null && shownMessage.getMsgId() == message.getMsgId()) {
        // Runs inside the retry loop, so a failed compareAndSet repeats the sender lookup.
        candidate = getSenderItem(message);
        ReplyHelper helper = ReplyHelper.INSTANCE;
        helper.getClass();
        panel = ReplyPanelState.copy(panel, message, (ChatItem)candidate, false, ReplyHelper.previewText(message), 20);
      }

      if (flow.compareAndSet(current, panel)) {
        break;
      }
    }

  }

  @Override
  public final void startReply(ReplyMsgData data) {
    // Emits the message type, sets the target, then rebuilds the panel from its current value with
    // visibility true and a preview of the message.
    this.replyEvents.tryEmit(data.messageType);
    this.replyMessage.setValue(data);
    MutableStateFlow2 state = this.panelState;
    ReplyPanelState panel = (ReplyPanelState)this.panelStateFlow.getValue();
    ChatMessage2 message = data.message;
    Object sender = getSenderItem(message);
    ReplyHelper helper = ReplyHelper.INSTANCE;
    ChatMessage2 previewMessage = data.message;
    helper.getClass();
    state.setValue(ReplyPanelState.copy(panel, message, (ChatItem)sender, true, ReplyHelper.previewText(previewMessage), 16));
  }

  @Override
  public final void onThoughtBubbleClick(ThoughtBubbleData bubble) {
    this.replyEvents.tryEmit(ReplyMessageType.THOUGHT_BUBBLE);
    this.replyMessage.setValue(bubble);
    String textContent;
    // A null bubble text becomes an empty string before it is formatted with the label into the
    // preview.
    if ((textContent = bubble.content.textContent) == null) {
      textContent = "";
    }

    MutableStateFlow2 state = this.panelState;
    state.setValue(ReplyPanelState.copy((ReplyPanelState)state.getValue(), (ChatMessage2)null, (ChatItem)null, true, FormattedStrings.format(2131851880, bubble.label, textContent), 16));
  }

  @Override
  public final ViewState defaultState() {
    return new TypedWrapper(14);
  }

  /**
   * Acts only while the panel shows a message, whatever its id, and replaces the preview with one
   * zero-width space, so the preview is non-empty but shows nothing.
   */
  public final void clearReplyContent(ChatMessage2 message) {
    MutableStateFlow2 state = this.panelState;

    while (true) {
      Object current = state.getValue();
      Object candidate = current;
      ReplyPanelState panel = (ReplyPanelState)candidate;
      if (((ReplyPanelState)candidate).message != null) {
        panel = ReplyPanelState.copy(panel, message, (ChatItem)null, false, "\u200b", 22);
      }

      if (state.compareAndSet(current, panel)) {
        break;
      }
    }

  }

  @Override
  public final void onMessageDelete(ChatMessage2 message) {
    this.clearReplyContent(message);
  }

  @Override
  public final void onMessageHide(ChatMessage2 message) {
    this.clearReplyContent(message);
  }

  @Override
  public final StateFlow3 getReplyStateFlowSource() {
    return this.replyStateFlowRo;
  }

  /**
   * replyMessage and panelState must be created before the read-only and derived flows that are
   * built from them.
   */
  public MessageReplyVM() {
    this.replyMessage = StateFlowFactory.create(null);
    this.replyStateFlow = FlowKt2.readOnly(this.replyMessage);
    FlowBridge bridge = new FlowBridge(this.replyMessage, 31);
    CoroutineScope scope = ViewModelKt.getViewModelScope(this);
    TickerDefaults.INSTANCE.getClass();
    this.replyStateFlowRo = FlowKt2.toStateFlow(bridge, scope, TickerPolicy.DEFAULT, null);
    this.panelState = StateFlowFactory.create(new ReplyPanelState(0));
    this.panelStateFlow = FlowKt2.readOnly(this.panelState);
    this.replyEvents = ChannelFactory2.sharedFlow(0, 1, BufferOverflow.DROP_OLDEST, 1);
    this.replyEventsFlow = this.replyEvents;
  }
}
