/*
 * Decodes rank-list request parameters by mapping field numbers 1 to 9 onto plain scalar fields.
 * The ids are 64-bit integers, linkmicId is a string and playScene is a 32-bit integer. There are
 * no nested messages or lists, so fillDefaults is empty, and any unknown field is skipped.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _FanTicketRanklistParams_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final Object read(ProtoReader2 reader) {
    FanTicketRanklistParams value = new FanTicketRanklistParams();
    long beginData = reader.beginMessage();
    // Fields may arrive in any order. Each case writes only its own field, so order matters only
    // when a tag repeats and the later value overwrites the earlier.
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      switch (field) {
        case 1: 
          value.roomId = reader.readInt64();
          break;
        case 2: 
          value.guestUserId = reader.readInt64();
          break;
        case 3: 
          value.anchorId = reader.readInt64();
          break;
        case 4: 
          value.channelId = reader.readInt64();
          break;
        case 5: 
          value.linkmicId = ProtoSkipper.readString(reader);
          break;
        case 6: 
          value.showId = reader.readInt64();
          break;
        case 7: 
          value.playId = reader.readInt64();
          break;
        case 8: 
          // playScene is the only 32-bit field here. Every other numeric field is read as a 64-bit
          // integer.
          value.playScene = reader.readInt32();
          break;
        case 9: 
          value.playRoundId = reader.readInt64();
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
  public final void fillDefaults(Object value) {
  }

  @Override
  public final void readExtra(ProtoReader2 reader, Object extra, List extraFields) {
  }
}
