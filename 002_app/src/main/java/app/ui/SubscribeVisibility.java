/*
 * Subscribe shows when the caller passes true or ShowSubscribeSetting's getShow returns true.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.subscription.ShowSubscribeSetting;

public final class SubscribeVisibility {
    public static boolean isSubscribeShown(boolean shown) {
        return shown || ShowSubscribeSetting.INSTANCE.getShow();
    }
}
