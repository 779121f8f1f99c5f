/*
 * Decodes a comment queue, made of a list of items and an int version, and provides the shared
 * normalizeQueue that the response decoders call for their queue fields. decodeFrom creates the
 * list up front and appends one decoded item per tag 1, so repeated tags add items instead of
 * overwriting. Tag 2 keeps only the last version read.
 */
package alrelin.api.star_comment;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import com.bytedance.android.livesdk.model.message.StarCommentMessage;
import com.bytedance.android.livesdk.model.message._StarCommentMessage_ProtoDecoder;

import java.util.ArrayList;
import java.util.List;

public final class _StarCommentQueue_ProtoDecoder implements ProtoAdapter2 {
  public static StarCommentQueue decodeFrom(ProtoReader2 reader) {
    StarCommentQueue result = new StarCommentQueue();

    // Creating the list before the loop means a queue with no tag 1 entries decodes to an empty
    // list, never null. For example, tags 1, 2, 1 give a two-item list with the version from the
    // tag 2.
    result.starCommentList = new ArrayList<StarCommentItem>();

    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) break;
      switch (nextTag) {
        case 1: {
          result.starCommentList.add(_StarCommentItem_ProtoDecoder.decodeFrom(reader));
          break;
        }
        case 2: {
          result.queueVersion = reader.readInt();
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

  /**
   * A null list is replaced with an empty ArrayList so callers can iterate without a null check,
   * and an empty list is left as is. For a list of an item with a message, a null entry and an
   * item without a message, only the first item's message is normalized, because null items and
   * null messages are skipped.
   */
  public static void normalizeQueue(StarCommentQueue innerObj) {
    final List<StarCommentItem> list = innerObj.starCommentList;
    if (list == null) {
      innerObj.starCommentList = new ArrayList<StarCommentItem>();
    } else if (!list.isEmpty()) {
      for (StarCommentItem item : innerObj.starCommentList) {
        if (item != null) {
          StarCommentMessage tmpStarComment = item.starComment;
          if (tmpStarComment != null) {
            _StarCommentMessage_ProtoDecoder.normalizeStarCommentMessage(tmpStarComment);
          }
        }
      }
    }
  }

  @Override
  public final void normalize(Object obj) {
    normalizeQueue((StarCommentQueue) obj);
  }

  @Override
  public final void decodeInto(ProtoReader2 reader, Object obj, List list) {
  }

  @Override
  public final Object decode(ProtoReader2 reader) {
    return decodeFrom(reader);
  }
}
