/*
 * Success callback that stores the result, reports the elapsed time, and then hands the result to
 * onSuccess.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuccessTrackingCallback extends LambdaBase implements Function1 {

    public final long startTime;
    public final String eventName;
    public final PreloadOptions config;
    public final String successEventName;
    public final Function1<Object, Unit> onSuccess;

    public SuccessTrackingCallback(long startTime, String eventName, PreloadOptions config,
                                   String successEventName, Function1<Object, Unit> onSuccess) {
        super(1);
        this.startTime = startTime;
        this.eventName = eventName;
        this.config = config;
        this.successEventName = successEventName;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke(Object obj) {
        // The duration is measured before the reporting calls, so their own cost is left out of
        // it.
        long currentTimeMillis = System.currentTimeMillis() - startTime;

        // The result is stored under eventName with the source from config, while the timing below
        // is reported under successEventName.
        MonitorReporter4.getReporter().putResult(eventName, obj, config.source);

        // The success flag is true and no error code is passed; logging follows config.logEnabled.
        MonitorReporter4.reportResult(successEventName, currentTimeMillis, config.logEnabled, MonitorReporter4.getReporter().getContext(), true, null);

        // The delegate runs last, so both reports are made before it, even if it throws.
        onSuccess.invoke(obj);
        return Unit.INSTANCE;
    }
}
