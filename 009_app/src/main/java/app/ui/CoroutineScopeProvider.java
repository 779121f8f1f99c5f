/*
 * Creates a coroutine scope from a DispatcherConfig that is built once and shared through the
 * GroupShotBannerMessageHandler's dispatchers field. Each call returns a new scope, but all of
 * them share the same cached context.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeProvider extends Lambda implements Function0<CoroutineScope> {
    public final GroupShotBannerMessageHandler holder;

    public CoroutineScopeProvider(GroupShotBannerMessageHandler groupShotBannerMessageHandler) {
        super(0);
        this.holder = groupShotBannerMessageHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CoroutineScope invoke() {
        GroupShotBannerMessageHandler groupShotBannerMessageHandler = this.holder;
        DispatcherConfig dispatcherConfig = groupShotBannerMessageHandler.dispatchers;
        // The check without a lock skips synchronization once the config exists. The lock is taken
        // only while dispatchers is still null.
        if (dispatcherConfig == null) {
            // double-checked lazy creation
            synchronized (groupShotBannerMessageHandler) {
                // This second read inside the lock stops a thread that waited on the lock from
                // creating another config after a different thread has already stored one.
                dispatcherConfig = groupShotBannerMessageHandler.dispatchers;
                if (dispatcherConfig == null) {
                    dispatcherConfig = (DispatcherConfig) AiMojiSyncFactory.createDispatcherConfig();
                    groupShotBannerMessageHandler.dispatchers = dispatcherConfig;
                }
            }
        }
        // The shared context is combined with the job from JobFactory.supervisorJob() before the
        // scope is created.
        return CoroutineScopeFactory.create(((CoroutineContext) dispatcherConfig.context).plus(JobFactory.supervisorJob()));
    }
}
