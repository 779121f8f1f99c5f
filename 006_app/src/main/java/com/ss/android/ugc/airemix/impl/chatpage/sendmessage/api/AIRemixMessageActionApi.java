/*
 * Message-action contract for the chat page. Callers either send raw AIRemixSendData with an
 * auto-mode flag or send a ready ChatMessage2. They report errors as text and observe input text
 * and resend events as value streams.
 */
package com.ss.android.ugc.airemix.impl.chatpage.sendmessage.api;

import app.ui.AIRemixSendData;
import app.ui.ApiComponent;
import app.ui.Ability;
import app.ui.ChatMessage2;
import app.ui.MessageFeatureBase;
import app.ui.ValueStream;

import kotlin.Unit;

public interface AIRemixMessageActionApi extends ApiComponent, MessageFeatureBase, Ability {
    void showError(String message);
    ValueStream<String> getInputTextFlow();
    void sendData(AIRemixSendData sendData, boolean autoMode);
    void sendMessage(ChatMessage2 message);
    ValueStream<Unit> getResendEvents();
}
