/*
 * Handles a guide event by starting a five-second timer and passing the event and host to a
 * subscriber when the timer fires.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BubbleTimeoutHandler extends LambdaBase implements Function1 {
    public final GuideBubbleHost host;

    public BubbleTimeoutHandler(GuideBubbleHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object guideEvent) {
        GuideEvent event = (GuideEvent) guideEvent;
        // The subscription is given to the host adapter, so it is held with the adapter's other
        // disposables.
        host.adapter.addDisposable(
                Observable2.timer(5L, TimeUnit.SECONDS)
                        .observeOn(SchedulerProvider.computation())
                        .subscribeOn(IoScheduler.io())
                        .subscribe(new GuideEventSubscriber<>(event, host))
        );
        return Unit.INSTANCE;
    }
}
