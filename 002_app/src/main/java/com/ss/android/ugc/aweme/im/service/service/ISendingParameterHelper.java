/*
 * Builds a string from two strings, records three strings and updates from a ChatMessage2, with no
 * Companion constant.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.ChatMessage2;

public interface ISendingParameterHelper {
    String buildSendingParam(String str, String str2);

    void recordSendingParam(String str, String str2, String str3);

    void updateSendingParam(ChatMessage2 chatMessage2);
}
