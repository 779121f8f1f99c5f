/*
 * One-argument function that ignores its argument and clears a string field on the held account
 * info component.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.AccountInfoBaseUIComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearUserNameAction extends Lambda implements Function1 {
    public final AccountInfoBaseUIComponent component;

    public ClearUserNameAction(AccountInfoBaseUIComponent component) {
        super(1);
        this.component = component;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The field is set to an empty string rather than null, and each call overwrites any
        // earlier value.
        this.component.LLLJ = "";
        return Unit.INSTANCE;
    }
}
