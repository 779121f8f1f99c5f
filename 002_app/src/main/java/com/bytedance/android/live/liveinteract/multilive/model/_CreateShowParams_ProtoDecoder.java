/*
 * Decodes show-creation parameters: room and channel ids, a show config, a repeated list of users,
 * and trace info under field 101. The users list exists before reading starts, so each field-4
 * occurrence appends one element decoded by the ListUser decoder, in wire order. fillDefaults
 * replaces a null users list with an empty one, so consumers can iterate without a null check.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.ArrayList;
import java.util.List;

import alrelin.linkmic.common._MgTraceInfo_ProtoDecoder;

import webcast.data.multi_guest_play._ShowConfig_ProtoDecoder;

public final class _CreateShowParams_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final Object read(ProtoReader2 reader) {
    CreateShowParams value = new CreateShowParams();
    // Created up front so a message with no users still yields an empty, non-null list.
    value.showUsers = new ArrayList<CreateShowParams.ListUser>();
    long beginData = reader.beginMessage();
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      switch (field) {
        case 1: 
          value.roomId = reader.readInt64();
          break;
        case 2: 
          value.channelId = reader.readInt64();
          break;
        case 3: 
          value.showConfig = _ShowConfig_ProtoDecoder.readFields(reader);
          break;
        case 4: 
          value.showUsers.add(_CreateShowParams_ListUser_ProtoDecoder.readFields(reader));
          break;
        // Field numbers need not be contiguous, and 101 is matched like any other tag.
        case 101: 
          value.mgTraceInfo = _MgTraceInfo_ProtoDecoder.readFields(reader);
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
    CreateShowParams newValue = (CreateShowParams)value;
    if (newValue.showUsers == null) {
      newValue.showUsers = new ArrayList<CreateShowParams.ListUser>();
    } else if (!newValue.showUsers.isEmpty()) {
      for (Object element : newValue.showUsers) {
      }
    }
  }

  @Override
  public final void readExtra(ProtoReader2 reader, Object extra, List extraFields) {
  }
}
