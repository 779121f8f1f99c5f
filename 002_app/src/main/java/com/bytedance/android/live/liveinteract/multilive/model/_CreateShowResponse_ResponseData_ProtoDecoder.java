/*
 * Decodes the data part of a show-creation response. Field 1 is a boolean for whether the show
 * exists, field 2 is the show content, and other fields are skipped. The static readFields is the
 * entry the outer response decoder uses, and read forwards to it for adapter callers. fillDefaults
 * passes any content on to the content decoder.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play._ShowContent_ProtoDecoder;

public final class _CreateShowResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
  public static CreateShowResponse.ResponseData readFields(ProtoReader2 reader) {
    CreateShowResponse.ResponseData value = new CreateShowResponse.ResponseData();
    long beginData = reader.beginMessage();
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      switch (field) {
        case 1: 
          value.showExists = ProtoSkipper.readBool(reader);
          break;
        case 2: 
          // The nested content is fully decoded here. Its defaults are filled later by
          // fillDefaults, not during reading.
          value.showContent = _ShowContent_ProtoDecoder.readFields(reader);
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
    CreateShowResponse.ResponseData newValue = (CreateShowResponse.ResponseData)value;
    // Skipped when the content is unset, so a response carrying only the exists flag needs no
    // further work.
    if (newValue.showContent != null) {
      _ShowContent_ProtoDecoder.ensureDefaults(newValue.showContent);
    }
  }

  @Override
  public final void readExtra(ProtoReader2 reader, Object extra, List extraFields) {
  }
}
