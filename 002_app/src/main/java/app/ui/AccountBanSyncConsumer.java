/*
 * Receives an AccountBannedDetail response and, when its status code is 0 and its ban list is
 * non-null, stores that list in two places: the in-memory AccountBanManager store, and the
 * "account_banned_detail" preference as Gson JSON. The shared INSTANCE handles every call, each
 * one wrapped in trace begin/end markers.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.compliance.api.model.AccountBannedDetail;
import com.ss.android.ugc.aweme.compliance.api.model.BanInfo;

import java.util.List;

public final class AccountBanSyncConsumer<T> implements ValueConsumer {
    public static final AccountBanSyncConsumer INSTANCE = new AccountBanSyncConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("AccountBannedDetailManager@7f8b.syncAccountBannedDetail$1");
        // The cast throws ClassCastException for any value that is not an AccountBannedDetail.
        syncBanInfos((AccountBannedDetail) t);
        TraceLogger.end("AccountBannedDetailManager@7f8b.syncAccountBannedDetail$1");
    }

    private void syncBanInfos(AccountBannedDetail accountBannedDetail) {
        // A nonzero status code or a null list leaves both the cached list and the saved
        // preference untouched.
        if (accountBannedDetail.status_code == 0) {
            List<BanInfo> banInfos = accountBannedDetail.getBanInfos();
            if (banInfos != null) {
                List<BanInfo> banInfos2 = accountBannedDetail.getBanInfos();
                AccountBanStore storage = AccountBanManager.store;
                storage.cachedBanInfos = banInfos2;
                storage.prefs.storeString("account_banned_detail", GsonProtectorUtils.toJson(new Gson(), banInfos2));
            }
        }
    }
}
