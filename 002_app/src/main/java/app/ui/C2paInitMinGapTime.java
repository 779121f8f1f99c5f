/*
 * Supplies the c2pa_init_min_gap_time setting from the shared settings store as a boxed Long.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class C2paInitMinGapTime extends LambdaBase implements Function0 {
  @Override
  public final Object invoke() {
    return SettingsManager2.getSettings().getLong(31744, 10000L, "c2pa_init_min_gap_time", true);
  }

  public C2paInitMinGapTime() {
    super(0);
  }
}
