/*
 * Wraps two small actions on a captured string. Kind 0 reports the string together with the
 * current value of a persisted flag and then clears the flag. Kind 1 builds a FlagEvent from the
 * string.
 */
package kotlin.jvm.internal;

import X.FlagEvent;
import X.FlagEventReporter;
import X.FlagSettings;
import X.LambdaBase;
import X.PersistentValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FlagResetTask extends LambdaBase implements Function0 {
    public final int kind;
    public String text;

    /**
     * The flag is read once for the report and again before the reset, so the report carries the
     * first value read; String.valueOf turns a null text into the string null, and false is
     * written only when the flag is currently true.
     */
    public static final Object reportAndReset(FlagResetTask task) {
        PersistentValue<Boolean> value = FlagSettings.pendingFlag;
        boolean booleanValue = value.get().booleanValue();
        FlagEventReporter.report(String.valueOf(task.text), booleanValue, false);
        if (value.get().booleanValue()) {
            value.set(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    public static final Object createEvent(FlagResetTask task) {
        return new FlagEvent(task.text);
    }

    public FlagResetTask(String text, int kind) {
        super(0);
        this.kind = kind;
        this.text = text;
    }

    // Runs the body selected by kind
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return reportAndReset(this);
            case 1:
                return createEvent(this);
            default:
                return null;
        }
    }
}
