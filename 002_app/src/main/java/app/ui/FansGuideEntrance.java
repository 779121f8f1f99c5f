/*
 * Immutable value for one guide entrance: an id, display text, entrance data, a delay, an optional
 * guidance config and callbacks. A second constructor takes a bit mask to substitute defaults.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig;
import com.bytedance.android.livesdk.model.message.FansEventData;
import com.bytedance.android.livesdk.model.message.common.Text;

public final class FansGuideEntrance {
    public final GuidanceConfig config;
    public final AnimGuideData callbacks;
    public final FansEventData.EntranceGuidanceData entranceData;
    public final long id;
    public final long delay;
    public final Text text;

    // Bits 8 and 16 of the mask fall back to a zero delay and no config.
    public FansGuideEntrance(long j, Text text, FansEventData.EntranceGuidanceData entranceGuidanceData, long j2, GuidanceConfig config, int i) {
        // Example: i = 24 sets both bits, giving delay 0 and a null config, while i = 8 keeps the
        // config. Callbacks are always null through this constructor.
        this(j, text, entranceGuidanceData, (i & 8) != 0 ? 0L : j2, (i & 16) != 0 ? null : config, null);
    }

    public FansGuideEntrance(long id, Text text, FansEventData.EntranceGuidanceData entranceData, long delay, GuidanceConfig config, AnimGuideData callbacks) {
        this.id = id;
        this.text = text;
        this.entranceData = entranceData;
        this.delay = delay;
        this.config = config;
        this.callbacks = callbacks;
    }
}
