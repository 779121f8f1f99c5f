/*
 * Holds three callbacks that capture nothing but the tag: tag 0 does nothing, and tags 1 and 2
 * call the primary or secondary action on the SessionController passed as the argument. Any other
 * tag returns null.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.PlayError;
import app.ui.SessionController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS208S0000000_34_I1 extends LambdaBase implements Function1 {
    public final int tag;

    public AwS208S0000000_34_I1(int tag) {
        super(1);
        this.tag = tag;
    }

    /**
     * The first int is accepted and discarded; only the tag is kept.
     */
    public AwS208S0000000_34_I1(int ignored, int tag) {
        super(1);
        this.tag = tag;
    }

    /**
     * The error is accepted and discarded, so case behaviour is the same whichever constructor is
     * used.
     */
    public AwS208S0000000_34_I1(PlayError error, int tag) {
        super(1);
        this.tag = tag;
    }

    /**
     * Accepts any argument, including null, and returns Unit.
     */
    public static final Object invokeCase0(AwS208S0000000_34_I1 self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object invokeCase1(AwS208S0000000_34_I1 self, Object arg) {
        ((SessionController) arg).onPrimaryAction();
        return Unit.INSTANCE;
    }

    public static final Object invokeCase2(AwS208S0000000_34_I1 self, Object arg) {
        ((SessionController) arg).onSecondaryAction();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (tag) {
            case 0: return invokeCase0((AwS208S0000000_34_I1) this, arg);
            case 1: return invokeCase1((AwS208S0000000_34_I1) this, arg);
            case 2: return invokeCase2((AwS208S0000000_34_I1) this, arg);
            default: return null;
        }
    }
}
