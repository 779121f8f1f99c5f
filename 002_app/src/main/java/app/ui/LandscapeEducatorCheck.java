/*
 * Reports whether the landscape educator should be shown by asking the service obtained from
 * LandscapeEducatorImpl. It answers false when no service is available and captures no state.
 */
package app.ui;

import com.ss.android.ugc.aweme.ILandscapeEducatorService;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeEducatorImpl;

import kotlin.jvm.functions.Function0;

public final class LandscapeEducatorCheck extends LambdaBase implements Function0 {
  public LandscapeEducatorCheck() {
    super(0);
  }

  @Override
  public final Object invoke() {
    ILandscapeEducatorService service = LandscapeEducatorImpl.getService();
    if (service != null) {
      return Boolean.valueOf(service.shouldShowEducator());
    }
    return Boolean.valueOf(false);
  }
}
