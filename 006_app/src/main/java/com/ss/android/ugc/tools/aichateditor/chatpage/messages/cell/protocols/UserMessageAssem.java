/*
 * Binds a user-sent chat message into a Compose-based list slot and wires optional feed and action
 * abilities around it. Each bind first logs a first-bind event to a shared tracker under that
 * tracker's lock. It then hands the message payload to the feed ability when the item's state
 * allows, and finally sets fresh Compose content on the lazily created ComposeView. Action
 * handling is attached separately through bindActions, which uses the same ComposeView as its
 * anchor view.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.protocols;

import app.ui.AssemBindable;
import app.ui.ChatMessage2;
import app.ui.ComposeContentLambda;
import app.ui.ComposeHost;
import app.ui.FirstMessageTracker;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.MessageActionListener;
import app.ui.MessageActionSource;
import app.ui.MessageActionsBinder;
import app.ui.MessageFeedAbility;
import app.ui.StringBuilderUtils;
import app.ui.UserMessageActionsInit;
import app.ui.UserMessageComposeInit;
import app.ui.UserMessageContent;
import app.ui.UserMessageExtraInit;
import app.ui.UserMessageFeedInit;
import app.ui.ChangeAwareListItem;
import app.ui.ViewCompositionStrategy2;
import app.ui.ViewHolder2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.List;

public final class UserMessageAssem extends ReusedUISlotAssem<UserMessageAssem> implements AssemBindable<ChangeAwareListItem> {
    /**
     * Lazily resolved feed ability; it may be null, so callers check it before use.
     */
    public final LazyValue feedLazy = LazyFactory.lazy(new UserMessageFeedInit(this));
    /**
     * Lazily resolved actions binder, which may also be null.
     */
    public final LazyValue actionsLazy = LazyFactory.lazy(new UserMessageActionsInit(this));
    public final LazyValue extraLazy = LazyFactory.lazy(new UserMessageExtraInit(this));
    public final LazyValue composeView = LazyFactory.lazy(new UserMessageComposeInit(this));

    public final void bindWithPayloads(ViewHolder2 item, List payloads) {
        onBind(item);
    }

    public final void onBind(Object data) {
        ChangeAwareListItem item = (ChangeAwareListItem) data;
        ChatMessage2 chatMessage2;
        FirstMessageTracker firstMessageTracker = FirstMessageTracker.INSTANCE;
        // The tracked message names the item, so an id of abc gives uuid=abc.
        String message = StringBuilderUtils.finish(StringBuilderUtils.obtain().append("uuid=").append(item.id));
        // Record under the tracker's lock and flag that a bind was recorded.
        synchronized (firstMessageTracker) {
            firstMessageTracker.record("first_user_msg_bind", message);
            FirstMessageTracker.hasRecorded = true;
        }
        // Only states 0 and 1 with a non-null payload are fed onward; items in other states still
        // get their Compose content below.
        if ((item.state == 1 || item.state == 0) && (chatMessage2 = item.payload) != null) {
            MessageFeedAbility messageFeedAbility = (MessageFeedAbility) this.feedLazy.getValue();
            if (messageFeedAbility != null) {
                messageFeedAbility.bindMessage(chatMessage2);
            }
        }
        ComposeView view = (ComposeView) this.composeView.getValue();
        ComposeContentLambda content = new ComposeContentLambda(true, -1522843705, new UserMessageContent(this, item));
        // Content goes through ComposeHost with the Auto composition strategy instead of a direct
        // setContent call.
        ComposeHost.setContent(view, ViewCompositionStrategy2.Auto, content);
    }

    public final void onRecycle() {
    }

    public final void onViewCreated(View view) {
    }

    public final void onUpdate(Object item) {
    }

    public final void unBind() {
    }

    public final boolean accepts(Object item) {
        return true;
    }

    public final int getLayoutId() {
        return 2063925264;
    }

    /**
     * Attaches actions to the same ComposeView used for content, passing the raw payload, which
     * may be null, and a new listener on each call; nothing happens when no binder is available.
     */
    public final void bindActions(ChangeAwareListItem item, MessageActionSource source) {
        MessageActionsBinder messageActionsBinder = (MessageActionsBinder) this.actionsLazy.getValue();
        if (messageActionsBinder != null) {
            messageActionsBinder.attachActions((View) this.composeView.getValue(), item.payload, this, new MessageActionListener(), source);
        }
    }
}
