/*
 * Holds the four required protobuf fields for creating a link-mic session as an immutable Wire
 * message: channel id, own link-mic id, resume flag and opaque RTC extra bytes. Encoding and
 * decoding go through the shared ADAPTER. newBuilder copies each field and the unknown fields into
 * a CreateLinkMicInfoBuilder, so a changed copy can be built from it. equals, hashCode and
 * toString each cover all four fields, and hashCode caches its result in the inherited hashCode
 * field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class CreateLinkMicInfo extends Message<CreateLinkMicInfo, CreateLinkMicInfoBuilder> {
    public static final long serialVersionUID = 0L;
    /**
     * One adapter instance serves all encoding and decoding of this message, and the constructor
     * hands it to the Message superclass.
     */
    public static final ProtoAdapter<CreateLinkMicInfo> ADAPTER = new CreateLinkMicInfoAdapter();
    /**
     * These defaults match protobuf zero values: 0 for the id, false for the flag and empty bytes
     * for the extra info.
     */
    public static final Long DEFAULT_CHANNEL_ID = 0L;
    public static final Boolean DEFAULT_IS_RESUME = false;
    public static final ByteString DEFAULT_RTC_EXTRA_INFO_BYTES = ByteString.EMPTY;

    /**
     * Tag order differs from declaration order: channel_id is tag 1, self_link_mic_id tag 2,
     * is_resume tag 3 and rtc_extra_info_bytes tag 4, and both constructors take their arguments
     * in that tag order.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long channel_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 3)
    public final Boolean is_resume;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.REQUIRED, tag = 4)
    public final ByteString rtc_extra_info_bytes;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String self_link_mic_id;

    /**
     * Use this for a newly built message, which has no unrecognised fields to carry.
     */
    public CreateLinkMicInfo(Long l, String str, Boolean bool, ByteString byteString) {
        this(l, str, bool, byteString, ByteString.EMPTY);
    }

    /**
     * Arguments are stored as given, with no null checks; equals and hashCode call methods on
     * every field, so a null field makes them throw NullPointerException.
     */
    public CreateLinkMicInfo(Long l, String str, Boolean bool, ByteString byteString, ByteString unknownFields) {
        super(CreateLinkMicInfo.ADAPTER, unknownFields);
        this.channel_id = l;
        this.self_link_mic_id = str;
        this.is_resume = bool;
        this.rtc_extra_info_bytes = byteString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreateLinkMicInfo)) {
            return false;
        }
        CreateLinkMicInfo createLinkMicInfo = (CreateLinkMicInfo) obj;
        // Unknown fields are compared too, so two messages with the same four values but different
        // unrecognised tags are not equal.
        return unknownFields().equals(createLinkMicInfo.unknownFields()) && this.channel_id.equals(createLinkMicInfo.channel_id) && this.self_link_mic_id.equals(createLinkMicInfo.self_link_mic_id) && this.is_resume.equals(createLinkMicInfo.is_resume) && this.rtc_extra_info_bytes.equals(createLinkMicInfo.rtc_extra_info_bytes);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.hashCode;
        // A cached 0 means the hash has not been computed yet, so a message whose hash really is 0
        // is recomputed on every call.
        if (iHashCode != 0) {
            return iHashCode;
        }
        // Folds unknown fields and then the four fields in tag order with a multiplier of 37, and
        // int overflow simply wraps around.
        int iHashCode2 = (((((((unknownFields().hashCode() * 37) + this.channel_id.hashCode()) * 37) + this.self_link_mic_id.hashCode()) * 37) + this.is_resume.hashCode()) * 37) + this.rtc_extra_info_bytes.hashCode();
        this.hashCode = iHashCode2;
        return iHashCode2;
    }

    @Override
    public final CreateLinkMicInfoBuilder newBuilder() {
        CreateLinkMicInfoBuilder builder = new CreateLinkMicInfoBuilder();
        builder.channelId = this.channel_id;
        builder.selfLinkMicId = this.self_link_mic_id;
        builder.isResume = this.is_resume;
        builder.rtcExtraInfoBytes = this.rtc_extra_info_bytes;
        // Carrying the unknown fields over keeps tags this class does not model when the builder
        // produces a new message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", channel_id=");
        sb.append(this.channel_id);
        sb.append(", self_link_mic_id=");
        sb.append(this.self_link_mic_id);
        sb.append(", is_resume=");
        sb.append(this.is_resume);
        sb.append(", rtc_extra_info_bytes=");
        sb.append(this.rtc_extra_info_bytes);
        // Each field is appended with a leading ", ", so replacing the first two characters gives
        // output such as LinkMicCreateLinkmicInfo{channel_id=5, self_link_mic_id=...,
        // is_resume=false, rtc_extra_info_bytes=...}.
        StringBuilder sbReplace = sb.replace(0, 2, "LinkMicCreateLinkmicInfo{");
        sbReplace.append('}');
        return sbReplace.toString();
    }
}
