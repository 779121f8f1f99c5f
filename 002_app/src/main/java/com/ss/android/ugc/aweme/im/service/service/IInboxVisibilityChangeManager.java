/*
 * Registers InboxVisibilityListener objects and takes two independent boolean setters, one for
 * active state and one for visible state.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.InboxVisibilityChangeHolder;
import app.ui.InboxVisibilityListener;

public interface IInboxVisibilityChangeManager {
    InboxVisibilityChangeHolder Companion = InboxVisibilityChangeHolder.INSTANCE;

    void addVisibilityListener(InboxVisibilityListener inboxVisibilityListener);

    void setInboxActive(boolean z);

    void setInboxVisible(boolean z);
}
