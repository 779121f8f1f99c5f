/*
 * Starts one-tap login. It initializes the account SDK, then creates a request from the share
 * info's user id, tokens, device secret and extra parameters, and starts it.
 */
package app.ui;

import com.bytedance.sdk.account.otl.OneTapLoginShareInfo;
import com.ss.android.account.TTAccountInit;

import java.util.Map;

public final class OneTapLoginHelper {
    public static final int DEFAULT_VALUE = 0;

    public static void oneTapLogin(OneTapLoginShareInfo info, Map<String, String> map, OneTapLoginCallback listener) {
        TTAccountInit.init();
        OneTapLoginApi.create(AppContextProvider.get(), info.userId, info.idToken, info.deviceSecret,
                info.idTokenId, map, listener).start();
    }
}
