/*
 * Decodes an edit-live-info response data message that has no known fields. Every tag is skipped
 * until the end, yielding a new, empty ResponseData, and no defaults are filled.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _EditLiveInfoResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final Object read(ProtoReader2 reader) {
    EditLiveInfoResponse.ResponseData value = new EditLiveInfoResponse.ResponseData();
    long beginData = reader.beginMessage();
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      // Each tag is passed to skip rather than ignored, so the loop moves past that field's value.
      ProtoSkipper.skip(reader);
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
