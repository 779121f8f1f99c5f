/*
 * Declares the view side of a chat notice: building a ViewGroup for a ContainerPosition, showing a
 * NoticeType, hiding, reporting visibility, and show and dismiss callbacks.
 */
package com.ss.android.ugc.aweme.im.prompts.api.chatnotice.ui;

import app.ui.Ability2;
import app.ui.ContainerPosition;
import app.ui.NoticeType;

import android.view.ViewGroup;

public interface ChatNoticeAbility extends Ability2 {
    ViewGroup createView(ContainerPosition position);

    void hideNotice();

    boolean isShowing();

    void onDismiss2();

    void onShow2();

    void showNotice(NoticeType noticeType);
}
