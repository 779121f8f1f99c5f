/*
 * Each tag makes one storeInt call on KeyValueStore7.getInstance() with i0: tags 0, 1 and 2 use
 * the not-triggered-reason, execute-result and triggered-type keys, and any other tag stores
 * nothing and returns null.
 */
package kotlin.jvm.internal;

import app.ui.KeyValueStore7;
import app.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Stores the captured dex2oat value under the key chosen by $t.
public class AwS57S0001000_39_I1 extends LambdaBase implements Function0 {
    public final int $t;
    public int i0;

    /**
     * The first argument is the stored value and the second the tag, the reverse of the field
     * order.
     */
    public AwS57S0001000_39_I1(int i, int i2) {
        super(0);
        this.$t = i2;
        this.i0 = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                KeyValueStore7.getInstance().storeInt("dex2oat_cmd_not_triggered_reason", this.i0);
                return Unit.INSTANCE;
            case 1:
                KeyValueStore7.getInstance().storeInt("dex2oat_cmd_execute_result", this.i0);
                return Unit.INSTANCE;
            case 2:
                KeyValueStore7.getInstance().storeInt("dex2oat_cmd_triggered_type", this.i0);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
