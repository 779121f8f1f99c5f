/*
 * Adds the event_id and enter_from parameters, captured at construction, to the context it is
 * invoked with.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkEventInjector extends LambdaBase implements Function1 {
    public final String eventId;
    public final String enterFrom;

    public SparkEventInjector(String eventId, String enterFrom) {
        super(1);
        this.eventId = eventId;
        this.enterFrom = enterFrom;
    }

    @Override
    public final Object invoke(Object sparkContext) {
        // The argument must be a SparkContext; any other type fails this cast with a
        // ClassCastException.
        SparkContext sparkContextInvoke = (SparkContext) sparkContext;
        sparkContextInvoke.putParam("event_id", eventId);
        sparkContextInvoke.putParam("enter_from", enterFrom);
        return Unit.INSTANCE;
    }
}
