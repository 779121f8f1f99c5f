/*
 * Holds one node id for a text header, empty by default.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity;

import X._02u2;

public final class TextHeaderConfig {

    @_02u2("node_id")
    public String nodeId = "";
}
