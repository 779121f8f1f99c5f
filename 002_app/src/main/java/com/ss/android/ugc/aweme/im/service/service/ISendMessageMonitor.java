/*
 * Receives one callback with a ChatMessage2 and a MessageChange, the same parameter pair that
 * ISendMsgReportUtil takes.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.ChatMessage2;
import app.ui.MessageChange;
import app.ui.SendMessageMonitorHolder;

public interface ISendMessageMonitor {
    SendMessageMonitorHolder Companion = SendMessageMonitorHolder.INSTANCE;

    void monitorSendMessage(ChatMessage2 chatMessage2, MessageChange messageChange);
}
