/*
 * Reports over a ChatMessage2 and its MessageChange, the same pair ISendMessageMonitor receives;
 * Companion exposes SendMsgReportUtilHolder.INSTANCE.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.ChatMessage2;
import app.ui.MessageChange;
import app.ui.SendMsgReportUtilHolder;

public interface ISendMsgReportUtil {
    SendMsgReportUtilHolder Companion = SendMsgReportUtilHolder.INSTANCE;

    void reportSendMessage(ChatMessage2 chatMessage2, MessageChange messageChange);
}
