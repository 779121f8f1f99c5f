/*
 * Runnable that passes the HttpPoll business value, with true, to HttpPollSettings.updateBiz and
 * then records the V4 service's lastSyncTime; errors are swallowed, so the closing trace always
 * runs.
 */
package app.ui;

public final class HttpPollTask implements Runnable {
    public final SyncServiceImpl syncService;

    public HttpPollTask(SyncServiceImpl syncService) {
        this.syncService = syncService;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SyncSDKImplV4@dd70.trySyncDataFromService$1");

        try {
            SyncServiceImplV4 v4Service = syncService.v4Impl;
            int value = SyncBiz.HttpPollBiz.getValue();

            ServiceLocator.get(HttpPollSettings.class)
                    .updateBiz(value, true);

            // Set only after updateBiz returns normally.
            v4Service.lastSyncTime = System.currentTimeMillis();

        } catch (Throwable ignored) {
        }

        TraceLogger.end("SyncSDKImplV4@dd70.trySyncDataFromService$1");
    }
}
