/*
 * A singleton that forwards notifyStartState to an IStartStateApi chosen once, at construction. It
 * uses the service locator's registered instance if there is one. Otherwise it falls back to an
 * IStartStateApiImpl cached in ServiceLocator.cachedApi, which is created under a lock on the
 * IStartStateApi class object.
 */
package app.ui;

import com.ss.android.ugc.aweme.boot.milo.IStartStateApiImpl;
import com.ss.android.ugc.aweme.performanceopt.api.IStartStateApi;

public final class StartStateApiDelegate implements IStartStateApi {
    public final IStartStateApi impl;

    public static final StartStateApiDelegate INSTANCE = new StartStateApiDelegate();

    public StartStateApiDelegate() {
        Object service = ServiceLocator.getService(IStartStateApi.class, false);

        IStartStateApi instance;
        if (service != null) {
            instance = (IStartStateApi) service;
        } else {
            if (ServiceLocator.cachedApi == null) {
                synchronized (IStartStateApi.class) {
                    // This second null check inside the lock stops two threads that both passed
                    // the outer check from each creating an instance.
                    if (ServiceLocator.cachedApi == null) {
                        ServiceLocator.cachedApi = new IStartStateApiImpl();
                    }
                }
            }
            instance = ServiceLocator.cachedApi;
        }

        this.impl = instance;
    }

    @Override
    public final void notifyStartState() {
        this.impl.notifyStartState();
    }
}
