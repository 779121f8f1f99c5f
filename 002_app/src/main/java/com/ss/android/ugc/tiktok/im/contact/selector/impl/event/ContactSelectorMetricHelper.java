/*
 * Metric helper for the contact selector that, when constructed, fetches the event tracking
 * service from AccountService2 and keeps it in a public field.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.impl.event;

import app.ui.AccountService2;

import android.util.ArrayMap;

import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService;
import com.ss.android.ugc.tiktok.im.contact.selector.api.service.IContactSelectorMetricAPI;

import java.util.LinkedHashMap;

public final class ContactSelectorMetricHelper implements IContactSelectorMetricAPI {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final IEventTrackingService eventTracker;

    public ContactSelectorMetricHelper() {
        System.currentTimeMillis();
        eventTracker = AccountService2.getEventTrackingService();
        new ArrayMap<>();
        new LinkedHashMap<>();
    }
}
