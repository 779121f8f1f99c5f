/*
 * Converts a stored MessageKvEntity into a MessageKvRecord by copying all eleven fields, in the
 * same argument order the entity's constructor uses.
 */
package app.ui;

public final class MessageKvMapper {
    public static final MessageKvRecord toRecord(MessageKvEntity messageKvEntity) {
        return new MessageKvRecord(
            messageKvEntity.msgId,
            messageKvEntity.createTime,
            messageKvEntity.index,
            messageKvEntity.videoCoverComponent,
            messageKvEntity.msgUuid,
            messageKvEntity.conversationId,
            messageKvEntity.awemeId,
            messageKvEntity.coverUrl,
            messageKvEntity.senderIsMyself,
            messageKvEntity.hasConsumedForExplosionEffect,
            messageKvEntity.hasConsumedForVideoRainEffect
        );
    }
}
