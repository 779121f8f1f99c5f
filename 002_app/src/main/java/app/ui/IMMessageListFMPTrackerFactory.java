/*
 * A factory provider for message-list trackers: create builds an IMMessageListFMPTrackerImpl from
 * the stored config, and createFallback offers a do-nothing listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.perf.fmp.IMMessageListFMPTrackerImpl;

public final class IMMessageListFMPTrackerFactory implements FactoryProvider {
    public final FmpTrackerConfig config;

    public IMMessageListFMPTrackerFactory(FmpTrackerConfig fmpTrackerConfig) {
        this.config = fmpTrackerConfig;
    }

    @Override
    public final Object create() {
        return new IMMessageListFMPTrackerImpl(this.config);
    }

    @Override
    public final Object createFallback() {
        // Returns the shared singleton, which ignores every callback, so no object is allocated.
        return NoOpTrackerListener.INSTANCE;
    }
}
