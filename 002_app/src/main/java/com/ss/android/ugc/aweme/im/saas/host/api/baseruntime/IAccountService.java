/*
 * Declares the account contract used by IM: login state and current user identifiers, token and
 * permission checks, login, logout and binding actions, and paired add and remove methods for two
 * listener types.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime;

import common.AccountAuthHolder;
import common.AccountBindParam;
import app.ui.AccountListener;
import common.AccountStateListener;
import common.HostActivity;

import android.content.Context;

import com.ss.android.ugc.aweme.profile.model.User;

public interface IAccountService {

    AccountAuthHolder instance = AccountAuthHolder.INSTANCE;
    /**
     * addLoginListener pairs with removeLoginListener, and addAccountListener with
     * removeAccountListener; the two listener types are registered separately.
     */
    void addLoginListener(AccountListener accountListener);
    boolean isAccountEnabled();
    String getLoginToken();
    boolean checkAccountPermission(String accountPermission);
    void logout(Context context);
    void addAccountListener(AccountStateListener accountStateListener);
    void showLoginPage(Context context);
    void removeLoginListener(AccountListener accountListener);
    void bindAccount(HostActivity activity, AccountBindParam accountBindParams);
    void removeAccountListener(AccountStateListener accountStateListener);
    String getCurSecUserId();
    String getCurUserId();
    User getCurrentUser();
    String getStoreRegionUpperCase();
    boolean isLogin();

}
