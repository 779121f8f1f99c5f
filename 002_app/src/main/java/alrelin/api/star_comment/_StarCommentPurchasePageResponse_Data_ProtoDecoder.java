/*
 * Decodes the Data of a purchase-page response: a status, a reason string, a word limit, an error
 * code, a baseline price, two queues and a prompt object. Tags 3 and 6 are both queues and share
 * one decoder, and tag 8 goes to the privilege prompt decoder. normalize follows the same split,
 * sending each non-null queue through normalizeQueue and the prompt through its own normalizer.
 */
package alrelin.api.star_comment;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import alrelin.api.privilege.PrivilegePrompt;
import alrelin.api.privilege._PrivilegePrompt_ProtoDecoder;

public final class _StarCommentPurchasePageResponse_Data_ProtoDecoder implements ProtoAdapter2 {
  public static StarCommentPurchasePageResponse.Data decodeFrom(ProtoReader2 reader) {
    StarCommentPurchasePageResponse.Data result = new StarCommentPurchasePageResponse.Data();

    // The loop has the same shape as the other decoders: read tags until -1, dispatch on the tag
    // number, skip unknown tags, then close with the token from beginMessage. Tag 5 is read as a
    // long, while tags 1 and 4 are read as ints.
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) break;
      switch (nextTag) {
        case 1: {
          result.purchasePageStatus = reader.readInt();
          break;
        }
        case 2: {
          result.notAllowReason = ProtoSkipper.readString(reader);
          break;
        }
        case 3: {
          result.queue = _StarCommentQueue_ProtoDecoder.decodeFrom(reader);
          break;
        }
        case 4: {
          result.wordLimit = reader.readInt();
          break;
        }
        case 5: {
          result.errorCode = reader.readLong();
          break;
        }
        case 6: {
          result.originalQueue = _StarCommentQueue_ProtoDecoder.decodeFrom(reader);
          break;
        }
        case 7: {
          result.baselinePrice = reader.readLong();
          break;
        }
        case 8: {
          result.descInfo = _PrivilegePrompt_ProtoDecoder.decodeFrom(reader);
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
    StarCommentPurchasePageResponse.Data innerObj = (StarCommentPurchasePageResponse.Data) obj;
    StarCommentQueue tmpQueue = innerObj.queue;
    if (tmpQueue != null) {
      _StarCommentQueue_ProtoDecoder.normalizeQueue(tmpQueue);
    }
    // queue and originalQueue come from separate tags and are separate objects, so each has to be
    // normalized; handling one does not reach the other.
    StarCommentQueue tmpOriginalQueue = innerObj.originalQueue;
    if (tmpOriginalQueue != null) {
      _StarCommentQueue_ProtoDecoder.normalizeQueue(tmpOriginalQueue);
    }
    PrivilegePrompt tmpDescInfo = innerObj.descInfo;
    if (tmpDescInfo != null) {
      _PrivilegePrompt_ProtoDecoder.normalizePrivilegePrompt(tmpDescInfo);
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
