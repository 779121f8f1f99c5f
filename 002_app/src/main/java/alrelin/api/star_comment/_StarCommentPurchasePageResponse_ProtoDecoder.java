/*
 * Decodes the outer purchase-page response, where tag 1 carries the Data message and every other
 * tag is skipped, and normalizes it by walking into data. The normalize body repeats the Data
 * decoder's normalize steps inline instead of calling it, so the two must be kept in step when
 * nested fields change.
 */
package alrelin.api.star_comment;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import alrelin.api.privilege.PrivilegePrompt;
import alrelin.api.privilege._PrivilegePrompt_ProtoDecoder;

public final class _StarCommentPurchasePageResponse_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void normalize(Object obj) {
    StarCommentPurchasePageResponse innerObj = (StarCommentPurchasePageResponse) obj;
    StarCommentPurchasePageResponse.Data tmpData = innerObj.data;
    // A null data means nothing is normalized. Inside data, each of the three nested objects is
    // checked on its own, so a missing queue does not stop originalQueue or descInfo from being
    // handled.
    if (tmpData != null) {
      StarCommentQueue tmpQueue = tmpData.queue;
      if (tmpQueue != null) {
        _StarCommentQueue_ProtoDecoder.normalizeQueue(tmpQueue);
      }
      StarCommentQueue tmpOriginalQueue = tmpData.originalQueue;
      if (tmpOriginalQueue != null) {
        _StarCommentQueue_ProtoDecoder.normalizeQueue(tmpOriginalQueue);
      }
      PrivilegePrompt tmpDescInfo = tmpData.descInfo;
      if (tmpDescInfo != null) {
        _PrivilegePrompt_ProtoDecoder.normalizePrivilegePrompt(tmpDescInfo);
      }
    }
  }

  @Override
  public final void decodeInto(ProtoReader2 reader, Object obj, List list) {
  }

  @Override
  public final Object decode(ProtoReader2 reader) {
    StarCommentPurchasePageResponse result = new StarCommentPurchasePageResponse();

    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) break;
      switch (nextTag) {
        case 1: {
          result.data = _StarCommentPurchasePageResponse_Data_ProtoDecoder.decodeFrom(reader);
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
