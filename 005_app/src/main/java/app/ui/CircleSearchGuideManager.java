/*
 * Decides whether the circle search guide may be shown and tracks how many shows remain.
 * canShowGuide requires all of these: the visual search switch is 1, the guide has not been
 * consumed in this process, and the done count from CircleSearchDoneCounter is below its maximum.
 * It then loads the remaining count from Keva once, defaulting to the configured maximum show
 * times. consumeShowTime marks the guide consumed, then lowers and persists that count.
 * reportDismiss logs both counters. cacheKey is built once, at class initialization, so it keeps
 * the user id that was current then.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.ugc.aweme.IAccountUserService;

public final class CircleSearchGuideManager {
  public static final CircleSearchGuideManager instance = new CircleSearchGuideManager();

  public static final LazyValue maxShowTimesLazy =
      LazyFactory.createLazy(new CircleSearchGuideMaxShowTimesFactory());

  public static final Keva keva;
  /**
   * Set by consumeShowTime and never cleared here, so after one consume canShowGuide returns false
   * for the rest of the process.
   */
  public static boolean guideConsumed;
  /**
   * In-memory copy of the persisted remaining show count; it stays null until it is first read.
   */
  public static Integer cachedRemainingShowTimes;

  public static final String cacheKey;

  static {
    // The key is scoped to the device and the signed-in user
    StringBuilder builder = StringBuilderCache.obtain()
        .append("circle_search_guide_remaining_show_times_")
        .append(DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId())
        .append('_');
    IAccountUserService service = AccountServiceLocator.getUserService();
    String curUserId;
    if (service == null || (curUserId = ((AccountUserInfoService) service).getCurUserId()) == null) {
      curUserId = "";
    }
    cacheKey = StringBuilderCache.release(builder.append(curUserId));
    keva = KevaRepository.getDefault();
  }

  public static final boolean canShowGuide() {
    int cfg = ((Number)VisualSearchSwitchHolder.valueLazy.getValue()).intValue();
    if (cfg != 1) return false;
    if (guideConsumed) return false;

    // Blocks the guide once the user has done circle search the maximum number of times.
    if (CircleSearchDoneCounter.keva.getInt(CircleSearchDoneCounter.getDoneTimesKey(), 0) >= CircleSearchDoneCounter.getMaxTimes()) return false;

    if (cachedRemainingShowTimes == null) {
      // When nothing is stored yet, the full maximum number of shows remains.
      cachedRemainingShowTimes = keva.getInt(cacheKey, getMaxShowTimes());
    }

    Integer cached = cachedRemainingShowTimes;
    return cached != null && cached > 0;
  }

  public static final void consumeShowTime() {
    guideConsumed = true;
    if (cachedRemainingShowTimes == null) {
      cachedRemainingShowTimes = keva.getInt(cacheKey, getMaxShowTimes());
    }

    Integer cached = cachedRemainingShowTimes;
    // A cached 3 gives 2, and a cached 0 gives -1, which the next line clamps to 0.
    int next = cached != null ? cached - 1 : 0;
    if (next < 0) next = 0;

    // When the count is already 0, the decrement clamps back to 0, so no write happens.
    if (cached != null && next == cached) return;

    int maxShow = getMaxShowTimes();
    // A stored 8 with a current maximum of 5 becomes 5, not 7.
    if (next > maxShow) next = maxShow;

    cachedRemainingShowTimes = Integer.valueOf(next);
    keva.storeInt(cacheKey, next);
  }

  public static int getMaxShowTimes() {
    return ((Number)maxShowTimesLazy.getValue()).intValue();
  }

  public static final void reportDismiss() {
    EventParams3 params = new EventParams3();

    // Reports 0 when the remaining count was never loaded.
    Integer rem = cachedRemainingShowTimes;
    params.putInt(rem != null ? rem.intValue() : 0, "remaining_show_times");
    params.putInt(getMaxShowTimes(), "max_show_times");

    // Searches left before the cap, for example a maximum of 3 with 1 done gives 2.
    int remainingCircleSearch = CircleSearchDoneCounter.getMaxTimes()
        - CircleSearchDoneCounter.keva.getInt(CircleSearchDoneCounter.getDoneTimesKey(), 0);

    params.putInt(remainingCircleSearch, "remaining_circle_search_times");
    params.putInt(CircleSearchDoneCounter.getMaxTimes(), "max_circle_search_times");
    params.putObject(ProgressMapper.isOptimizeEnabled(), "visual_search_guide_optimize_enable");

    EventLogger2.logEvent("visual_result_circle_search_guide_dismiss", params.values);
  }
}
