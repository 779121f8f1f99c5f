/*
 * Holds a mic count, a panel layout type and a layout type, which defaults to 1.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity;

import X._02u2;

public final class LayoutConfig {
    @_02u2("mic_count")
    public int micCount;

    @_02u2("panel_layout_type")
    public int panelLayoutType;

    @_02u2("layout_type")
    public int layoutType = 1;
}
