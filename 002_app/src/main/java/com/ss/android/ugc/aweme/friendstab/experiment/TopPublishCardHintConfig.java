/*
 * Carries an on/off flag and a hint text, with JSON keys prefixed
 * tt_friends_top_publish_card_hint. The default is disabled with an empty, non-null string. The
 * two-argument constructor stores whatever text it is given, including null.
 */
package com.ss.android.ugc.aweme.friendstab.experiment;

import util.JsonName;

public final class TopPublishCardHintConfig {

    @JsonName("tt_friends_top_publish_card_hint_enable")
    public final boolean enable;

    @JsonName("tt_friends_top_publish_card_hint_text")
    public final String content;

    public TopPublishCardHintConfig() {
        this(false, "");
    }

    public TopPublishCardHintConfig(boolean enable, String content) {
        this.enable = enable;
        this.content = content;
    }
}
