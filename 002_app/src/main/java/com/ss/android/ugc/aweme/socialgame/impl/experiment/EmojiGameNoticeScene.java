/*
 * Serializable pair of scene-string lists, one for first-score inline scenes and one for
 * new-record inline scenes. The no-arg constructor leaves both null, so readers must check for
 * null.
 */
package com.ss.android.ugc.aweme.socialgame.impl.experiment;

import X._02u2;

import java.io.Serializable;
import java.util.List;

public final class EmojiGameNoticeScene implements Serializable {
    public EmojiGameNoticeScene() {
        this(null, null);
    }

    public EmojiGameNoticeScene(List<String> list, List<String> list1) {
        this.firstScoreScene = list;
        this.newRecordScene = list1;
    }

    @_02u2("first_score_inline_scenes")
    public final List<String> firstScoreScene;

    @_02u2("new_record_inline_scenes")
    public final List<String> newRecordScene;
}
