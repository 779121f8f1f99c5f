/*
 * Reports an image load error by wrapping the two strings and the JSON details in an
 * ImageLoadErrorEvent callable. The callable runs on the scheduler from SchedulerProvider, with a
 * MonitorLogConsumer as handler.
 */
package app.ui;

import Y.MonitorLogConsumer;

import org.json.JSONObject;

public final class ImageLoadFailureReporter {
    public static final int DEFAULT_VALUE = 0;

    public static void reportImageError(String str, String str2, JSONObject jSONObject) {
        Observable3.fromCallable(new ImageLoadErrorEvent(str, str2, jSONObject)).subscribeOn(SchedulerProvider.getScheduler()).withHandler(new MonitorLogConsumer(2)).subscribe();
    }
}
