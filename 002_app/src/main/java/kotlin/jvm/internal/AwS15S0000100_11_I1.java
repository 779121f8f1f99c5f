/*
 * Holds a long captured at construction and, depending on kind, either stores it in a copied
 * ItemState as a SuccessResult (kind 0) or checks a message id string against it and returns a
 * Boolean (kind 1). Any other kind returns null.
 */
package kotlin.jvm.internal;

import app.ui.LongParser;
import app.LambdaBase;
import app.ui.ListUtils3;
import app.SuccessResult;
import app.ItemState;

import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public class AwS15S0000100_11_I1 extends LambdaBase implements Function1 {

    public final int kind;
    public long baseTime;

    public AwS15S0000100_11_I1(long baseTime, int kind) {
        super(1);
        this.kind = kind;
        this.baseTime = baseTime;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                ItemState d = (ItemState) obj;
   // The int cast narrows the long, so values outside the int range wrap instead of failing.
   return ItemState.copy(d, null, new SuccessResult((int) this.baseTime), null, 5);
            }
            case 1: {
                // The id is prefixed with a number before the first "_"; compare it against baseTime.
                String msgId = (String) obj;
    String prefix = (String) ListUtils3.pick(b0.LJJLIIIJL(msgId, new String[]{"_"}, 0, 6));
    // Stays 0 when no prefix is picked or it fails to parse, so the check becomes baseTime > 7;
    // with baseTime 10 that gives true.
    long millis = 0;
    if (prefix != null) {
        Long parsed = LongParser.parseOrNull(prefix);
        if (parsed != null) {
            millis = parsed.longValue();
        }
    }
    // The comparison is strict: baseTime 20 with prefix 13 leaves a difference of 7 and returns
    // false, while prefix 12 returns true.
    return Boolean.valueOf(this.baseTime - millis > 7);
            }
            default: return null;
        }
    }

}
