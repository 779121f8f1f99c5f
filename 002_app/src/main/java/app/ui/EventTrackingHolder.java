/*
 * Holds the event tracking service, fetched once when the class initializes.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService;

public final class EventTrackingHolder {

    public static final IEventTrackingService tracker = AccountService2.getEventTrackingService();

}
