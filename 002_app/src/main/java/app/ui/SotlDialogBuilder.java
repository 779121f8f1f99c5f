/*
 * One-argument callback that configures a dialog builder. The positive button gets a
 * SotlConfirmClickListener and the negative button a CancelClickTracker, both built from the same
 * captured login context. Button labels come from two fixed resource ids set in the constructor,
 * while the title resource is only passed on to the confirm listener.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.account.model.BaseLoginMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SotlDialogBuilder extends LambdaBase implements Function1<Object, Object> {
    public final int confirmTextRes;
    public final int cancelTextRes;
    public final int titleRes;
    public final LoginMethodContainer owner;
    public final BaseLoginMethod loginMethod;
    public final String uid;
    public final boolean isOclFlag;
    public final String source;
    public final LoginState loginState;
    public final Context context;

    @Override
    public Object invoke(Object p1) {
        // The argument must be a DialogBuilder4, or the cast throws ClassCastException.
        DialogBuilder4 receiver = (DialogBuilder4) p1;
        receiver.setPositiveButton(confirmTextRes, new SotlConfirmClickListener(this.titleRes, this.owner, this.loginMethod, this.uid, this.isOclFlag, this.source, this.loginState, context));
        receiver.setNegativeButton(cancelTextRes, new CancelClickTracker(this.owner, this.uid, this.isOclFlag, this.source, this.loginState));
        return Unit.INSTANCE;
    }

    public SotlDialogBuilder(int titleRes, LoginMethodContainer owner, BaseLoginMethod loginMethod, String uid, boolean isOclFlag, String source, LoginState loginState, Context context) {
        // Arity 1 matches the single builder argument of invoke.
        super(1);
        this.confirmTextRes = 2131839902;
        this.cancelTextRes = 2131839903;
        this.titleRes = titleRes;
        this.owner = owner;
        this.loginMethod = loginMethod;
        this.uid = uid;
        this.isOclFlag = isOclFlag;
        this.source = source;
        this.loginState = loginState;
        this.context = context;
    }
}
