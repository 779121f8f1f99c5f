/*
 * Pairs a route configuration with an exit event for one native trace route; both fields are fixed
 * once the object is constructed.
 */
package com.ss.android.ugc.aweme.ecommerce.trace;

import X._02u2;

import com.ss.android.ugc.aweme.ecommerce.model.EcomRouteConfigModel;

public final class EcomNativeTraceRoute {

    @_02u2("route")
    public final EcomRouteConfigModel route;
    @_02u2("exit_event")
    public final EcomTraceExitEvent exitEvent;

    public EcomNativeTraceRoute() {
        // The no-arg form builds a route with all nine arguments null rather than leaving route
        // itself null, while exitEvent stays null.
        this(new EcomRouteConfigModel(null, null, null, null, null, null, null, null, null), null);
    }

    public EcomNativeTraceRoute(EcomRouteConfigModel ecomRouteConfigModel, EcomTraceExitEvent exitEvent) {
        this.route = ecomRouteConfigModel;
        this.exitEvent = exitEvent;
    }

}
