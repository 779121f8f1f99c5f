/*
 * Decodes the outer show-end response. Field 1 becomes data through the ResponseData decoder's
 * static readFields, and all other fields are skipped. fillDefaults walks into the show content of
 * data, when both exist, and lets the content decoder fill its defaults.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play._ShowContent_ProtoDecoder;

public final class _EndShowResponse_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final Object read(ProtoReader2 reader) {
    EndShowResponse value = new EndShowResponse();
    long beginData = reader.beginMessage();
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      switch (field) {
        case 1: 
          // Calling the static readFields keeps decoding of the inner message in one place, shared
          // with that decoder's own read.
          value.data = _EndShowResponse_ResponseData_ProtoDecoder.readFields(reader);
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
    EndShowResponse newValue = (EndShowResponse)value;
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
