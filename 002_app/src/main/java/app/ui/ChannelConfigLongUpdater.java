/*
 * A function that maps a ChannelConfig to a copy carrying the stored count, extra and timeout,
 * passing 0, null and the constant 24 for copy's remaining arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ChannelConfigLongUpdater extends Lambda implements Function1<ChannelConfig, ChannelConfig> {
    public final long timeout;

    public final Integer extra;
    public final int count;

    @Override
    public ChannelConfig invoke(ChannelConfig channelConfig2) {
        return ChannelConfig.copy(channelConfig2, this.count, this.extra, this.timeout, 0, null, 24);
    }

    public ChannelConfigLongUpdater(int count, Integer extra, long timeout) {
        super(1);
        this.count = count;
        this.extra = extra;
        this.timeout = timeout;
    }
}
