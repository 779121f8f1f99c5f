/*
 * Hook for both login and account switch that refreshes the current user from the login result's
 * bundle on the IO dispatcher. It suspends until the refresh completes. It is always enabled and
 * always available after login, but after a switch only when the restart mode is 0. Execute wraps
 * the caller's continuation in a cancellable one, starts the refresh, and attaches a callback with
 * the start time, result and continuation.
 */
package com.ss.android.ugc.aweme.account.hook;

import common.AccountHookType;
import common.BaseDispatcher;
import app.ui.CancellableContinuation4;
import common.ContinuationCleanup;
import app.ui.CoroutineIntercepted;
import common.DispatchContext;
import common.DispatcherRegistry;
import common.DispatcherSource;
import common.IoDispatcher;
import app.ui.LoginResult;
import common.RefreshUserCallback;
import common.SuspendContinuation;
import common.SuspendState;
import common.SwitchHookType;
import common.SwitchStateChecker;
import common.UserRefresher;

import kotlin.Unit;

public final class RefreshAwemeUserHook implements AfterLoginHook, AfterSwitchAccountHook {
    public final AccountHookType hookType = AccountHookType.REFRESH_AWEME_USER;
    public final SwitchHookType switchType = SwitchHookType.REFRESH_AWEME_USER;
    public final BaseDispatcher dispatcher;
    public final boolean enabled;

    public RefreshAwemeUserHook() {
        DispatcherSource dispatcherSource = DispatcherRegistry.INSTANCE;
        dispatcher = IoDispatcher.INSTANCE;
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
    public final SwitchHookType getSwitchType() {
        return this.switchType;
    }

    @Override
    public final boolean isAvailable(LoginResult loginResult) {
        // Example: mode 0 gives true and mode 2 gives false, so a switch with any nonzero restart
        // mode skips this refresh.
        return !(SwitchStateChecker.getRestartMode() != 0);
    }

    @Override
    public final DispatchContext getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public final Object execute(LoginResult loginResult, SuspendContinuation<? super Unit> continuation) {
        long currentTimeMillis = System.currentTimeMillis();
        // Intercepting the continuation makes the later resume run on the caller's dispatcher.
        CancellableContinuation4 cancellableContinuation = new CancellableContinuation4<>(CoroutineIntercepted.intercepted(continuation));
        // The callback resumes the suspended call once the user refresh finishes
        UserRefresher.forBundle(loginResult.bundle).continueWith(new RefreshUserCallback<>(currentTimeMillis, loginResult, cancellableContinuation));
        // The marker means the callback has not resumed yet.
        Object result = cancellableContinuation.getResult();
        if (result == SuspendState.getSuspendedMarker()) {
            ContinuationCleanup.probeSuspend(continuation);
        }
        // Returning the marker suspends the caller until the callback resumes it. Otherwise the
        // refresh already finished and Unit is returned.
        if (result == SuspendState.getSuspendedMarker()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isAvailableAfterLogin(LoginResult loginResult) {
        return true;
    }
}
