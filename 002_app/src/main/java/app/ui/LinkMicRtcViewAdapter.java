/*
 * Wire adapter for LinkMicRtcView. encode writes link_mic_id (tag 1, string) and rtc_view (tag 2,
 * int64), then the retained unknown bytes, and encodedSize must add up to the same byte count.
 * decode reads tags into a LinkMicRtcViewBuilder and builds. redact removes the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicRtcViewAdapter extends ProtoAdapter<LinkMicRtcView> {
  public LinkMicRtcViewAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicRtcView.class);
  }

  @Override
  public int encodedSize(LinkMicRtcView value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.link_mic_id)
        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.rtc_view)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicRtcView value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link_mic_id);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.rtc_view);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicRtcView decode(ProtoReader reader) throws IOException {
    LinkMicRtcViewBuilder builder = new LinkMicRtcViewBuilder();
    long token = reader.beginMessage();
    // The loop ends when nextTag returns -1 at the end of this message. A tag seen twice keeps its
    // last value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.linkMicId = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.rtcView = ProtoAdapter.INT64.decode(reader); break;
        default: {
          // Unrecognized tags are decoded raw by wire type and stored so they can be written back.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Throws if link_mic_id or rtc_view was missing from the input.
    return builder.build();
  }

  @Override
  public LinkMicRtcView redact(LinkMicRtcView value) {
    // Both declared fields are kept; only the unknown data is cleared.
    LinkMicRtcViewBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
