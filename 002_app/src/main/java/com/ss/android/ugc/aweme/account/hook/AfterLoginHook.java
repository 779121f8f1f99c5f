/*
 * Contract for work run after a login. A hook names its type and dispatcher, and says whether it
 * is enabled and whether it applies to a given result. Its execute method is a suspending call
 * that yields Unit.
 */
package com.ss.android.ugc.aweme.account.hook;

import common.AccountHookType;
import common.DispatchContext;
import common.HookRegistry2;
import app.ui.LoginResult;
import common.SuspendContinuation;

import kotlin.Unit;

public interface AfterLoginHook {
    HookRegistry2 COMPANION = HookRegistry2.INSTANCE;

    Object execute(LoginResult loginResult, SuspendContinuation<? super Unit> continuation);

    DispatchContext getDispatcher();

    AccountHookType getHookType();

    boolean isEnabled();

    boolean isAvailableAfterLogin(LoginResult loginResult);
}
