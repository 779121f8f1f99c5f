/*
 * Decodes show-end parameters into three 64-bit ids: room (field 1), channel (field 2) and show
 * (field 3). Any other field is skipped. There are no nested messages, so fillDefaults has nothing
 * to do.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _EndShowParams_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final Object read(ProtoReader2 reader) {
    EndShowParams value = new EndShowParams();
    long beginData = reader.beginMessage();
    // A message that lacks one of these fields leaves that id at whatever the EndShowParams
    // constructor set.
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      switch (field) {
        case 1: 
          value.roomId = reader.readInt64();
          break;
        case 2: 
          value.channelId = reader.readInt64();
          break;
        case 3: 
          value.showId = reader.readInt64();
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
