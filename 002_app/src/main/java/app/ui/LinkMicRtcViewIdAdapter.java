/*
 * Wire adapter for LinkMicRtcViewId. Encoding writes link_mic_id (tag 1, string), then rtc_view_id
 * (tag 2, int64), then the retained unknown bytes, and encodedSize has to equal that total. decode
 * fills a LinkMicRtcViewIdBuilder tag by tag and builds the message. redact returns a copy with no
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicRtcViewIdAdapter extends ProtoAdapter<LinkMicRtcViewId> {
  public LinkMicRtcViewIdAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicRtcViewId.class);
  }

  @Override
  public int encodedSize(LinkMicRtcViewId value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.link_mic_id)
        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.rtc_view_id)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicRtcViewId value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link_mic_id);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.rtc_view_id);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicRtcViewId decode(ProtoReader reader) throws IOException {
    LinkMicRtcViewIdBuilder builder = new LinkMicRtcViewIdBuilder();
    long token = reader.beginMessage();
    // nextTag gives -1 once this message's bytes are consumed. A repeated tag overwrites the
    // earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.linkMicId = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.rtcViewId = ProtoAdapter.INT64.decode(reader); break;
        default: {
          // Tags other than 1 and 2 are read raw by wire type and kept for re-encoding.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // build throws when either required tag was absent from the input.
    return builder.build();
  }

  @Override
  public LinkMicRtcViewId redact(LinkMicRtcViewId value) {
    // The declared fields stay the same; only the unknown fields are cleared.
    LinkMicRtcViewIdBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
