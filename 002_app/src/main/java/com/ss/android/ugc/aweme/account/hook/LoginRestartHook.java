/*
 * Hook used both after login and after an account switch, available only when the login state
 * check fails, and turned off by its own isEnabled. Its switch type depends on whether early
 * restart is on. Execute takes one path for switches in restart mode 2 or 3 or with early restart:
 * it may add a toast text, logs, and posts task 21 to the main thread. Every other case posts a
 * runnable delayed by 500 ms. It never suspends.
 */
package com.ss.android.ugc.aweme.account.hook;

import common.AccountHookType;
import app.ui.AppContextHolder3;
import common.BaseDispatcher;
import common.DispatchContext;
import common.DispatcherRegistry;
import common.DispatcherSource;
import app.ui.HookLogger;
import app.ui.IntBoxer;
import common.IoDispatcher;
import app.ui.LoginResult;
import common.LoginStateChecker;
import app.ui.ServiceLocator3;
import common.SuspendContinuation;
import common.SwitchHookType;
import common.SwitchStateChecker;
import app.ui.UserService2;
import common.ViewUtils;

import runnables.LoginResultRunnable;
import runnables.TimedLoginResultRunnable;

import android.os.Bundle;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;

public final class LoginRestartHook implements AfterLoginHook, AfterSwitchAccountHook {
    public final AccountHookType hookType = AccountHookType.LOGIN_RESTART_HOOK;
    /**
     * Fixed to the IO dispatcher at construction, and returned by getDispatcher for both hook
     * roles.
     */
    public final BaseDispatcher dispatcher;

    public LoginRestartHook() {
        DispatcherSource dispatcherSource = DispatcherRegistry.INSTANCE;
        dispatcher = IoDispatcher.INSTANCE;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final AccountHookType getHookType() {
        return this.hookType;
    }

    @Override
    public final SwitchHookType getSwitchType() {
        // This is checked on each call, so the reported switch type follows any change in the
        // early-restart state between calls.
        if (SwitchStateChecker.isEarlyRestart()) {
            return SwitchHookType.EARLY_RESTART;
        }
        return SwitchHookType.LOGIN_RESTART_HOOK;
    }

    @Override
    public final DispatchContext getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public final boolean isAvailable(LoginResult loginResult) {
        return !LoginStateChecker.check(loginResult);
    }

    @Override
    public final boolean isAvailableAfterLogin(LoginResult loginResult) {
        // Same state check as isAvailable, but it also requires that the current user is not
        // cancelled. The switch path does not look at the cancel state.
        return !LoginStateChecker.check(loginResult) && !ServiceLocator3.getUserService().getCurUser().isUserCancelled();
    }

    @Override
    public final Object execute(LoginResult loginResult, SuspendContinuation<? super Unit> continuation) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a switch with restart mode 1 and early restart off goes to the else branch,
        // while mode 2 or 3, or early restart on, takes this branch. A login that is not a switch
        // always goes to the else branch.
        if (loginResult.isSwitchAccount && (SwitchStateChecker.getRestartMode() == 2 || SwitchStateChecker.getRestartMode() == 3 || SwitchStateChecker.isEarlyRestart())) {
            if (SwitchStateChecker.isEarlyRestart()) {
                // The nickname is read from the current user after the switch. A null nickname
                // skips the toast text, but the log and the post below still run.
                String nickname = ((UserService2) ServiceLocator3.getUserService()).getCurUser().getNickname();
                if (nickname != null) {
                    Bundle bundle = loginResult.bundle;
                    AppContextHolder3.INSTANCE.getClass();
                    // The text is an app string resource formatted with the nickname and stored in
                    // the result's bundle under the toast key.
                    ViewUtils.putStringExtra("switch_account_success_toast_text", AppContextHolder3.getContext().getString(2131851081, nickname), bundle);
                }
            }
            HookLogger.log("LoginRestartHook", IntBoxer.box(currentTimeMillis), loginResult);
            // 21 selects the task run by the shared runnable class
            ViewUtils.postOnHandler(new BPEAHandler(Looper.getMainLooper()), new LoginResultRunnable(loginResult, 21));
        } else {
            // Waits 500 ms, then runs the runnable with the start time, the result and the value
            // 0.
            ViewUtils.postDelayedOnHandler(500L, new BPEAHandler(), new TimedLoginResultRunnable(currentTimeMillis, loginResult, 0));
        }
        return Unit.INSTANCE;
    }
}
