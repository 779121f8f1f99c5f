/*
 * Decodes the Extra part of a purchase response, which holds only a custom recharge error at tag
 * 1. It normalizes that error, when present, with the error's own normalizer. decodeFrom is static
 * so the outer purchase response decoder can call it for its tag 2, and decode simply delegates to
 * it.
 */
package alrelin.api.star_comment;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.RechargeCustomError;
import webcast.data._RechargeCustomError_ProtoDecoder;

public final class _StarCommentPurchaseResponse_Extra_ProtoDecoder implements ProtoAdapter2 {
  public static StarCommentPurchaseResponse.Extra decodeFrom(ProtoReader2 reader) {
    StarCommentPurchaseResponse.Extra result = new StarCommentPurchaseResponse.Extra();

    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) break;
      switch (nextTag) {
        case 1: {
          result.customError = _RechargeCustomError_ProtoDecoder.decodeFrom(reader);
          break;
        }
        // Any tag other than 1 is skipped, so an Extra with other fields still decodes, with only
        // customError set.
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
    StarCommentPurchaseResponse.Extra innerObj = (StarCommentPurchaseResponse.Extra) obj;
    RechargeCustomError tmpCustomError = innerObj.customError;
    if (tmpCustomError != null) {
      _RechargeCustomError_ProtoDecoder.normalizeRechargeCustomError(tmpCustomError);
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
