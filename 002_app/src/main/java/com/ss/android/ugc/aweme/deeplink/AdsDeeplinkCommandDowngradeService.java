/*
 * Downgrade variant of IAdsDeeplinkCommandService that declines every route command by returning
 * false.
 */
package com.ss.android.ugc.aweme.deeplink;

import app.ui.RouteHandler;

public final class AdsDeeplinkCommandDowngradeService implements IAdsDeeplinkCommandService {
   @Override
   public boolean canHandleCommand(RouteHandler commandType) {
      return false;
   }
}
