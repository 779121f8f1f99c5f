/*
 * Account listener that ignores the result type, success flag, code and user: every callback asks
 * AwemeRedBadgerManager to refresh the badge, using the context captured at construction.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.awemepushlib.manager.AwemeRedBadgerManager;

public final class AccountResultListener2 implements AccountResultListener {
    public final Context context;

    public AccountResultListener2(Context context) {
        this.context = context;
    }

    @Override
    public final void onAccountResult(int type, boolean success, int code, User user) {
        AwemeRedBadgerManager.refreshBadge(this.context);
    }
}
