/*
 * Returns PushStateGate.check's answer for PlayerKitCommonWidgetInitTask's static
 * featureEnabledCache value.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.PlayerKitCommonWidgetInitTask;

public final class CommonWidgetGate {
    public static boolean check() {
        return PushStateGate.check(PlayerKitCommonWidgetInitTask.featureEnabledCache);
    }
}
