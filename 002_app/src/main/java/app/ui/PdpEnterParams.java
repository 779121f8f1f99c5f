/*
 * Immutable bundle of the data for one entry into a detail page; every field is final and set once
 * in the constructor, with no checks, so nulls pass straight through.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

import java.util.Map;

public final class PdpEnterParams {
    public final int type;
    public final String id;
    public final String enterFrom;
    public final String pdpEnterFrom;
    public final String sharedPlayerScene;
    public final String userId;
    public final Map<String, Object> extraParams;
    public final IPdpStarter.PdpEnterParam enterParam;
    public final String vodTag;
    public final long videoPosition;
    public final String logExtra;

    /**
     * The raw Map is assigned to a Map<String, Object> field unchecked, so callers must supply
     * string keys; the first int becomes type and startId becomes id.
     */
    public PdpEnterParams(int i, String startId, String enterFrom, String pdpEnterFrom, String sharedPlayerScene, String userId, Map extraParams, IPdpStarter.PdpEnterParam enterParam, String vodTag, long videoPosition, String logExtra) {
        this.type = i;
        this.id = startId;
        this.enterFrom = enterFrom;
        this.pdpEnterFrom = pdpEnterFrom;
        this.sharedPlayerScene = sharedPlayerScene;
        this.userId = userId;
        this.extraParams = extraParams;
        this.enterParam = enterParam;
        this.vodTag = vodTag;
        this.videoPosition = videoPosition;
        this.logExtra = logExtra;
    }
}
