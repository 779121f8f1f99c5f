/*
 * JSON-mapped message with a reply type and text content; the no-argument constructor gives
 * replyType 0 and null content.
 */
package com.ss.android.ugc.aweme.dynamic.card.container.v2;

import common.JsonName;

public final class SimpleMessage {
    @JsonName("replyType")
    public final int replyType;
    @JsonName("content")
    public final String content;


    public SimpleMessage() {
        this(0, null);
    }

    public SimpleMessage(int replyType, String content) {
        this.replyType = replyType;
        this.content = content;
    }
}
