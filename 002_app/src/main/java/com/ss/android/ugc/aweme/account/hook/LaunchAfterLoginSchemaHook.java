/*
 * After-login hook, turned off by its own isEnabled, that opens a route string carried in the
 * login result's bundle. It applies only when the login state check passes and the current user is
 * not marked cancelled. Execute reads the after_login_schema entry, which defaults to empty, and
 * opens it through the app context when it is non-empty. It then logs the start time with the
 * result and never suspends.
 */
package com.ss.android.ugc.aweme.account.hook;

import common.AccountHookType;
import app.ui.AppContextHolder3;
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

import com.bytedance.router.SmartRouter;

import kotlin.Unit;

public final class LaunchAfterLoginSchemaHook implements AfterLoginHook {
    public final AccountHookType hookType = AccountHookType.LAUNCH_AFTER_LOGIN_SCHEMA_HOOK;

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final AccountHookType getHookType() {
        return this.hookType;
    }

    @Override
    public final boolean isAvailableAfterLogin(LoginResult loginResult) {
        return LoginStateChecker.check(loginResult) && !ServiceLocator3.getUserService().getCurUser().isUserCancelled();
    }

    @Override
    public final DispatchContext getDispatcher() {
        DispatcherSource dispatcherSource = DispatcherRegistry.INSTANCE;
        return IoDispatcher.INSTANCE;
    }

    @Override
    public final Object execute(LoginResult loginResult, SuspendContinuation<? super Unit> continuation) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = loginResult.bundle.getString("after_login_schema", "");
        // An empty or missing entry opens nothing, but the log below still runs.
        if (string.length() != 0) {
            AppContextHolder3.INSTANCE.getClass();
            SmartRouter.buildRoute(AppContextHolder3.getContext(), string).open();
        }
        HookLogger.log("LaunchAfterLoginSchemaHook", IntBoxer.box(currentTimeMillis), loginResult);
        return Unit.INSTANCE;
    }
}
