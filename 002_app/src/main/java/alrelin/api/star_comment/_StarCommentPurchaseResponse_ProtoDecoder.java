/*
 * Decodes a full purchase response, reading tag 1 as Data and tag 2 as Extra through those
 * decoders' static decodeFrom methods, and normalizes the result. normalize does not call those
 * decoders' normalize methods; it repeats their walks inline, first over data (the queue, then the
 * pay-grade badges) and then over extra (the custom error). The two branches are independent, so a
 * null data still lets extra be normalized, and the reverse.
 */
package alrelin.api.star_comment;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user._BadgeStruct_ProtoDecoder;

import java.util.List;

import alrelin.api.user_level.PayGradeInfo;
import alrelin.api.user_level.UserGrade;

import webcast.data.RechargeCustomError;
import webcast.data._RechargeCustomError_ProtoDecoder;

public final class _StarCommentPurchaseResponse_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void normalize(Object obj) {
    StarCommentPurchaseResponse innerObj = (StarCommentPurchaseResponse) obj;
    StarCommentPurchaseResponse.Data tmpData = innerObj.data;
    if (tmpData != null) {
      StarCommentQueue tmpQueue = tmpData.queue;
      if (tmpQueue != null) {
        _StarCommentQueue_ProtoDecoder.normalizeQueue(tmpQueue);
      }
      PayGradeInfo tmpPayGradeInfo = tmpData.payGradeInfo;
      if (tmpPayGradeInfo != null) {
        UserGrade tmpUserGrade = tmpPayGradeInfo.userGrade;
        if (tmpUserGrade != null) {
          // Example: if userGrade has defaultGradeBadge set and opacityBadge null, only the first
          // badge goes to normalizeBadgeStruct and the second check falls through.
          BadgeStruct tmpDefaultGradeBadge = tmpUserGrade.defaultGradeBadge;
          if (tmpDefaultGradeBadge != null) {
            _BadgeStruct_ProtoDecoder.normalizeBadgeStruct(tmpDefaultGradeBadge);
          }
          BadgeStruct tmpOpacityBadge = tmpUserGrade.opacityBadge;
          if (tmpOpacityBadge != null) {
            _BadgeStruct_ProtoDecoder.normalizeBadgeStruct(tmpOpacityBadge);
          }
        }
      }
    }
    StarCommentPurchaseResponse.Extra tmpExtra = innerObj.extra;
    if (tmpExtra != null) {
      RechargeCustomError tmpCustomError = tmpExtra.customError;
      if (tmpCustomError != null) {
        _RechargeCustomError_ProtoDecoder.normalizeRechargeCustomError(tmpCustomError);
      }
    }
  }

  @Override
  public final void decodeInto(ProtoReader2 reader, Object obj, List list) {
  }

  @Override
  public final Object decode(ProtoReader2 reader) {
    StarCommentPurchaseResponse result = new StarCommentPurchaseResponse();

    // Tags 1 and 2 may arrive in any order. An absent tag leaves data or extra as the freshly
    // built response had it, and a repeated tag replaces the earlier decoded object.
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) break;
      switch (nextTag) {
        case 1: {
          result.data = _StarCommentPurchaseResponse_Data_ProtoDecoder.decodeFrom(reader);
          break;
        }
        case 2: {
          result.extra = _StarCommentPurchaseResponse_Extra_ProtoDecoder.decodeFrom(reader);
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
