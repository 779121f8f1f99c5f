/*
 * Packs four render callbacks into one Function2 class: the constructor stores two ints and a
 * selector, and invoke routes to one of four static bodies by that selector. Each body casts its
 * first argument to Composer, checks that the second is a Number, and passes i0 plus the adjusted
 * i1 flags to a render call.
 */
package kotlin.jvm.internal;

import app.ui.ComposeContent;
import app.ui.ComposeGroup;
import app.ui.ComposeUiNode;
import ui.Composer;
import app.ui.FlagUtils;
import ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Holds several two-argument lambdas in one class; $t selects the body that invoke runs.
public class AwS21S0002000_18_I1 extends LambdaBase implements Function2 {
    /**
     * Fixed at construction; invoke handles 0 to 3 and returns null for any other value.
     */
    public final int $t;
    public int i0;
    public int i1;

    /**
     * Arguments are stored out of order: index becomes $t, kind becomes i0 and flags becomes i1,
     * while super(2) records an arity of two.
     */
    public AwS21S0002000_18_I1(int kind, int flags, int index) {
        super(2);
        this.$t = index;
        this.i0 = kind;
        this.i1 = flags;
    }

    public static final Object invoke$0(AwS21S0002000_18_I1 lambda, Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Number) arg1).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags, so stored flags of 4 are
        // passed in as 5; i1 itself stays unchanged.
        ComposeGroup.render(lambda.i0, composer, FlagUtils.updateChangedFlags(lambda.i1 | 1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS21S0002000_18_I1 lambda, Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Number) arg1).intValue();
        ComposeContent.render(lambda.i0, composer, FlagUtils.updateChangedFlags(lambda.i1 | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same body as invoke$1.
     */
    public static final Object invoke$2(AwS21S0002000_18_I1 lambda, Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Number) arg1).intValue();
        ComposeContent.render(lambda.i0, composer, FlagUtils.updateChangedFlags(lambda.i1 | 1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS21S0002000_18_I1 lambda, Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Number) arg1).intValue();
        ComposeUiNode.render(lambda.i0, composer, FlagUtils.updateChangedFlags(lambda.i1 | 1));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch ($t) {
            case 0: return invoke$0(this, arg0, arg1);
            case 1: return invoke$1(this, arg0, arg1);
            case 2: return invoke$2(this, arg0, arg1);
            case 3: return invoke$3(this, arg0, arg1);
        }
        return null;
    }
}
