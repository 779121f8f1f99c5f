/*
 * Supplies the insert SQL for AWEME_MESSAGE_KV and binds one MessageKvEntity to its eleven
 * placeholders. Booleans become 1 or 0, and the video cover component becomes JSON through Gson.
 * The owning DAO holds the converter.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent;

public final class MessageKvInsertAdapter extends InsertionAdapter {
    public final MessageKvDaoImpl owner;

    public MessageKvInsertAdapter(MessageKvDaoImpl dao, BaseDatabase database) {
        super(database);
        this.owner = dao;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row whose MSG_ID (the table's primary key) already exists overwrite
        // the old row instead of failing.
        return "INSERT OR REPLACE INTO `AWEME_MESSAGE_KV` (`MSG_ID`,`MSG_UUID`,`CONVERSATION_ID`,`AWEME_ID`,`CREATE_TIME`,`SENDER_IS_MYSELF`,`VIDEO_COVER_COMPONENT`,`COVER_URL`,`HAS_CONSUMED_FOR_EXPLOSION_EFFECT`,`HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT`,`INDEX`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        // Bind indexes 1 to 11 follow the column order in createQuery; changing one without the
        // other shifts values into the wrong columns.
        MessageKvEntity messageKvEntity = (MessageKvEntity) obj;

        statement.bindLong(1, messageKvEntity.msgId);

        // The schema declares every text column except VIDEO_COVER_COMPONENT NOT NULL, so a null
        // bound here or at 3, 4 or 8 makes the insert fail with a constraint error.
        if (messageKvEntity.msgUuid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, messageKvEntity.msgUuid);
        }

        if (messageKvEntity.conversationId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, messageKvEntity.conversationId);
        }

        if (messageKvEntity.awemeId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, messageKvEntity.awemeId);
        }

        statement.bindLong(5, messageKvEntity.createTime);
        // true is stored as 1 and false as 0, the same for both consumed flags below.
        statement.bindLong(6, messageKvEntity.senderIsMyself ? 1L : 0L);

        VideoCoverConverter videoCoverConverter = this.owner.converter;
        VideoCoverComponent videoCoverComponent = messageKvEntity.videoCoverComponent;
        videoCoverConverter.getClass();

        String jsonOrNull = null;
        // A null component is stored as SQL NULL, which only this column's schema allows.
        if (videoCoverComponent != null) {
            jsonOrNull = GsonProtectorUtils.toJson(JsonUtils4.gson, videoCoverComponent);
        }

        if (jsonOrNull == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, jsonOrNull);
        }

        if (messageKvEntity.coverUrl == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, messageKvEntity.coverUrl);
        }

        statement.bindLong(9, messageKvEntity.hasConsumedForExplosionEffect ? 1L : 0L);
        statement.bindLong(10, messageKvEntity.hasConsumedForVideoRainEffect ? 1L : 0L);
        statement.bindLong(11, messageKvEntity.index);
    }
}
