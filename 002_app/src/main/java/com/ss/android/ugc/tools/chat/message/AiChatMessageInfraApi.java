/*
 * Declares the message-list operations the AI chat exposes as both an ApiComponent and an
 * Ability2. These cover adding and removing IMessageEventProtocol listeners, reading messages or
 * checking one by key, scrolling, highlighting, enabling, refreshing or clearing the list, binding
 * a SessionInfo4, and queuing Kotlin callbacks.
 */
package com.ss.android.ugc.tools.chat.message;

import app.ui.Ability2;
import app.ui.ApiComponent;
import app.ui.ChatMessage2;
import app.ui.PowerListView;
import app.ui.SessionInfo4;

import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface AiChatMessageInfraApi extends ApiComponent, Ability2 {
    /**
     * Paired with removeEventProtocol below; whoever adds a protocol removes it.
     */
    void addEventProtocol(IMessageEventProtocol protocol);

    <T> T applyToView(Function2<? super View, ? super PowerListView, ? extends T> function);

    List<ChatMessage2> getMessages();

    boolean hasMessage(String key);

    void observeVisibility(Function1<? super Boolean, Unit> function1);

    void setScrollPosition(int params);

    void refreshList();

    void scrollToBottom();

    /**
     * Takes a message key, a version number and a resend flag.
     */
    void updateMessageState(String key, long version, boolean isAgainSent);

    void scrollToMessage(long index);

    void setEnabled(boolean enabled);

    void setHighlightPosition(int index);

    void postOnLoad(Function0<Unit> runnable);

    void clearMessages();

    void runWhenReady(Function0<Unit> function1);

    void bindMessage(SessionInfo4 sessionInfo);

    void removeEventProtocol(IMessageEventProtocol protocol);
}
