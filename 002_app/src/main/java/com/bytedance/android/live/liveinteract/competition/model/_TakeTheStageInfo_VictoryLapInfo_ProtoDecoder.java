/*
 * Decodes the VictoryLapInfo submessage, which holds a single planned finish time under tag 1;
 * every other tag is skipped, and sanitize has nothing to normalise.
 */
package com.bytedance.android.live.liveinteract.competition.model;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import java.util.List;

public final class _TakeTheStageInfo_VictoryLapInfo_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public Object decode(ProtoReader2 reader) {
    return decodeFrom(reader);
  }

  public static TakeTheStageInfo.VictoryLapInfo decodeFrom(ProtoReader2 reader) {
    TakeTheStageInfo.VictoryLapInfo result = new TakeTheStageInfo.VictoryLapInfo();
    long ll = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == - 1) { break; }
      switch (nextTag) {
        case 1: {
          result.plannedFinishTime = reader.readLong();
        } break;
        // Skipping consumes fields this decoder does not know, keeping the reader aligned so the
        // loop reaches the -1 end tag.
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
