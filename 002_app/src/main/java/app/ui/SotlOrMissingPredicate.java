/*
 * Filter predicate over one-tap share infos that looks up the first saved login method for each
 * share's user id through LoginMethodManager.
 */
package app.ui;

import com.bytedance.sdk.account.otl.OneTapLoginShareInfo;
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod;
import com.ss.android.ugc.aweme.account.model.LoginMethodName;

import kotlin.jvm.functions.Function1;

/** Keeps shares whose uid has no saved login method, or whose saved method is SOTL. */
public final class SotlOrMissingPredicate extends LambdaBase implements Function1<Object, Boolean> {
    @Override
    public Boolean invoke(Object shareInfo) {
        OneTapLoginShareInfo info = (OneTapLoginShareInfo) shareInfo;
        BaseLoginMethod existing = ListUtils3.firstOrNull(
                LoginMethodManager.INSTANCE.findByUid(info.userId));
        // Example: a share with no saved method returns true, while a share whose first saved
        // method has any name other than SOTL returns false.
        if (existing == null) return Boolean.TRUE;
        return existing.getLoginMethodName() == LoginMethodName.SOTL;
    }

    public SotlOrMissingPredicate() {
        super(1);
    }
}
