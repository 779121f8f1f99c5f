/*
 * Decodes the data of a shared-background delete response. Field 1 is a success flag, and each
 * field-2 occurrence appends one 64-bit id to deletedIds. For example, three tags numbered 2 give
 * a three-element list in wire order. fillDefaults guarantees a non-null list.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.ArrayList;
import java.util.List;

public final class _DeleteExposureAIGCSharedBackgroundResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final Object read(ProtoReader2 reader) {
    DeleteExposureAIGCSharedBackgroundResponse.ResponseData value = new DeleteExposureAIGCSharedBackgroundResponse.ResponseData();
    // Pre-created so a response with no deleted ids gives an empty list, not null.
    value.deletedIds = new ArrayList<Long>();
    long beginData = reader.beginMessage();
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      switch (field) {
        case 1: 
          value.success = ProtoSkipper.readBool(reader);
          break;
        case 2: 
          value.deletedIds.add(reader.readInt64());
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
    DeleteExposureAIGCSharedBackgroundResponse.ResponseData newValue = (DeleteExposureAIGCSharedBackgroundResponse.ResponseData)value;
    // Covers objects whose list is null. A non-null list is left as it is.
    if (newValue.deletedIds == null) {
      newValue.deletedIds = new ArrayList<Long>();
    }
  }

  @Override
  public final void readExtra(ProtoReader2 reader, Object extra, List extraFields) {
  }
}
