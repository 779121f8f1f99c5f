/*
 * Implements the node event tracker by serializing a payload's node list to JSON, attaching it
 * under the key cur_nodes to the builder carried in that same payload, and sending it at once. The
 * show and click callbacks do nothing, and buildParams returns an empty map whatever it is given.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.pusher.core.utils.GsonHolder;

import java.util.Map;
import java.util.Set;

public final class CurNodesSaver implements NodeEventTracker {
    /**
     * One shared instance; the class has no fields, so every caller can use this object.
     */
    public static final CurNodesSaver instance = new CurNodesSaver();

    @Override // X.NodeEventTracker
    public final Map buildParams(String str, Set set) {
        return MapHelpers.emptyMap();
    }

    @Override // X.NodeEventTracker
    public final void saveNodes(NodesPayload nodesPayload) {
        EventParamsBuilder eventParamsBuilder = nodesPayload.builder;
        eventParamsBuilder.addParam(GsonProtectorUtils.toJson(GsonHolder.GSON, nodesPayload.nodes), "cur_nodes");
        eventParamsBuilder.send();
    }

    @Override // X.NodeEventTracker
    public final void onBtnShow(AnchorBtnEvent anchorBtnEvent) {
    }

    @Override // X.NodeEventTracker
    public final void onBtnClick(AnchorBtnEvent anchorBtnEvent) {
    }
}
