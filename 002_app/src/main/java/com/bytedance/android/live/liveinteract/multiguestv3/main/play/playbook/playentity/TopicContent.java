/*
 * Pairs a title with a list of content strings; both start empty, not null.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class TopicContent {
    @_02u2("title")
    public String title = "";

    @_02u2("content")
    public List<String> content = new ArrayList<String>();
}
