/*
 * Holds a match-guide shown flag that can be set, read and reset, plus an int shown count.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.KevaLazyHolder;

public interface IMatchedFriendsKeva {
    KevaLazyHolder Companion = KevaLazyHolder.INSTANCE;

    int getShownCount();

    boolean isMatchGuideShown();

    void resetMatchGuide();

    void setMatchGuideShown();
}
