/*
 * Groups the per-room play runtime pieces. Constructing it builds both the direct and the SEI
 * snapshot routers on the same channel, which registers their listeners and role observers at
 * once, and creates an empty insertion-ordered renderer map.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayRuntimeState {

    public final DataChannel channel;
    public final long id;
    public final PlayRuntimeImRouter imRouter;
    public final PlayRuntimeSeiImRouter seiRouter;
    public final Map<Integer, PlayRuntimeEngine> renderers;
    public boolean active;

    public static final int DEFAULT_FLAG = 0;

    public PlayRuntimeState(DataChannel channel, long id) {
        this.channel = channel;
        this.id = id;
        this.imRouter = new PlayRuntimeImRouter(channel);
        this.seiRouter = new PlayRuntimeSeiImRouter(id, channel);
        this.renderers = new LinkedHashMap<>();
    }
}
