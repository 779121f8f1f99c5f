/*
 * Decodes one user entry of a rank list. Field 1 is a user decoded by the shared user decoder,
 * field 2 a 64-bit score and field 3 a 64-bit index, with unknown fields skipped. The static
 * readFields serves parent decoders and read forwards to it. fillDefaults passes a present user to
 * the user decoder so that user's nested defaults are filled.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import com.bytedance.android.live.base.model.user._User_ProtoDecoder;

import java.util.List;

public final class _FanTicketRanklistResponse_RanklistUser_ProtoDecoder implements ProtoAdapter2 {
  public static FanTicketRanklistResponse.RanklistUser readFields(ProtoReader2 reader) {
    FanTicketRanklistResponse.RanklistUser value = new FanTicketRanklistResponse.RanklistUser();
    long beginData = reader.beginMessage();
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      switch (field) {
        case 1: 
          value.user = _User_ProtoDecoder.readFields(reader);
          break;
        case 2: 
          value.score = reader.readInt64();
          break;
        case 3: 
          // index is read as a 64-bit value like score, not as a 32-bit int.
          value.index = reader.readInt64();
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
    FanTicketRanklistResponse.RanklistUser newValue = (FanTicketRanklistResponse.RanklistUser)value;
    // Checked first because the user stays unset when tag 1 never arrives.
    if (newValue.user != null) {
      _User_ProtoDecoder.ensureDefaults(newValue.user);
    }
  }

  @Override
  public final void readExtra(ProtoReader2 reader, Object extra, List extraFields) {
  }
}
