/*
 * Contract with a single check: whether a route command, passed as a RouteHandler, can be handled.
 */
package com.ss.android.ugc.aweme.deeplink;

import app.ui.RouteHandler;

public interface IAdsDeeplinkCommandService {
   boolean canHandleCommand(RouteHandler commandType);
}
