/*
 * Wraps two three-argument callbacks that read only their second argument, a GamePhase. Each
 * builds an AwS112S1200000_18_I1 from its holder, the phase and the captured event name, and hands
 * it to BooleanUtils3.post. Variant 0 expects a PlayHolderA and variant 1 a PlayHolderB. Any other
 * variant returns null.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.TriFunction;
import app.ui.BooleanUtils3;
import app.ui.GamePhase;
import app.ui.PlayHolderA;
import app.ui.PlayHolderB;

import kotlin.Unit;

public class AwS180S1100000_18_I1 extends LambdaBase implements TriFunction {
    // Selects which lambda body invoke runs.
    public final int lambdaInt0;
    public Object mValueObject;
    public String mTargetString;

    public AwS180S1100000_18_I1(PlayHolderA holder, String eventName, int variant) {
        super(3);
        this.lambdaInt0 = variant;
        mValueObject = holder;
        mTargetString = eventName;
    }

    public AwS180S1100000_18_I1(PlayHolderB holder, String eventName, int variant) {
        super(3);
        this.lambdaInt0 = variant;
        mValueObject = holder;
        mTargetString = eventName;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.lambdaInt0) {
            case 0:
                // The first and third arguments are ignored.
                GamePhase phase = (GamePhase) arg2;
                BooleanUtils3.post(new AwS112S1200000_18_I1((PlayHolderA) mValueObject, phase, mTargetString, 0));
                return Unit.INSTANCE;
            case 1:
                GamePhase otherPhase = (GamePhase) arg2;
                // This differs from case 0 only in the holder type and the variant number given to
                // the posted object.
                BooleanUtils3.post(new AwS112S1200000_18_I1((PlayHolderB) mValueObject, otherPhase, mTargetString, 6));
                return Unit.INSTANCE;
        }
        return null;
    }
}
