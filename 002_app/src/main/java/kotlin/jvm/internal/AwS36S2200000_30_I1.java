/*
 * Calls the captured LoginWayHandler with the two stored strings, the AvailableWaysUserData and a
 * login method fixed by $t: PHONE_NUMBER_PASS for 0, PHONE_SMS for 1 and EMAIL_PASS for 2, then
 * returns Unit.INSTANCE. For any other $t nothing is called and null is returned.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.LoginWayHandler;

import com.ss.android.ugc.aweme.account.login.twostep.AvailableWaysUserData;
import com.ss.android.ugc.aweme.account.model.LoginMethodName;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS36S2200000_30_I1 extends LambdaBase implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int $t;
    public Object l3;
    public String s1;
    public String s0;
    public Object l2;

    public AwS36S2200000_30_I1(LoginWayHandler loginCallback, String name, String code, AvailableWaysUserData userData, int type) {
        super(0);
        this.$t = type;
        this.l3 = loginCallback;
        // The constructor's name goes to s1 and code to s0, and every body passes s1 before s0, so
        // the handler receives them in constructor order.
        this.s1 = name;
        this.s0 = code;
        this.l2 = userData;
    }

    public static Object invoke$0(AwS36S2200000_30_I1 lambda) {
        ((LoginWayHandler) lambda.l3).invoke(lambda.s1, lambda.s0, LoginMethodName.PHONE_NUMBER_PASS, (AvailableWaysUserData) lambda.l2);
        return Unit.INSTANCE;
    }

    public static Object invoke$1(AwS36S2200000_30_I1 lambda) {
        ((LoginWayHandler) lambda.l3).invoke(lambda.s1, lambda.s0, LoginMethodName.PHONE_SMS, (AvailableWaysUserData) lambda.l2);
        return Unit.INSTANCE;
    }

    public static Object invoke$2(AwS36S2200000_30_I1 lambda) {
        ((LoginWayHandler) lambda.l3).invoke(lambda.s1, lambda.s0, LoginMethodName.EMAIL_PASS, (AvailableWaysUserData) lambda.l2);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        switch (this.$t) {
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
}
