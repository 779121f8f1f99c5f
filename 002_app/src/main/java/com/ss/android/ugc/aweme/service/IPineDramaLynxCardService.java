/*
 * Contract for binding, querying, unbinding and dismissing a Lynx card; COMPANION exposes
 * LynxCardDefault.INSTANCE.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.LynxCardData;
import app.ui.LynxCardDefault;

public interface IPineDramaLynxCardService {
    // Companion instance
    LynxCardDefault COMPANION = LynxCardDefault.INSTANCE;

    void bindLynxCard(LynxCardData floatingData);

    String getLynxCardId();

    String getLynxCardUrl();

    boolean isLynxCardLoaded();

    boolean isLynxCardVisible();

    /**
     * Declared separately from dismissLynxCard, so an implementation may handle unbinding and
     * dismissal differently.
     */
    void unbindLynxCard();

    void dismissLynxCard();
}
