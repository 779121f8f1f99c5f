/*
 * Gives out one shared `RankingServiceRegistry` using double-checked locking on the volatile
 * `instance` field. The data channel is used only by the call that creates the instance; later
 * calls return that same registry whatever channel they pass.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RankingServiceRegistryHolder {

    public final RankingServiceRegistry getInstance(DataChannel dataChannel) {
        RankingServiceRegistry registry = RankingServiceRegistry.instance;
        if (registry == null) {
            synchronized (this) {
                // Rechecked inside the lock so two threads racing past the first null check do not
                // both create a registry.
                registry = RankingServiceRegistry.instance;
                if (registry == null) {
                    RankingServiceRegistry newInstance = new RankingServiceRegistry(dataChannel);
                    RankingServiceRegistry.instance = newInstance;
                    LiveLog.info("RankingServiceRegistryImpl",
                            "Created new singleton instance");
                    registry = newInstance;
                }
            }
        }
        return registry;
    }
}
