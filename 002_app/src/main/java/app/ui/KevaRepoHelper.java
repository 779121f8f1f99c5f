/*
 * Opens the Keva key-value repo for the signed-in user, named USER_REPO_NAME followed by the user
 * id with its whitespace removed. getUserRepo first finds the account service, either through the
 * monster plugin path, which also times and reports the lookup, or through ServiceLocator6's
 * registry. Any failure while getting the id turns into a null id, which strict mode rejects and
 * other modes replace with "defaultUID". If opening the per-user repo throws, strict mode raises;
 * otherwise the shared USER_REPO_NAME repo is returned.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService;

import kotlin.text.Regex;
import kotlin.text.b0;

public final class KevaRepoHelper {
    public static final KevaRepoHelper INSTANCE = new KevaRepoHelper();
    public static final String USER_REPO_NAME;
    public static final String ADDRESS_LIST_DIALOG_SHOWED_FLAG;
    /**
     * Matches a single whitespace character; strict mode uses it to reject ids, and the other
     * modes use it to strip them.
     */
    public static final Regex WHITESPACE_REGEX;

    static {
        USER_REPO_NAME = "ecommerce_user_repo";
        ADDRESS_LIST_DIALOG_SHOWED_FLAG = "ADDRESS_LIST_DIALOG_SHOWED";
        WHITESPACE_REGEX = new Regex("\\s");
    }

    public static Keva getUserRepo(KevaRepoHelper kevaRepoHelper) {
        Object result;
        try {
            IECommerceHostService service;
            if (FeatureFlags6.useMonsterPlugin()) {
                ServiceLocator6.INSTANCE.ensureInit();
                // Start time of the lookup, passed to the reporter together with whether a service
                // was found.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false);
                boolean found = false;
                if (service != null) {
                    found = true;
                }
                ServiceLoadReporter.report(elapsedRealtime, 1, IAccountDependencyService.class.getName(), service == null ? null : service.getClass().getName(), found);
            } else {
                ServiceLocator6.INSTANCE.ensureInit();
                service = ServiceLocator6.registry.getService(IAccountDependencyService.class);
            }
            // A null service makes this cast-and-call throw; the catch turns that into a failure,
            // so the id falls back the same way as any other error.
            result = ((IAccountDependencyService) service).getUserId();
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        // A failed Result becomes null, so a lookup error and a service that returned no id are
        // handled alike.
        String str = (String) (Result2.isFailure_impl(result) ? null : result);
        if (str == null) {
            if (FeatureFlags14.isStrictMode()) {
                throw new IllegalArgumentException("userID is null");
            }
            str = "defaultUID";
        }
        if (FeatureFlags14.isStrictMode() && WHITESPACE_REGEX.containsMatchIn(str)) {
            throw new IllegalArgumentException(StringBuilderUtils.release(StringBuilderUtils.obtain().append("Sec uid must not contain spaces: ").append(str)));
        }
        String trim = b0.LJLJI(str).toString();
        // Removes every remaining whitespace character; e.g. "12 34" becomes "1234", giving the
        // repo name "ecommerce_user_repo1234".
        String replace = WHITESPACE_REGEX.replace(trim, "");
        StringBuilder append = StringBuilderUtils.obtain().append(USER_REPO_NAME);
        append.append(replace);
        String repoName = StringBuilderUtils.release(append);
        try {
            result = Keva.getRepo(repoName);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        // Fall back to the shared repo when the per-user one cannot be opened
        if (Result2.exceptionOrNull_impl(result) != null) {
            if (FeatureFlags14.isStrictMode()) {
                throw new IllegalArgumentException(StringBuilderUtils.release(StringBuilderUtils.obtain().append("get keva repo failed : ").append(repoName)));
            }
            // This fallback call is outside any try, so an error here propagates to the caller.
            result = Keva.getRepo(USER_REPO_NAME);
        }
        return (Keva) result;
    }
}
