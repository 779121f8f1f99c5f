/*
 * Forwards login-method list callbacks to the owning LoginMethodListFragment. Dismissal goes to
 * dismissDialog, and a click goes to handleMethodClick with the captured view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment;
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod;

public final class LoginMethodClickHandler implements LoginMethodCallback {
    public final LoginMethodListFragment fragment;
    public final View view;

    public LoginMethodClickHandler(LoginMethodListFragment outer, View view) {
        this.fragment = outer;
        this.view = view;
    }

    @Override
    public void dismissFragment() {
        this.fragment.dismissDialog();
    }

    @Override
    public void onMethodClick(int clickPosition, BaseLoginMethod method) {
        // The arguments are reordered here: the fragment takes the view, then the method, then the
        // position.
        this.fragment.handleMethodClick(this.view, method, clickPosition);
    }
}
