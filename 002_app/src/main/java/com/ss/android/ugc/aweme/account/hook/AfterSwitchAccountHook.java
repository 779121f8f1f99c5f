/*
 * Contract for work run after an account switch. A hook reports its switch type, dispatcher and
 * enabled flag, and whether it applies to a login result, and executes as a suspending call.
 */
package com.ss.android.ugc.aweme.account.hook;

import common.DispatchContext;
import app.ui.LoginResult;
import common.SuspendContinuation;
import common.SwitchHookType;

import kotlin.Unit;

public interface AfterSwitchAccountHook {
    Object execute(LoginResult loginResult, SuspendContinuation<? super Unit> continuation);

    DispatchContext getDispatcher();

    SwitchHookType getSwitchType();

    boolean isAvailable(LoginResult loginResult);

    boolean isEnabled();
}
