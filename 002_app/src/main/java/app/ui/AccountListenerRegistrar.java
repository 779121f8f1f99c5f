/*
 * Registers, when run, an AccountResultListener2 with the IAccountService taken from
 * ServiceManager, so each later account result refreshes the badge through AwemeRedBadgerManager.
 * The work sits between TraceLogger begin and end markers under one label. A Throwable from the
 * service lookup or the registration is swallowed if ExceptionFilter.shouldIgnore accepts it and
 * rethrown otherwise.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class AccountListenerRegistrar implements Runnable {
    public final Context context;

    public AccountListenerRegistrar(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        TraceLogger.begin("RedBadgerHelp@580.asyncRegistAccountListener$1");
        try {
            IAccountService accountService = ServiceManager.get().getService(IAccountService.class);
            Context context = this.context;
            accountService.registerAccountListener(new AccountResultListener2(context));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("RedBadgerHelp@580.asyncRegistAccountListener$1");
    }
}
