/*
 * Decodes TakeTheStageOrderInfo, which holds a repeated anchors list, an initiator user and a
 * switch-turn reason. It then normalises the result so anchors can be iterated without a null
 * check. sanitizeOrderInfo is static so the TakeTheStageInfo and StartedInfo sanitizers can reuse
 * it on nested order info. It also sanitizes the initiator through the CompetitionUserBase
 * decoder.
 */
package com.bytedance.android.live.liveinteract.competition.model;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import java.util.ArrayList;
import java.util.List;

public final class _TakeTheStageOrderInfo_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public Object decode(ProtoReader2 reader) {
    return decodeFrom(reader);
  }

  public static TakeTheStageOrderInfo decodeFrom(ProtoReader2 reader) {
    TakeTheStageOrderInfo result = new TakeTheStageOrderInfo();
    // The list is allocated before reading, and each tag-1 occurrence appends one element. The
    // list therefore keeps wire order, and an absent field leaves it empty.
    result.anchors = new ArrayList<TakeTheStageOrderInfo.AnchorInfo>();
    long ll = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == - 1) { break; }
      switch (nextTag) {
        case 1: {
          result.anchors.add(_TakeTheStageOrderInfo_AnchorInfo_ProtoDecoder.decodeFrom(reader));
        } break;
        case 2: {
          result.initiator = _CompetitionUserBase_ProtoDecoder.decodeFrom(reader);
        } break;
        case 3: {
          result.switchTurnReason = reader.readInt();
        } break;
        default: {
          ProtoSkipper.skip(reader);
        } break;
      }
    }
    reader.endMessage(ll);
    return result;
  }

  public static void sanitizeOrderInfo(TakeTheStageOrderInfo model) {
    // decodeFrom never leaves anchors null, so this replacement only matters for models that were
    // populated some other way.
    if (model.anchors == null) {
      model.anchors = new ArrayList<TakeTheStageOrderInfo.AnchorInfo>();
    } else {
      if (!model.anchors.isEmpty()) {
        for (TakeTheStageOrderInfo.AnchorInfo anchor : model.anchors) {
        }
      }
    }
    // A missing initiator stays null; only a present one is passed to the user sanitizer.
    if (model.initiator != null) {
      _CompetitionUserBase_ProtoDecoder.sanitizeUserBase(model.initiator);
    }
  }

  @Override
  public void sanitize(Object result) {
    TakeTheStageOrderInfo model = (TakeTheStageOrderInfo) result;
    sanitizeOrderInfo(model);
  }

  @Override
  public void readInto(ProtoReader2 reader, Object input, List list) {
  }
}
