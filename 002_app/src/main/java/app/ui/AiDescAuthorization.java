/*
 * Reports whether the current account is authorized by reading a per-user boolean from a shared
 * Keva repository.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class AiDescAuthorization {
    public static final AiDescAuthorization INSTANCE = new AiDescAuthorization();
    public static final Keva keva = Keva.getRepo("ai_desc_authorization_keva");

    public static boolean isAuthorized() {
        String curUserId = ((UserInfoProvider) Inject.getAccountService()).getCurUserId();
        // The key is the current user id, and the result is false when nothing is stored under
        // that id.
        return keva.getBoolean(curUserId, false);
    }
}
