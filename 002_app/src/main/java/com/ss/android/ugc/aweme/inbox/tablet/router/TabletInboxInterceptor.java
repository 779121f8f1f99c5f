/*
 * Route interceptor that hands both its rule match and the interception itself to the tablet
 * router reached through ServiceHub, returning that router's boolean unchanged. RouteHandlerHelper
 * decides whether a route is handled, and the Context given to onInterceptRoute is not used.
 */
package com.ss.android.ugc.aweme.inbox.tablet.router;

import app.ui.RouteHandlerHelper;
import app.ui.ServiceHub;

import android.content.Context;

import com.bytedance.router.RouteIntent;
import com.bytedance.router.interceptor.IInterceptor;

public final class TabletInboxInterceptor implements IInterceptor {
    @Override
    public final boolean matchInterceptRules(RouteIntent routeIntent) {
        return ServiceHub.INSTANCE.getRouter().getTabletRouter().matchesRule(routeIntent);
    }

    @Override
    public final boolean onInterceptRoute(Context context, RouteIntent routeIntent) {
        return ServiceHub.INSTANCE.getRouter().getTabletRouter().interceptRoute(routeIntent);
    }

    @Override
    public final boolean shouldHandleRoute(RouteIntent routeIntent) {
        return RouteHandlerHelper.handleRoute(this, routeIntent);
    }
}
