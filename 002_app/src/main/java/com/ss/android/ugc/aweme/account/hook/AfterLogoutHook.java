/*
 * Contract for work run after logout: each hook gives its type and dispatcher, a suspending
 * execute that takes a login result, and an onLogout callback.
 */
package com.ss.android.ugc.aweme.account.hook;

import common.DispatchContext;
import app.ui.LoginResult;
import common.LogoutHookType;
import common.SuspendContinuation;

import kotlin.Unit;

public interface AfterLogoutHook {
    Object execute(LoginResult loginResult, SuspendContinuation<? super Unit> continuation);

    DispatchContext getDispatcher();

    LogoutHookType getHookType();

    void onLogout();
}
