/*
 * Counts completed circle searches for the current device and user, and keeps the count in the
 * default Keva store. The key is rebuilt on every call from the device id and the current user id.
 * incrementDoneTimes reads the stored count, which defaults to 0. It returns without writing once
 * the count reaches the lazily supplied maximum; otherwise it stores the count plus one.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.ugc.aweme.IAccountUserService;

public final class CircleSearchDoneCounter {
  public static final CircleSearchDoneCounter instance = new CircleSearchDoneCounter();

  public static final LazyValue maxTimesLazy = LazyFactory.createLazy(new CircleSearchDoneMaxSupplier());
  public static final Keva keva = KevaRepository.getDefault();

  // The key is scoped to the device and the signed-in user
  public static final String getDoneTimesKey() {
    StringBuilder builder = StringBuilderCache.obtain()
        .append("circle_search_guide_done_times_")
        .append(DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId())
        .append('_');
    IAccountUserService service = AccountServiceLocator.getUserService();
    String curUserId;
    // A missing user service or a null user id becomes an empty string, so a signed-out session
    // uses one shared key per device.
    if (service == null || (curUserId = ((AccountUserInfoService) service).getCurUserId()) == null) {
      curUserId = "";
    }
    return StringBuilderCache.release(builder.append(curUserId));
  }

  public static final int getMaxTimes() {
    return ((Number)maxTimesLazy.getValue()).intValue();
  }

  public static final void incrementDoneTimes() {
    int current = keva.getInt(getDoneTimesKey(), 0);
    // With a maximum of 3, a stored 3 leaves the count unchanged, while a stored 2 becomes 3.
    if (current >= getMaxTimes()) return;
    keva.storeInt(getDoneTimesKey(), current + 1);
  }
}
