/*
 * Immutable protobuf message with a required string link_mic_id and a required int64 rtc_view_id,
 * encoded by the shared LinkMicRtcViewIdAdapter in ADAPTER. Instances are made directly or with
 * LinkMicRtcViewIdBuilder, and newBuilder produces a builder for editing a copy. equals and
 * hashCode include the unknown fields retained from decoding, while toString prints only the two
 * declared fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicRtcViewId extends Message<LinkMicRtcViewId, LinkMicRtcViewIdBuilder> {

  /**
   * Every instance shares this adapter, which the constructor passes to the superclass.
   */
  public static final ProtoAdapter<LinkMicRtcViewId> ADAPTER = new LinkMicRtcViewIdAdapter();

  public static final Long DEFAULT_RTC_VIEW_ID = 0L;

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String link_mic_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long rtc_view_id;

  public LinkMicRtcViewId(String link_mic_id, Long rtc_view_id) {
    // A message built in code carries no unknown fields.
    this(link_mic_id, rtc_view_id, ByteString.EMPTY);
  }

  public LinkMicRtcViewId(String link_mic_id, Long rtc_view_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.link_mic_id = link_mic_id;
    this.rtc_view_id = rtc_view_id;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicRtcViewId)) return false;
    LinkMicRtcViewId o = (LinkMicRtcViewId) other;
    return unknownFields().equals(o.unknownFields())
        && link_mic_id.equals(o.link_mic_id)
        && rtc_view_id.equals(o.rtc_view_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached on Message, and zero marks it as not computed, so a real result of zero
    // is recalculated each call. Example: an unknown-field hash of 1, a link_mic_id hashing to 2
    // and rtc_view_id 9 give (1*37+2)*37+9 = 1452.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + link_mic_id.hashCode();
      result = result * 37 + rtc_view_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicRtcViewIdBuilder newBuilder() {
    LinkMicRtcViewIdBuilder builder = new LinkMicRtcViewIdBuilder();
    builder.linkMicId = link_mic_id;
    builder.rtcViewId = rtc_view_id;
    // Unknown fields are handed to the builder so that a rebuilt message keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", link_mic_id=").append(link_mic_id);
    builder.append(", rtc_view_id=").append(rtc_view_id);
    // replace(0, 2, ...) turns the leading ", " into the type prefix. For example, ",
    // link_mic_id=a, rtc_view_id=9" becomes the prefix followed by "link_mic_id=a,
    // rtc_view_id=9}".
    return builder.replace(0, 2, "FuncParamsX94599134f63fc360{").append('}').toString();
  }
}
