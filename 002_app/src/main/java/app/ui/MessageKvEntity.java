/*
 * Immutable row of AWEME_MESSAGE_KV with one field per column. The video cover is held here as an
 * object and stored in the table as JSON text.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent;

public final class MessageKvEntity {

    public final long index;
    public final String coverUrl;

    public final long msgId;
    public final String msgUuid;
    public final String conversationId;
    public final String awemeId;
    public final long createTime;

    public final boolean senderIsMyself;
    public final VideoCoverComponent videoCoverComponent;
    public final boolean hasConsumedForExplosionEffect;
    public final boolean hasConsumedForVideoRainEffect;

    /**
     * The argument order differs from the field order: the three longs, then the component, four
     * strings and three booleans. MessageKvMapper passes values in this same order.
     */
    public MessageKvEntity(long msgId, long createTime, long index, VideoCoverComponent videoCoverComponent, String msgUuid, String conversationId, String awemeId, String coverUrl, boolean senderIsMyself, boolean hasConsumedForExplosionEffect, boolean hasConsumedForVideoRainEffect) {
        this.msgId = msgId;
        this.msgUuid = msgUuid;
        this.conversationId = conversationId;
        this.awemeId = awemeId;
        this.createTime = createTime;
        this.senderIsMyself = senderIsMyself;
        this.videoCoverComponent = videoCoverComponent;
        this.coverUrl = coverUrl;
        this.hasConsumedForExplosionEffect = hasConsumedForExplosionEffect;
        this.hasConsumedForVideoRainEffect = hasConsumedForVideoRainEffect;
        this.index = index;
    }
}
