/*
 * Handles a voice call attempt while the call plugin is not ready. It shows a toast when an
 * activity can be resolved from the context, records the im_voice_call flag as false, and reports
 * fail_plugin_not_ready with the call details when the analytics service is available.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.im.callroom.api.analytics.IVoiceCallEntranceAnalytics;

public final class VoiceCallEntranceHelper {
    public static final VoiceCallEntranceHelper INSTANCE = new VoiceCallEntranceHelper();

    public static void showPluginNotReady(Context context, String conversationId, String enterFrom, String triggerMethod, String callTrack) {
        if (context != null) {
            Activity resolveActivity = ActivityResolver.resolveActivity(context);
            if (resolveActivity != null) {
                ToastBuilder toastBuilder = new ToastBuilder(resolveActivity);
                // string resource id
                toastBuilder.setTextRes(2131832704);
                toastBuilder.show();
            }
        }
        // This step and the report below run even when the context is null or no activity is
        // found; only the toast depends on the context.
        DeviceInfoHolder.instance.recordFlag("im_voice_call", false);
        IVoiceCallEntranceAnalytics analytics = VoiceCallAnalyticsHolder.getAnalytics();
        if (analytics != null) {
            analytics.sendOutgoingCallResult("fail_plugin_not_ready", conversationId, enterFrom, triggerMethod, callTrack);
        }
    }
}
