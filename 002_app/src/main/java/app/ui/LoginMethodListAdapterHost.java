/*
 * Supplies a LoginMethodListFragment's list dependencies. Each call gets a new popup callback
 * wrapping the fragment, and it also provides no presenter and an empty parameter map.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment;

import java.util.Map;

public final class LoginMethodListAdapterHost implements LoginMethodListProvider {
    public final LoginMethodListFragment fragment;

    public LoginMethodListAdapterHost(LoginMethodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public UniversalPopupCallback getPopupCallback() {
        return new LoginMethodHelper2(this.fragment);
    }

    @Override
    public LoginPresenter getPresenter() {
        // Callers always get null here and must handle a missing presenter.
        return null;
    }

    @Override
    public Map<String, String> getParams() {
        return MapUtils2.emptyMap();
    }
}
