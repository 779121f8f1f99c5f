/*
 * Tracks how many more times the visual search middle guide may be shown, persisted in Keva. The
 * key is built once, at class initialization, from the device id and the user id current then.
 * canShowMiddleGuide loads the count once into cachedShowTimes, defaulting to the lazily supplied
 * maximum. It returns true while that count is above zero and dismissed is false. consumeShowTime
 * stores a remaining count given by the caller, clamped to the range 0 to the maximum.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.ugc.aweme.IAccountUserService;

public final class VisualSearchMiddleGuideManager {
  public static final VisualSearchMiddleGuideManager instance = new VisualSearchMiddleGuideManager();

  public static final LazyValue maxShowTimesLazy =
      LazyFactory.createLazy(new VisualSearchMiddleGuideMaxShowTimesSupplier());

  public static final String cacheKey;

  public static final Keva keva;
  /**
   * When true, canShowMiddleGuide returns false whatever count is stored.
   */
  public static boolean dismissed;
  public static Integer cachedShowTimes;

  static {
    // The key is scoped to the device and the signed-in user
    StringBuilder builder = StringBuilderCache.obtain()
        .append("visual_search_middle_guide_show_times_")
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

  public static final boolean canShowMiddleGuide() {
    if (dismissed) return false;
    if (cachedShowTimes == null) {
      cachedShowTimes = keva.getInt(cacheKey, ((Number)maxShowTimesLazy.getValue()).intValue());
    }
    Integer cached = cachedShowTimes;
    return cached != null && cached > 0;
  }

  public static final void consumeShowTime(int remainingTimes) {
    Integer cached = cachedShowTimes;
    // Skips the write only when the value equals the loaded count; if the cache was never loaded,
    // the value is always written.
    if (cached != null && remainingTimes == cached) return;

    int next = remainingTimes;
    if (next < 0) next = 0;
    int maxShow = ((Number)maxShowTimesLazy.getValue()).intValue();
    // With a maximum of 3, -1 is stored as 0 and 5 is stored as 3.
    if (next > maxShow) next = maxShow;

    cachedShowTimes = Integer.valueOf(next);
    keva.storeInt(cacheKey, next);
  }
}
