/*
 * Decodes the outer show-creation response. Its only known field, 1, is the response data decoded
 * by the ResponseData decoder, and all other fields are skipped. fillDefaults reaches two levels
 * down to the show content and asks that content's decoder to fill its defaults.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play._ShowContent_ProtoDecoder;

public final class _CreateShowResponse_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final Object read(ProtoReader2 reader) {
    CreateShowResponse value = new CreateShowResponse();
    long beginData = reader.beginMessage();
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      switch (field) {
        case 1: 
          // If field 1 appears twice, the second decoded object replaces the first rather than
          // merging with it.
          value.data = _CreateShowResponse_ResponseData_ProtoDecoder.readFields(reader);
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
    CreateShowResponse newValue = (CreateShowResponse)value;
    // Both null checks are needed because data or its showContent may be unset.
    if (newValue.data != null) {
      if (newValue.data.showContent != null) {
        _ShowContent_ProtoDecoder.ensureDefaults(newValue.data.showContent);
      }
    }
  }

  @Override
  public final void readExtra(ProtoReader2 reader, Object extra, List extraFields) {
  }
}
