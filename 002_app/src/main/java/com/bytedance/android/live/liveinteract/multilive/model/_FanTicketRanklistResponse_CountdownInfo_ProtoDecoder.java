/*
 * Decodes the countdown info of a rank-list response. Field 1 says whether a history exists, field
 * 2 holds the in-progress record decoded by the record decoder, and other fields are skipped.
 * readFields is the static entry for parent decoders, read forwards to it, and fillDefaults fills
 * nothing here.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play._UserCountdownRecord_ProtoDecoder;

public final class _FanTicketRanklistResponse_CountdownInfo_ProtoDecoder implements ProtoAdapter2 {
  public static FanTicketRanklistResponse.CountdownInfo readFields(ProtoReader2 reader) {
    FanTicketRanklistResponse.CountdownInfo value = new FanTicketRanklistResponse.CountdownInfo();
    long beginData = reader.beginMessage();
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      switch (field) {
        case 1: 
          value.historyExists = ProtoSkipper.readBool(reader);
          break;
        case 2: 
          // Stays unset when field 2 is absent, so code reading inProgressRecord may find no
          // record even when historyExists is true.
          value.inProgressRecord = _UserCountdownRecord_ProtoDecoder.readFields(reader);
          break;
        default: 
          ProtoSkipper.skip(reader);
          break;
      }
    }
    reader.endMessage(beginData);
    return value;
  }

  @Override
  public final Object read(ProtoReader2 reader) {
    return readFields(reader);
  }

  @Override
  public final void fillDefaults(Object value) {
    FanTicketRanklistResponse.CountdownInfo newValue = (FanTicketRanklistResponse.CountdownInfo)value;
  }

  @Override
  public final void readExtra(ProtoReader2 reader, Object extra, List extraFields) {
  }
}
