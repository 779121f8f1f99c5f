/*
 * Declares the queries for the inbox's mode, title and availability.
 */
package com.ss.android.ugc.aweme.inbox.service;

import app.ui.InboxMode;

public interface IInboxService {
    InboxMode getInboxMode();

    String getInboxTitle();

    boolean isInboxAvailable();
}
