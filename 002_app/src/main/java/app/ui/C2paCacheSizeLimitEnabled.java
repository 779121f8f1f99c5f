/*
 * Turns the c2pa_cache_size_limit integer setting into a flag: true only when it is positive, so
 * zero or negative disables it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class C2paCacheSizeLimitEnabled extends LambdaBase implements Function0 {
  @Override
  public final Object invoke() {
    return SettingsManager2.getSettings().getInt(31744, 0, "c2pa_cache_size_limit", true) > 0;
  }

  public C2paCacheSizeLimitEnabled() {
    super(0);
  }
}
