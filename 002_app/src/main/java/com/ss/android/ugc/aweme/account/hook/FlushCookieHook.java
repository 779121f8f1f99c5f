/*
 * After-login hook, always enabled and available, that flushes cookies on the IO dispatcher and
 * suspends until the flush task completes. Execute wraps the caller's continuation in a
 * cancellable one and starts the flush task. It attaches a callback that receives the start time,
 * the login result and that continuation. If the callback has not resumed yet, execute returns the
 * suspended marker so the caller waits; otherwise it returns Unit.
 */
package com.ss.android.ugc.aweme.account.hook;

import common.AccountHookType;
import app.ui.CancellableContinuation4;
import common.ContinuationCleanup;
import app.ui.CookieFlushTask;
import common.CookieManagerHolder;
import app.ui.CoroutineIntercepted;
import common.DispatchContext;
import common.DispatcherRegistry;
import common.DispatcherSource;
import common.FlushCookieCallback;
import common.IoDispatcher;
import app.ui.LoginResult;
import common.SuspendContinuation;
import common.SuspendState;
import app.ui.TaskExecutor;

import kotlin.Unit;

public final class FlushCookieHook implements AfterLoginHook {
    public final AccountHookType hookType = AccountHookType.FLUSH_COOKIE_HOOK;
    public final boolean enabled;

    public FlushCookieHook() {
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
        long currentTimeMillis = System.currentTimeMillis();
        // The continuation is intercepted first, so the later resume continues on the caller's
        // dispatcher rather than on whatever thread ends the flush task.
        CancellableContinuation4 cancellableContinuation = new CancellableContinuation4<>(CoroutineIntercepted.intercepted(continuation));
        CookieManagerHolder.INSTANCE.getClass();
        // The callback resumes the suspended call once the cookie flush finishes
        TaskExecutor.create(CookieFlushTask.INSTANCE).continueWith(new FlushCookieCallback<>(currentTimeMillis, loginResult, cancellableContinuation));
        // This holds either a value already set by a resume that happened synchronously, or the
        // suspended marker while the flush is still pending.
        Object result = cancellableContinuation.getResult();
        // The probe call runs only in the suspended case and leaves the result unchanged.
        if (result == SuspendState.getSuspendedMarker()) {
            ContinuationCleanup.probeSuspend(continuation);
        }
        // Returning the marker makes the caller wait for the callback's resume. Any other result
        // means the flush already finished, so Unit is returned.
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
