/*
 * Decodes the Data part of a get-queue response from the reader into a
 * StarCommentGetQueueResponse.Data, and normalizes an already decoded Data by normalizing its
 * nested queue. The static decodeFrom does the reading so the outer response decoder can call it
 * directly, while decode is the adapter entry point that delegates to it.
 */
package alrelin.api.star_comment;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _StarCommentGetQueueResponse_Data_ProtoDecoder implements ProtoAdapter2 {
  public static StarCommentGetQueueResponse.Data decodeFrom(ProtoReader2 reader) {
    StarCommentGetQueueResponse.Data result = new StarCommentGetQueueResponse.Data();

    // The token from beginMessage must be handed back to endMessage after the tag loop, and
    // nextTag returning -1 is the only way out of that loop. Tag 1 is a nested queue message, tag
    // 3 a string and tags 2 and 4 to 7 are longs.
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) break;
      switch (nextTag) {
        case 1: {
          result.queue = _StarCommentQueue_ProtoDecoder.decodeFrom(reader);
          break;
        }
        case 2: {
          result.serverCurMsgStartTimeMs = reader.readLong();
          break;
        }
        case 3: {
          result.clientReserve = ProtoSkipper.readString(reader);
          break;
        }
        case 4: {
          result.pollingIntervalMs = reader.readLong();
          break;
        }
        case 5: {
          result.normalIntervalBetweenMsgMs = reader.readLong();
          break;
        }
        case 6: {
          result.advancedIntervalBetweenMsgMs = reader.readLong();
          break;
        }
        case 7: {
          result.laggingIntervalBetweenMsgMs = reader.readLong();
          break;
        }
        // Unknown tags are skipped, so extra fields in the input do not break decoding. Each known
        // case assigns rather than merges, so a repeated tag leaves the later value.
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
    StarCommentGetQueueResponse.Data innerObj = (StarCommentGetQueueResponse.Data) obj;
    StarCommentQueue tmpQueue = innerObj.queue;
    if (tmpQueue != null) {
      _StarCommentQueue_ProtoDecoder.normalizeQueue(tmpQueue);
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
