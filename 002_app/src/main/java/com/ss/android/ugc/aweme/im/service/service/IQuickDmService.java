/*
 * Holds quick-reply emoji helpers: a count lookup for a string and a send animation on a View.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.QuickDmServiceHolder;

import android.view.View;

import kotlin.jvm.functions.Function0;

public interface IQuickDmService {
    QuickDmServiceHolder Companion = QuickDmServiceHolder.INSTANCE;

    /**
     * Returns a boxed Integer, so null is a possible result. That value fits the Integer parameter
     * of onQuickReplyEmojiSendAnimations.
     */
    Integer getNumEmojiToDisplayElseNull(String str);

    void onQuickReplyEmojiSendAnimations(View view, String str, Integer num, Function0<String> function0);
}
