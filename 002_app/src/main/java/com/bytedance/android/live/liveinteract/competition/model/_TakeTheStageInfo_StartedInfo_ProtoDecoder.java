/*
 * Decodes the StartedInfo submessage: performance start time, order info, planned performance end
 * time and the auto-final-call flag, read tag by tag until -1, with unknown tags skipped. Decoding
 * and sanitizing of the order info are delegated to the TakeTheStageOrderInfo decoder.
 */
package com.bytedance.android.live.liveinteract.competition.model;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import java.util.List;

public final class _TakeTheStageInfo_StartedInfo_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public Object decode(ProtoReader2 reader) {
    return decodeFrom(reader);
  }

  public static TakeTheStageInfo.StartedInfo decodeFrom(ProtoReader2 reader) {
    TakeTheStageInfo.StartedInfo result = new TakeTheStageInfo.StartedInfo();
    long ll = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == - 1) { break; }
      switch (nextTag) {
        case 1: {
          result.performanceStartTime = reader.readLong();
        } break;
        case 2: {
          // If tag 2 appears more than once, the last decoded order info replaces the earlier one.
          result.orderInfo = _TakeTheStageOrderInfo_ProtoDecoder.decodeFrom(reader);
        } break;
        case 3: {
          result.plannedPerformanceEndTime = reader.readLong();
        } break;
        case 4: {
          // The boolean is read through ProtoSkipper.readBoolean rather than a reader method.
          result.initiateAutoFinalCall = ProtoSkipper.readBoolean(reader);
        } break;
        default: {
          ProtoSkipper.skip(reader);
        } break;
      }
    }
    reader.endMessage(ll);
    return result;
  }

  @Override
  public void sanitize(Object result) {
    TakeTheStageInfo.StartedInfo model = (TakeTheStageInfo.StartedInfo) result;
    // When tag 2 was absent, orderInfo stays null and sanitizing skips it rather than creating
    // one.
    if (model.orderInfo != null) {
      _TakeTheStageOrderInfo_ProtoDecoder.sanitizeOrderInfo(model.orderInfo);
    }
  }

  @Override
  public void readInto(ProtoReader2 reader, Object input, List list) {
  }
}
