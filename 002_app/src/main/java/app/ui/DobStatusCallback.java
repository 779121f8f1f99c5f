/*
 * Opens account settings once a date-of-birth status arrives. accept stores the received value
 * under dob_status in the params map and merges baseParams with params via await.plus into a fresh
 * HashMap. It then passes that map, with the captured action, context, path and ids, to
 * openAccountSetting.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.deeplink.actions.AccountSettingAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DobStatusCallback<T> implements Consumer2 {

    /** mutable params map */
    public final Map<String, Object> params;
    public final HashMap<String, Object> baseParams;
    public final AccountSettingAction action;
    public final Context context;
    public final String path;
    public final ArrayList<Integer> ids;

    public DobStatusCallback(Map<String, Object> params, HashMap<String, Object> baseParams,
                      AccountSettingAction action, Context context, String path,
                      ArrayList<Integer> ids) {
        this.params = params;
        this.baseParams = baseParams;
        this.action = action;
        this.context = context;
        this.path = path;
        this.ids = ids;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("AccountSettingAction@cdcf.doRealOpen$2");
        // This writes into the map supplied by the caller, so the key stays there and each later
        // accept overwrites it.
        params.put("dob_status", value);
        HashMap map = new HashMap<>(await.plus(baseParams, params));
        AccountSettingAction.openAccountSetting(action, context, path, map, ids);
        TraceLogger.end("AccountSettingAction@cdcf.doRealOpen$2");
    }

}
