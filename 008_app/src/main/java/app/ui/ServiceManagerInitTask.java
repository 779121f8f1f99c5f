/*
 * Startup task that resets the service scope. It empties the registered services, stamps a new
 * session id and runs the IInit hook, and it reports FAILED only when InitProvider has no hook.
 */
package app.ui;

import X._03X3;

import com.bytedance.effectcreatormobile.infrastructure.spi.IInit;

public final class ServiceManagerInitTask extends TaskBase2 {
    public String sessionId = "";

    @Override
    public final String getTaskName() {
        return "ame_task_service_mgr";
    }

    @Override
    public final Object execute(Object data, _03X3 continuation) {
        ServiceScope currentScope = ServiceLocator33.getScope();
        // Clearing first drops every registration from an earlier session, so any registration
        // must happen after this task runs.
        currentScope.services.clear();
        // The session id is the current time in milliseconds as a string. It is kept on the task
        // and copied to the scope, so both hold the same value.
        this.sessionId = String.valueOf(System.currentTimeMillis());
        currentScope.sessionId = this.sessionId;
        IInit init = InitProvider.getInit();
        FetchStatus2 status;
        if (init != null) {
            init.onInit();
            status = FetchStatus2.SUCCESS;
        } else {
            status = FetchStatus2.FAILED;
        }
        return new ExtraConfigHolder(status);
    }

    @Override
    public final boolean isOptional() {
        return false;
    }
}
