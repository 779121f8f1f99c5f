/*
 * Decodes a TakeTheStageInfo message from a ProtoReader2 by reading tagged fields until the reader
 * reports tag -1. Nested messages go to the VictoryLapInfo, StartedInfo and FinalCallInfo
 * decoders, and the defaultOrders map is built from key/value entry submessages. sanitize replaces
 * a null defaultOrders with an empty map and hands startedInfo.orderInfo to the shared order-info
 * sanitizer.
 */
package com.bytedance.android.live.liveinteract.competition.model;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import java.util.HashMap;
import java.util.List;

public final class _TakeTheStageInfo_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public Object decode(ProtoReader2 reader) {
    return decodeFrom(reader);
  }

  public static TakeTheStageInfo decodeFrom(ProtoReader2 reader) {
    TakeTheStageInfo result = new TakeTheStageInfo();
    // The map is created before any field is read, so a message with no tag 5 still yields an
    // empty map rather than null.
    result.defaultOrders = new HashMap<Long, Long>();
    // The token from beginMessage is handed back to endMessage after the tag loop; each nested
    // decoder follows the same begin, loop, end pattern.
    long ll = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == - 1) { break; }
      switch (nextTag) {
        case 1: {
          result.takeTheStageStatus = reader.readInt();
        } break;
        case 2: {
          result.takeTheStageStartTime = reader.readLong();
        } break;
        case 3: {
          result.victoryLapInfo = _TakeTheStageInfo_VictoryLapInfo_ProtoDecoder.decodeFrom(reader);
        } break;
        case 4: {
          result.takeTheStageVersion = reader.readLong();
        } break;
        case 5: {
          // Each tag-5 occurrence is one map entry encoded as its own nested message, with the key
          // under tag 1 and the value under tag 2; a repeated key replaces the earlier value
          // through put.
          Long key = null, value = null;
          long mll = reader.beginMessage();
          while (true) {
            int mt = reader.nextTag();
            if (mt == -1) { break; }
            switch(mt) {
              case 1: {
                key = reader.readLong();
              } break;
              case 2: {
                value = reader.readLong();
              } break;
            }
          }
          reader.endMessage(mll);
          // An entry missing either part aborts the whole decode with IllegalStateException
          // instead of storing a partial pair.
          if (key == null) {
            throw new IllegalStateException("Map key must not be null!");
          }
          if (value == null) {
            throw new IllegalStateException("Map value must not be null!");
          }
          result.defaultOrders.put(key, value);
        } break;
        case 100: {
          result.startedInfo = _TakeTheStageInfo_StartedInfo_ProtoDecoder.decodeFrom(reader);
        } break;
        case 101: {
          result.finalCallInfo = _TakeTheStageInfo_FinalCallInfo_ProtoDecoder.decodeFrom(reader);
        } break;
        // Unknown tags are skipped so the loop can still reach the end marker when fields are
        // added to the message.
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
    TakeTheStageInfo model = (TakeTheStageInfo) result;
    if (model.defaultOrders == null) {model.defaultOrders = new HashMap<Long, Long>();}
    if (model.startedInfo != null) {
      if (model.startedInfo.orderInfo != null) {
        _TakeTheStageOrderInfo_ProtoDecoder.sanitizeOrderInfo(model.startedInfo.orderInfo);
      }
    }
  }

  @Override
  public void readInto(ProtoReader2 reader, Object input, List list) {
  }
}
