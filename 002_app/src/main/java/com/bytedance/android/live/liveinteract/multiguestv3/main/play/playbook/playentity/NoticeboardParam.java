/*
 * Immutable holder for a noticeboard's material type, node id and template id, each tagged with an
 * _02u2 key.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity;

import X._02u2;

public final class NoticeboardParam {
    /**
     * A boxed Integer, so unlike templateId it can hold null.
     */
    @_02u2("official_material_type")
    public final Integer officialMaterialType;
    @_02u2("node_id")
    public final String nodeId;
    @_02u2("template_id")
    public final long templateId;

    public NoticeboardParam(Integer officialMaterialType, String nodeId, long templateId) {
        this.officialMaterialType = officialMaterialType;
        this.nodeId = nodeId;
        this.templateId = templateId;
    }
}
