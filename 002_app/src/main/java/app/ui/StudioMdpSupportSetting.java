/*
 * Reads the named boolean search setting with default false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StudioMdpSupportSetting extends LambdaBase implements Function0 {
  public StudioMdpSupportSetting() {
    super(0);
  }

  @Override
  final public Object invoke() {
      // Unlike the integer settings here, no exception is caught, so a failing read propagates to
      // the caller.
      return Boolean.valueOf(SettingsManager2.getInstance().getBooleanValue(31744, "studio_mdp_support_search", true, false));
  }
}
