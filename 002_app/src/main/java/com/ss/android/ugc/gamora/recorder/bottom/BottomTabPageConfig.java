/*
 * Holds two constant lists of page identifiers: nine default page names and a one-element story
 * list.
 */
package com.ss.android.ugc.gamora.recorder.bottom;

import X.ListFactory;

import java.util.Collections;
import java.util.List;

public final class BottomTabPageConfig {
    public static final BottomTabPageConfig INSTANCE = new BottomTabPageConfig();
    public static final List<String> defaultPages = ListFactory.listOf(
        "single_song",
        "collection_music",
        "draft_again",
        "prop_page",
        "anchor_combine_prop",
        "challenge",
        "comment_reply",
        "prop_reuse",
        "mv_page"
    );
    /**
     * Collections.singletonList is immutable, so adding to this list throws
     * UnsupportedOperationException.
     */
    public static final List<String> storyPages = Collections.singletonList("story");
}
