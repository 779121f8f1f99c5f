/*
 * Holds a key and a value and, on invoke, sends that pair to the AnalyticsSink2 it receives,
 * returning Unit.
 */
package kotlin.jvm.internal;

import app.ui.AnalyticsSink2;
import app.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the captured key and value to the receiver; both kinds do the same.
 */
public class AwS8S2000000_17_I1 extends LambdaBase implements Function1 {

    /**
     * Both fields are public and mutable, so a change after construction affects any later send.
     */
    public String key;
    public String value;
    public final int kind;

    public AwS8S2000000_17_I1(String key, String value, int kind) {
        super(1);
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0) {
        // Any kind other than 0 or 1 returns null and sends nothing; for those two the argument
        // must be an AnalyticsSink2 or the cast throws.
        switch (kind) {
            case 0: return sendValue(this, p0);
            case 1: return sendValueAgain(this, p0);
            default: return null;
        }
    }

    public static final Object sendValue(AwS8S2000000_17_I1 lambda, Object obj) {
        ((AnalyticsSink2) obj).send(lambda.key, lambda.value);
        return Unit.INSTANCE;
    }

    public static final Object sendValueAgain(AwS8S2000000_17_I1 lambda, Object obj) {
        ((AnalyticsSink2) obj).send(lambda.key, lambda.value);
        return Unit.INSTANCE;
    }
}
