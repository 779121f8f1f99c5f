/*
 * Two no-argument callbacks, chosen by $t, that log a fixed message and call setPowerUp on the
 * stored BattleMvpContainer with the captured flags z1 and z2. They differ only in the message and
 * the third argument: true for case 0, false for case 1.
 */
package kotlin.jvm.internal;

import app.ui.BattleMvpContainer;
import app.LambdaBase;
import app.ui.Logger13;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS19S0120000_28_I1 extends LambdaBase implements Function0 {
    // Index of the lambda body that invoke() dispatches to.
    public final int $t;
    public boolean z2;
    /**
     * Typed Object and cast back to BattleMvpContainer on each call.
     */
    public Object l0;
    public boolean z1;

    public AwS19S0120000_28_I1(BattleMvpContainer battleMvpContainer, boolean z, boolean z2, int i) {
        super(0);
        this.$t = i;
        this.l0 = battleMvpContainer;
        this.z1 = z;
        this.z2 = z2;
    }

    public static final Object invoke$0(AwS19S0120000_28_I1 powerUpLambda) {
        Logger13.logInfo("jdoe", "setPowerUp: animstart");
        ((BattleMvpContainer) powerUpLambda.l0).setPowerUp(powerUpLambda.z1, powerUpLambda.z2, true);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS19S0120000_28_I1 powerUpLambda) {
        Logger13.logInfo("jdoe", "setPowerUp: onvisible");
        ((BattleMvpContainer) powerUpLambda.l0).setPowerUp(powerUpLambda.z1, powerUpLambda.z2, false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            default:
                // Any index other than 0 or 1 returns null without logging.
                return null;
        }
    }
}
