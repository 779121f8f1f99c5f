/*
 * Holds a text type, which defaults to 1, and a list of TopicContent entries.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class TopicConfig {

    @_02u2("text_type")
    public int textType = 1;

    @_02u2("content_list")
    public List<TopicContent> contentList = new ArrayList<>();

}
