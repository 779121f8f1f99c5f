/*
 * Decodes one user entry of the show-creation parameters. Field 1 is a 64-bit userId, field 2 a
 * string linkmicId and field 3 a 32-bit order, and any other field is skipped. readFields is
 * static so the parent decoder can call it once per repeated element, and fillDefaults has nothing
 * to fill.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _CreateShowParams_ListUser_ProtoDecoder implements ProtoAdapter2 {
  public static CreateShowParams.ListUser readFields(ProtoReader2 reader) {
    CreateShowParams.ListUser value = new CreateShowParams.ListUser();
    long beginData = reader.beginMessage();
    // A repeated occurrence of the same field overwrites the earlier value, so the last one on the
    // wire wins.
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      switch (field) {
        case 1: 
          value.userId = reader.readInt64();
          break;
        case 2: 
          value.linkmicId = ProtoSkipper.readString(reader);
          break;
        case 3: 
          value.order = reader.readInt32();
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
  }

  @Override
  public final void readExtra(ProtoReader2 reader, Object extra, List extraFields) {
  }
}
