/*
 * Failure callback that reports the elapsed time and a mapped error code under eventName, then
 * forwards the throwable to onError.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorTrackingCallback extends LambdaBase implements Function1 {
    public final long startTime;
    public final String eventName;
    public final PreloadOptions config;
    public final Function1<Throwable, Unit> onError;

    public ErrorTrackingCallback(long startTime, String eventName, PreloadOptions config, Function1<? super Throwable, Unit> onError) {
        super(1);
        this.startTime = startTime;
        this.eventName = eventName;
        this.config = config;
        this.onError = (Function1<Throwable, Unit>) onError;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        // This is milliseconds since startTime; a start of 1000 and a current time of 1350 give
        // 350.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        // The report is sent with success false before onError runs, so the failure is recorded
        // even if the delegate throws; logging follows config.logEnabled.
        MonitorReporter4.reportResult(this.eventName, currentTimeMillis, this.config.logEnabled, MonitorReporter4.getReporter().getContext(), false, ErrorCodeMapper4.map(it));
        this.onError.invoke(it);
        return Unit.INSTANCE;
    }
}
