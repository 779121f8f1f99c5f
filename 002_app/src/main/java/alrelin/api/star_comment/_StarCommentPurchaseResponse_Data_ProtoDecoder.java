/*
 * Decodes the Data of a purchase response: an int result, a queue, a server time, pay-grade info,
 * and longs for user count, coins and message id. Tag 2 goes to the queue decoder and tag 4 to the
 * pay-grade decoder, and the rest are read in place. normalize handles the queue and, inside the
 * pay-grade info, the two badges of its user grade.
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
import alrelin.api.user_level._PayGradeInfo_ProtoDecoder;

public final class _StarCommentPurchaseResponse_Data_ProtoDecoder implements ProtoAdapter2 {
  public static StarCommentPurchaseResponse.Data decodeFrom(ProtoReader2 reader) {
    StarCommentPurchaseResponse.Data result = new StarCommentPurchaseResponse.Data();

    // Every case assigns rather than merges. If a tag appears twice, the later value replaces the
    // earlier one, and for tags 2 and 4 that is a whole nested object.
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) break;
      switch (nextTag) {
        case 1: {
          result.purchaseResult = reader.readInt();
          break;
        }
        case 2: {
          result.queue = _StarCommentQueue_ProtoDecoder.decodeFrom(reader);
          break;
        }
        case 3: {
          result.serverCurMsgStartTimeMs = reader.readLong();
          break;
        }
        case 4: {
          result.payGradeInfo = _PayGradeInfo_ProtoDecoder.decodeFrom(reader);
          break;
        }
        case 5: {
          result.roomUserCount = reader.readLong();
          break;
        }
        case 6: {
          result.coins = reader.readLong();
          break;
        }
        case 7: {
          result.msgId = reader.readLong();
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
    StarCommentPurchaseResponse.Data innerObj = (StarCommentPurchaseResponse.Data) obj;
    StarCommentQueue tmpQueue = innerObj.queue;
    if (tmpQueue != null) {
      _StarCommentQueue_ProtoDecoder.normalizeQueue(tmpQueue);
    }
    // Pay-grade info is normalized by hand two levels down: payGradeInfo, then userGrade, then its
    // defaultGradeBadge and opacityBadge, each checked for null. No other field of PayGradeInfo or
    // UserGrade is touched here.
    PayGradeInfo tmpPayGradeInfo = innerObj.payGradeInfo;
    if (tmpPayGradeInfo != null) {
      UserGrade tmpUserGrade = tmpPayGradeInfo.userGrade;
      if (tmpUserGrade != null) {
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

  @Override
  public final void decodeInto(ProtoReader2 reader, Object obj, List list) {
  }

  @Override
  public final Object decode(ProtoReader2 reader) {
    return decodeFrom(reader);
  }
}
