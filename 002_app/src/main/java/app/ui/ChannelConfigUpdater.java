/*
 * A function that maps a ChannelConfig to a copy with the stored level and extra, plus 0, null, 0L
 * and the constant 7; a null level becomes 0, so level null and extra 5 pass 0 and 5.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ChannelConfigUpdater extends Lambda implements Function1<ChannelConfig, ChannelConfig> {
    public final Integer extra;
    public final Integer level;

    @Override
    public ChannelConfig invoke(ChannelConfig channelConfig2) {
        return ChannelConfig.copy(channelConfig2, 0, null, 0L, this.level == null ? 0 : level, extra, 7);
    }

    public ChannelConfigUpdater(Integer level, Integer integer) {
        super(1);
        this.level = level;
        this.extra = integer;
    }
}
