/*
 * Decodes one AnchorInfo element of an order list: tag 1 is the user id and tag 2 its default
 * order, both read as longs, and any other tag is skipped. The TakeTheStageOrderInfo decoder calls
 * decodeFrom once per repeated anchors element. Fields absent from the message keep the values a
 * new AnchorInfo starts with.
 */
package com.bytedance.android.live.liveinteract.competition.model;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import java.util.List;

public final class _TakeTheStageOrderInfo_AnchorInfo_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public Object decode(ProtoReader2 reader) {
    return decodeFrom(reader);
  }

  public static TakeTheStageOrderInfo.AnchorInfo decodeFrom(ProtoReader2 reader) {
    TakeTheStageOrderInfo.AnchorInfo result = new TakeTheStageOrderInfo.AnchorInfo();
    long ll = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == - 1) { break; }
      switch (nextTag) {
        case 1: {
          result.userId = reader.readLong();
        } break;
        case 2: {
          result.defaultOrder = reader.readLong();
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
  }

  @Override
  public void readInto(ProtoReader2 reader, Object input, List list) {
  }
}
