/*
 * Immutable holder for a permit notice's text, its PlayTogetherPermitNoticeContent and a boxed
 * timestamp that may be null.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PlayTogetherPermitNoticeContent;

public final class PlayTogetherPermitNotice {
    public final String text;
    public final PlayTogetherPermitNoticeContent content;
    public final Long timestamp;

    public PlayTogetherPermitNotice(String text, PlayTogetherPermitNoticeContent content, Long timestamp) {
        this.text = text;
        this.content = content;
        this.timestamp = timestamp;
    }
}
