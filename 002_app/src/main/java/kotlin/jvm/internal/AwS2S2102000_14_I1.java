/*
 * Holds a reporter, an event name, two ints and a detail string, so that a report can be sent
 * later by a no-argument function. Kind 0 calls report directly. Kinds 1 and 2 first check the
 * reporter and do nothing when it is null.
 */
package kotlin.jvm.internal;

import app.ui.EventReporter18;
import app.LambdaBase;
import app.ui.OptionalEventReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS2S2102000_14_I1 extends LambdaBase implements Function0 {
    public final int kind;
    public Object reporter;
    public String eventName;
    public int firstValue;
    public int secondValue;
    public String detail;

    /**
     * There is no null check here, so a null reporter makes this kind throw NullPointerException.
     */
    public static final Object invoke$0(AwS2S2102000_14_I1 this$0) {
        ((EventReporter18) this$0.reporter).report(this$0.eventName, this$0.firstValue, this$0.secondValue, this$0.detail);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS2S2102000_14_I1 this$0) {
        OptionalEventReporter optionalEventReporter = (EventReporter18) this$0.reporter;
        if (optionalEventReporter != null) {
            optionalEventReporter.report(this$0.eventName, this$0.firstValue, this$0.secondValue, this$0.detail);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS2S2102000_14_I1 this$0) {
        OptionalEventReporter optionalEventReporter = (EventReporter18) this$0.reporter;
        if (optionalEventReporter != null) {
            optionalEventReporter.report(this$0.eventName, this$0.firstValue, this$0.secondValue, this$0.detail);
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any other kind reports nothing and returns null.
        switch (this.kind) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            default:
                return null;
        }
    }

    /**
     * The captured values are stored unchanged, and the last argument only selects the kind.
     */
    public AwS2S2102000_14_I1(EventReporter18 eventReporter18, String str, int i, int i2, String str2, int i3) {
        super(0);
        this.kind = i3;
        this.reporter = eventReporter18;
        this.eventName = str;
        this.firstValue = i;
        this.secondValue = i2;
        this.detail = str2;
    }
}
