/*
 * Merges lifecycle, ability, message-feature and message-component contracts for the AI chat
 * message feature, adding one long-press hook that takes an anchor view, a message context and an
 * action listener.
 */
package com.ss.android.ugc.tools.chat.message.api;

import app.ui.Ability2;
import app.ui.MessageActionListener;
import app.ui.MessageComponentApi;
import app.ui.MessageContext4;
import app.ui.MessageFeatureApi;
import app.ui.LifecycleComponent;

import android.view.View;

public interface AiChatMessageFeatureApi
        extends LifecycleComponent, Ability2, MessageFeatureApi, MessageComponentApi {
    boolean handleLongPress(View anchor, MessageContext4 context, MessageActionListener listener);
}
