/*
 * Decodes the data of an enlarge-screen management response. Field 1 is the string
 * enlargeLinkmicId and field 2 the string enlargePosition. Each field-3 occurrence appends one
 * PosIdentity, decoded by its own decoder, to enlargedMultiPos. The list exists from the start, so
 * it is empty rather than null when no field 3 arrives. fillDefaults restores an empty list on
 * objects whose list is null.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.ArrayList;
import java.util.List;

import alrelin.linkmic.common.PosIdentity;
import alrelin.linkmic.common._PosIdentity_ProtoDecoder;

public final class _EnlargeScreenManageResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final Object read(ProtoReader2 reader) {
    EnlargeScreenManageResponse.ResponseData value = new EnlargeScreenManageResponse.ResponseData();
    // Must be set before the loop, because case 3 adds to this list directly.
    value.enlargedMultiPos = new ArrayList<PosIdentity>();
    long beginData = reader.beginMessage();
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      switch (field) {
        case 1: 
          value.enlargeLinkmicId = ProtoSkipper.readString(reader);
          break;
        case 2: 
          value.enlargePosition = ProtoSkipper.readString(reader);
          break;
        case 3: 
          // Entries keep wire order. For example, tags 3, 1, 3 give a two-element list holding the
          // first and third values in that order.
          value.enlargedMultiPos.add(_PosIdentity_ProtoDecoder.readFields(reader));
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
    EnlargeScreenManageResponse.ResponseData newValue = (EnlargeScreenManageResponse.ResponseData)value;
    if (newValue.enlargedMultiPos == null) {
      newValue.enlargedMultiPos = new ArrayList<PosIdentity>();
    } else if (!newValue.enlargedMultiPos.isEmpty()) {
      for (Object element : newValue.enlargedMultiPos) {
      }
    }
  }

  @Override
  public final void readExtra(ProtoReader2 reader, Object extra, List extraFields) {
  }
}
