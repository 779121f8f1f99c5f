/*
 * Implements IAccountService as a logged-out stub. Every boolean check returns false, every String
 * and User getter returns null, and every action or listener method has an empty body. Callers
 * going through it see no current user and must handle null identifiers, tokens and region.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime;

import common.AccountBindParam;
import app.ui.AccountListener;
import common.AccountStateListener;
import common.HostActivity;

import android.content.Context;

import com.ss.android.ugc.aweme.profile.model.User;

public final class IAccountServiceDowngradeImpl implements IAccountService {

    /**
     * Listeners are not stored, so they never receive callbacks and removing them later has no
     * effect.
     */
    @Override
    public final void addLoginListener(AccountListener param0) {
    }

    @Override
    public final boolean isAccountEnabled() {
        return false;
    }

    @Override
    public final String getLoginToken() {
        // Null rather than an empty string, so callers must check the token before use.
        return null;
    }

    @Override
    public final boolean checkAccountPermission(String param0) {
        return false;
    }

    @Override
    public final void logout(Context param0) {
    }

    @Override
    public final void addAccountListener(AccountStateListener param0) {
    }

    @Override
    public final void showLoginPage(Context param0) {
    }

    @Override
    public final void removeLoginListener(AccountListener param0) {
    }

    @Override
    public final void bindAccount(HostActivity param0, AccountBindParam param1) {
    }

    @Override
    public final void removeAccountListener(AccountStateListener param0) {
    }

    @Override
    public final String getCurSecUserId() {
        return null;
    }

    @Override
    public final String getCurUserId() {
        return null;
    }

    @Override
    public final User getCurrentUser() {
        return null;
    }

    @Override
    public final String getStoreRegionUpperCase() {
        return null;
    }

    @Override
    public final boolean isLogin() {
        return false;
    }
}
