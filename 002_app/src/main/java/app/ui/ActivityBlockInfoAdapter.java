/*
 * Reads an activity block message from protobuf wire format into a fresh ActivityBlockInfo. decode
 * walks each tagged field and stores tags 1 to 8 in it. encodedSize sums the tagged sizes of the
 * same eight fields plus any kept unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ActivityBlockInfoAdapter extends ProtoAdapter<ActivityBlockInfo> {
  public ActivityBlockInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ActivityBlockInfo.class);
  }

  @Override
  public final int encodedSize(ActivityBlockInfo value) {
    // A null field adds nothing to the size, so a new instance sizes to its unknown bytes alone.
    // Tag 1 is an int32 and tags 2 to 8 are strings, in the order the decode switch uses.
    return 0
        + ProtoAdapter.INT32.encodedSizeWithTag(1, value.strategy)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.block_title_text)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.block_notice_text)
        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.block_description_text)
        + ProtoAdapter.STRING.encodedSizeWithTag(5, value.schema)
        + ProtoAdapter.STRING.encodedSizeWithTag(6, value.close_panel_button_text)
        + ProtoAdapter.STRING.encodedSizeWithTag(7, value.add_items_button_text)
        + ProtoAdapter.STRING.encodedSizeWithTag(8, value.unqualified_activity_amount_to_threshold)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, ActivityBlockInfo value) {
  }

  @Override
  public final ActivityBlockInfo decode(ProtoReader reader) throws IOException {
    ActivityBlockInfo info = new ActivityBlockInfo();
    // The token marks where this message ends, so nextTag stops at that boundary. It must be
    // handed back to endMessage after the loop.
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message. A repeated tag overwrites the earlier value,
    // so the last occurrence of a field wins.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: info.strategy = ProtoAdapter.INT32.decode(reader); break;
        case 2: info.block_title_text = ProtoAdapter.STRING.decode(reader); break;
        case 3: info.block_notice_text = ProtoAdapter.STRING.decode(reader); break;
        case 4: info.block_description_text = ProtoAdapter.STRING.decode(reader); break;
        case 5: info.schema = ProtoAdapter.STRING.decode(reader); break;
        case 6: info.close_panel_button_text = ProtoAdapter.STRING.decode(reader); break;
        case 7: info.add_items_button_text = ProtoAdapter.STRING.decode(reader); break;
        case 8: info.unqualified_activity_amount_to_threshold = ProtoAdapter.STRING.decode(reader); break;
        default: {
          // Unknown fields are read and dropped
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return info;
  }
}
