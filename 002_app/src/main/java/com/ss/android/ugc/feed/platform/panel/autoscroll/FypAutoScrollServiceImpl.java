/*
 * Holds auto-scroll feed flags as plain booleans set and read through FypAutoScrollService, with
 * no checks or side effects. Exit-position queries go to ExitPosition, and the support check goes
 * to AutoScrollSupport. Since the state is only in-memory fields, it lasts only as long as this
 * instance and is not synchronized across threads.
 */
package com.ss.android.ugc.feed.platform.panel.autoscroll;

import common.ExitPosition;

import com.ss.android.ugc.aweme.feed.FypAutoScrollService;

import tbd.AutoScrollSupport;

public final class FypAutoScrollServiceImpl implements FypAutoScrollService {
    public boolean autoScrollEnabled;
    public boolean descDialogShowing;
    public boolean feedVisible;
    public boolean guideShown;
    public boolean hintEnabled;
    public boolean loaded;
    public boolean tipEnabled;
    public boolean tipShown;

    @Override
    public final boolean isAutoScrollEnabled() {
        return autoScrollEnabled;
    }

    @Override
    public final boolean isLoaded() {
        return loaded;
    }

    @Override
    public final boolean isDescDialogShowing() {
        return descDialogShowing;
    }

    @Override
    public final boolean isTipEnabled() {
        return hintEnabled;
    }

    @Override
    public final void resetTipState() {
    }

    @Override
    public final String getExitPosition() {
        return ExitPosition.getCurrent();
    }

    @Override
    public final boolean isGuideShown() {
        return guideShown;
    }

    @Override
    public final boolean isFeedVisible() {
        return tipEnabled;
    }

    @Override
    public final boolean isTipShownFlag() {
        return feedVisible;
    }

    @Override
    public final boolean isHintEnabled() {
        return tipShown;
    }

    @Override
    public final boolean isAutoScrollSupported() {
        return AutoScrollSupport.isSupported();
    }

    @Override
    public final void setFeedVisible(boolean z) {
        feedVisible = z;
    }

    @Override
    public final void setHintEnabled(boolean z) {
        hintEnabled = z;
    }

    @Override
    public final void setTipEnabled(boolean z) {
        tipEnabled = z;
    }

    @Override
    public final void setAutoScrollEnabled(boolean z) {
        autoScrollEnabled = z;
    }

    @Override
    public final void setGuideShown(boolean z) {
        guideShown = z;
    }

    @Override
    public final void setTipShown(boolean z) {
        tipShown = z;
    }

    @Override
    public final boolean isExitPositionMatched(String str) {
        // A null position is turned into an empty string before matching, so ExitPosition.matches
        // never gets null from here.
        return ExitPosition.matches(str != null ? str : "");
    }

    @Override
    public final void setLoaded(boolean z) {
        loaded = z;
    }

    @Override
    public final void setDescDialogShowing(boolean z) {
        descDialogShowing = z;
    }

}
