/*
 * Defines an after-login hook that is always enabled and always available, and runs on the IO
 * dispatcher. On execution it logs the login result and, when a settings flag allows, posts a
 * shared runnable with task selector 4 to the main looper. It then reports code 11 and returns
 * Unit without suspending.
 */
package com.ss.android.ugc.aweme.account.hook;

import common.AccountCommonSettings;
import common.AccountHookType;
import common.DispatchContext;
import common.DispatcherRegistry;
import common.DispatcherSource;
import app.ui.HookLogger;
import common.IoDispatcher;
import app.ui.LoginResult;
import app.ui.SettingReporter2;
import common.SuspendContinuation;
import common.ViewUtils;

import runnables.LoginResultHookRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;

public final class AccountCommonGeneralPriorityAfterLoginHook implements AfterLoginHook {
    public final AccountHookType hookType = AccountHookType.ACCOUNT_COMMON_GENERAL_PRIORITY_HOOK;
    public final boolean enabled;

    public AccountCommonGeneralPriorityAfterLoginHook() {
        enabled = true;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final AccountHookType getHookType() {
        return this.hookType;
    }

    @Override
    public final DispatchContext getDispatcher() {
        DispatcherSource dispatcherSource = DispatcherRegistry.INSTANCE;
        return IoDispatcher.INSTANCE;
    }

    @Override
    public final Object execute(LoginResult loginResult, SuspendContinuation<? super Unit> continuation) {
        HookLogger.log("CommonGeneralPriorityAfterLoginHook", null, loginResult);
        // The posted work runs later on the main thread, so execute returns before it finishes.
        // When the setting is off, nothing is posted.
        if (AccountCommonSettings.isEnabled()) {
            // 4 selects the task run by the shared runnable class
            ViewUtils.postOnHandler(new BPEAHandler(Looper.getMainLooper()), new LoginResultHookRunnable(loginResult, this, 4));
        }
        // Runs on every call, whatever the setting check above returned.
        SettingReporter2.report(11);
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isAvailableAfterLogin(LoginResult loginResult) {
        return true;
    }
}
