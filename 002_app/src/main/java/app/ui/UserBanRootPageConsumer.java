/*
 * Consumer that takes an ActivityHolder and converts its activity to a HostActivity with
 * ContextUtils. It passes the result to the show action, or sends a fixed message to the error
 * action when there is no activity or the conversion returns null.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.compliance.business.banappeal.UserBanDepServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserBanRootPageConsumer<T> implements Consumer2 {
    public final Function1<HostActivity, Unit> onPage;
    public final Function1<String, Unit> onError;

    public UserBanRootPageConsumer(UserBanDepServiceImpl userBanDepServiceImpl, TopActivityShowAction showAction, TopActivityErrorAction errorAction) {
        this.onPage = showAction;
        this.onError = errorAction;
    }

    @Override
    public final void accept(Object obj) {
        String str = "UserBanDepServiceImpl@c97f.tryShowOnTopActivity$2$1";
        TraceLogger.beginSection(str);
        Activity activity = ((ActivityHolder) obj).getActivity();
        // A null activity goes straight to the error branch without calling toHostActivity.
        HostActivity hostActivity = activity != null ? ContextUtils.toHostActivity(activity) : null;
        if (hostActivity != null) {
            this.onPage.invoke(hostActivity);
        } else {
            this.onError.invoke("Context of a RootPage is not a FragmentActivity!");
        }
        TraceLogger.endSection(str);
    }
}
