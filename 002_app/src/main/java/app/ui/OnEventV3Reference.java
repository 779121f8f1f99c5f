/*
 * Wraps the static EventV3Reporter.onEventV3 as a two-argument function object, so it can go
 * wherever a Function2 is expected. A shared INSTANCE is exposed for reuse.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnEventV3Reference extends FunctionReferenceBase implements Function2 {
    public static final OnEventV3Reference INSTANCE = new OnEventV3Reference();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are cast to String and Map, so other types throw ClassCastException before
        // anything is reported.
        EventV3Reporter.onEventV3((String) obj, (Map) obj2);
        return Unit.INSTANCE;
    }

    public OnEventV3Reference() {
        super(2, EventV3Reporter.class, "onEventV3", "onEventV3(Ljava/lang/String;Ljava/util/Map;)V", 0);
    }
}
