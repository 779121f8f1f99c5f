/*
 * Listener that logs every retouch error and step with the time elapsed since startTime, and
 * reacts to the step state. State 0 shows a toast and logs a toast-show event. State 1 resets the
 * edit callbacks unless publishing, then forwards the first four values. States of 2 or more only
 * reset, under the same conditions. When enabled is false, only logging and the state 0 toast
 * happen.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class RetouchProgressCallback implements RetouchListener {

    public final PublishHost host;
    public final boolean enabled;
    /**
     * startTime is compared with System.currentTimeMillis readings, and the difference is narrowed
     * to int for logging.
     */
    public final long startTime;

    public RetouchProgressCallback(long startTime, PublishHost publishHost, boolean enabled) {
        this.startTime = startTime;
        this.host = publishHost;
        this.enabled = enabled;
    }

    @Override
    public final void onRetouchError(int code, String message, TimestampedFlag2 info) {
        // The info flag is logged as 1 or 0. For example, an error 2500 after startTime logs an
        // elapsed time of 2500.
        EditorProNavigator.logRetouch(EditorProNavigator.DEFAULT, 1, null, String.valueOf(code), message, info.flag ? 1 : 0, (int) (System.currentTimeMillis() - this.startTime), info.timeMillis, 2);
    }

    @Override
    public final void onRetouchStep(int state, float[] values, TimestampedFlag2 info) {
        long elapsed = System.currentTimeMillis() - this.startTime;
        EditorProNavigator.logRetouch(EditorProNavigator.DEFAULT, 0, state, null, null, info.flag ? 1 : 0, (int) elapsed, info.timeMillis, 12);
        // State 0 ignores both enabled and the values array.
        if (state == 0) {
            Activity activity = this.host.activity;
            CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
            creativeToastBuilder.messageRes(2131834981);
            creativeToastBuilder.isTuxToastLegacy(true);
            ToastHelper3.show(activity, 9015, creativeToastBuilder);
            VideoPublishEditModel editModel = this.host.editCallbacks.getEditModel();
            // The log line and the event both use the navigator's clickFrom value as it stands at
            // this moment.
            Logger6.log(LogTag2.DEFAULT_TAG, "RetouchMobEvent", StringBuilderUtils.release(StringBuilderUtils.obtain().append("mobRetouchToastShow clickFrom = ").append(EditorProNavigator.clickFrom)));
            EventParams6 params = EditorProNavigator.buildParams(editModel, EditorProNavigator.sourceTag);
            params.put("click_from", EditorProNavigator.clickFrom);
            EventLogger2.logEvent("retouch_toast_show", params.map);
        } else if (state == 1) {
            if (this.enabled) {
                // The reset runs before the new values are set, and is skipped while a publish is
                // in progress.
                if (!this.host.editCallbacks.isPublishing()) {
                    this.host.editCallbacks.reset();
                }
                // Each of the first four lookups must give a non-null value. If any gives null, no
                // values are set. Entries after the fourth are never read.
                if (values != null) {
                    Float first = ArrayUtils2.getOrNull(0, values);
                    if (first != null) {
                        float firstValue = first;
                        Float second = ArrayUtils2.getOrNull(1, values);
                        if (second != null) {
                            float secondValue = second;
                            Float third = ArrayUtils2.getOrNull(2, values);
                            if (third != null) {
                                float thirdValue = third;
                                Float fourth = ArrayUtils2.getOrNull(3, values);
                                if (fourth != null) {
                                    float fourthValue = fourth;
                                    this.host.editCallbacks.setValues(ListFactory.listOf(new Float[]{firstValue, secondValue, thirdValue, fourthValue}));
                                }
                            }
                        }
                    }
                }
            }
        } else if (state >= 2 && this.enabled && !this.host.editCallbacks.isPublishing()) {
            // Reached only for states of 2 or more, when enabled and not publishing. Negative
            // states are only logged.
            this.host.editCallbacks.reset();
        }
    }

}
