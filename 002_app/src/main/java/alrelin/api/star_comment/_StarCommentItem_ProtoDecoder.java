/*
 * Decodes one queued comment item: tag 1 is a nested comment message read by that message's own
 * decoder, tags 2 and 3 are strings, tag 4 a boolean, tag 5 an int and tag 6 a long. The queue
 * decoder calls decodeFrom once per list entry, and normalize passes the nested message to that
 * message's normalizer.
 */
package alrelin.api.star_comment;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import com.bytedance.android.livesdk.model.message.StarCommentMessage;
import com.bytedance.android.livesdk.model.message._StarCommentMessage_ProtoDecoder;

import java.util.List;

public final class _StarCommentItem_ProtoDecoder implements ProtoAdapter2 {
  public static StarCommentItem decodeFrom(ProtoReader2 reader) {
    StarCommentItem result = new StarCommentItem();

    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) break;
      switch (nextTag) {
        case 1: {
          result.starComment = _StarCommentMessage_ProtoDecoder.decodeFrom(reader);
          break;
        }
        // Here coins and roomUserCount are read as strings, while the purchase response Data
        // decoder reads fields with the same names as longs.
        case 2: {
          result.coins = ProtoSkipper.readString(reader);
          break;
        }
        case 3: {
          result.roomUserCount = ProtoSkipper.readString(reader);
          break;
        }
        case 4: {
          result.forceInsert = ProtoSkipper.readBool(reader);
          break;
        }
        case 5: {
          result.startCommentStatus = reader.readInt();
          break;
        }
        case 6: {
          result.serverToShowTimestampMs = reader.readLong();
          break;
        }
        default: {
          ProtoSkipper.skipField(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return result;
  }

  @Override
  public final void normalize(Object obj) {
    // Only the nested comment message is normalized; the scalar fields stay as decoded, and an
    // item with no message is left untouched.
    StarCommentItem innerObj = (StarCommentItem) obj;
    StarCommentMessage tmpStarComment = innerObj.starComment;
    if (tmpStarComment != null) {
      _StarCommentMessage_ProtoDecoder.normalizeStarCommentMessage(tmpStarComment);
    }
  }

  @Override
  public final void decodeInto(ProtoReader2 reader, Object obj, List list) {
  }

  @Override
  public final Object decode(ProtoReader2 reader) {
    return decodeFrom(reader);
  }
}
