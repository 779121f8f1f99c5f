/*
 * Defers opening account settings. The constructor captures an action, context, path, extras map
 * and id list, and accept later hands all five unchanged to
 * AccountSettingAction.openAccountSetting, ignoring the value it receives.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.deeplink.actions.AccountSettingAction;

import java.util.ArrayList;
import java.util.HashMap;

public final class AccountSettingCallback<T> implements Consumer2 {

    public final AccountSettingAction action;
    public final Context context;
    public final String path;
    public final HashMap<String, Object> extras;
    public final ArrayList<Integer> ids;

    public AccountSettingCallback(AccountSettingAction action, Context context, String path,
                           HashMap<String, Object> extras, ArrayList<Integer> ids) {
        this.action = action;
        this.context = context;
        this.path = path;
        this.extras = extras;
        this.ids = ids;
    }

    @Override
    public final void accept(Object value) {
        // The begin and end labels are identical, so the traced span covers exactly the open call.
        TraceLogger.begin("AccountSettingAction@cdcf.doRealOpen$3");
        AccountSettingAction.openAccountSetting(action, context, path, extras, ids);
        TraceLogger.end("AccountSettingAction@cdcf.doRealOpen$3");
    }

}
