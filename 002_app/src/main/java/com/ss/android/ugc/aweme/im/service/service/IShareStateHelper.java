/*
 * Updates share state from a single ChatMessage2 argument.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.ChatMessage2;

public interface IShareStateHelper {
    void updateShareState(ChatMessage2 chatMessage2);
}
