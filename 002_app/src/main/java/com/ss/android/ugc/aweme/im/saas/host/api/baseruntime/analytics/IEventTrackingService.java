/*
 * Combines the event sending, event tracking and share-head tracking contracts into one service
 * type, whose shared holder is reached through the instance constant.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics;

import app.ui.EventSender;
import app.ui.EventTracker;
import app.ui.EventTrackingServiceHolder;
import app.ui.ShareHeadEventTracker;

/**
 * 事件埋点的Service
 */
public interface IEventTrackingService extends EventSender, EventTracker, ShareHeadEventTracker {

    EventTrackingServiceHolder instance = EventTrackingServiceHolder.INSTANCE;
}
