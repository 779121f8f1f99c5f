/*
 * Wire protobuf message grouping moderation fields: integer codes for creator guidance status,
 * AIGC label type, overlabel warning and user label status, plus a creator segment string, all
 * handled by ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ModerationMessage extends Message<ModerationMessage, ModerationBuilder> {
    public Integer creator_guidance_status;
    public Integer moderation_aigc_label_type;
    public Integer moderation_overlabel_warning;
    public String moderation_creator_segment;
    public Integer moderation_user_label_status;
    public static final ProtoAdapter<ModerationMessage> ADAPTER = new ModerationAdapter();

    @Override // com.squareup.wire.Message
    public ModerationBuilder newBuilder() {
        return null;
    }

    public ModerationMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
