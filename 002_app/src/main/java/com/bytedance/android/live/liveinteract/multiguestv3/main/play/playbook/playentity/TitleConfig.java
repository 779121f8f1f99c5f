/*
 * Holds a replacement title string that starts out empty.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity;

import X._02u2;

public final class TitleConfig {

    @_02u2("changed_title")
    public String changedTitle = "";
}
