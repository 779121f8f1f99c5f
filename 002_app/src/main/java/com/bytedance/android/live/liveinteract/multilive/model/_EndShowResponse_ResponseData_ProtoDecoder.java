/*
 * Decodes the data of a show-end response: field 1 is a success flag, field 2 the show content,
 * and unknown fields are skipped. readFields is static so the outer response decoder can call it
 * directly, and read simply returns its result. fillDefaults hands any non-null content to the
 * content decoder.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play._ShowContent_ProtoDecoder;

public final class _EndShowResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
  public static EndShowResponse.ResponseData readFields(ProtoReader2 reader) {
    EndShowResponse.ResponseData value = new EndShowResponse.ResponseData();
    long beginData = reader.beginMessage();
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      switch (field) {
        case 1: 
          value.success = ProtoSkipper.readBool(reader);
          break;
        case 2: 
          // A second field-2 occurrence replaces the content decoded from the first.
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
    EndShowResponse.ResponseData newValue = (EndShowResponse.ResponseData)value;
    // Skipped when the content is unset, so a response with only the success flag needs no
    // defaults.
    if (newValue.showContent != null) {
      _ShowContent_ProtoDecoder.ensureDefaults(newValue.showContent);
    }
  }

  @Override
  public final void readExtra(ProtoReader2 reader, Object extra, List extraFields) {
  }
}
