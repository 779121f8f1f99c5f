/*
 * Decodes the top-level get-queue response, whose only read field is tag 1 holding the Data
 * message, and normalizes a decoded response by reaching through data to its queue. The reading of
 * Data itself is done by that decoder's static decodeFrom, which decode calls for tag 1.
 */
package alrelin.api.star_comment;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _StarCommentGetQueueResponse_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void normalize(Object obj) {
    // Both data and its queue may be absent, so each level is checked for null before
    // normalizeQueue runs; with either missing, nothing is done.
    StarCommentGetQueueResponse innerObj = (StarCommentGetQueueResponse) obj;
    StarCommentGetQueueResponse.Data tmpData = innerObj.data;
    if (tmpData != null) {
      StarCommentQueue tmpQueue = tmpData.queue;
      if (tmpQueue != null) {
        _StarCommentQueue_ProtoDecoder.normalizeQueue(tmpQueue);
      }
    }
  }

  @Override
  public final void decodeInto(ProtoReader2 reader, Object obj, List list) {
  }

  @Override
  public final Object decode(ProtoReader2 reader) {
    StarCommentGetQueueResponse result = new StarCommentGetQueueResponse();

    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) break;
      switch (nextTag) {
        case 1: {
          result.data = _StarCommentGetQueueResponse_Data_ProtoDecoder.decodeFrom(reader);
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
}
