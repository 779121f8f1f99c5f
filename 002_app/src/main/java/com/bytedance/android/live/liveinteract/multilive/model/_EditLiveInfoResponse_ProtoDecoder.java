/*
 * Decodes the edit-live-info response. Field 1 is the response data, and it is read inline here
 * rather than through its own decoder. The nested message has no known fields, so every tag inside
 * it is skipped and the result is an empty ResponseData object. Any other outer field is skipped
 * as well.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _EditLiveInfoResponse_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final Object read(ProtoReader2 reader) {
    EditLiveInfoResponse value = new EditLiveInfoResponse();
    long beginData = reader.beginMessage();
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      switch (field) {
        case 1: 
          // The object is created before the nested bytes are read. As a result, value.data is
          // non-null whenever field 1 is present, even if the nested message is empty.
          EditLiveInfoResponse.ResponseData result = new EditLiveInfoResponse.ResponseData();
          long beginData1 = reader.beginMessage();
          for (int field1 = reader.nextTag(); field1 != -1; field1 = reader.nextTag()) {
            ProtoSkipper.skip(reader);
          }
          // The inner endMessage pairs with the inner beginMessage before control returns to the
          // outer loop.
          reader.endMessage(beginData1);
          value.data = result;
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
    EditLiveInfoResponse newValue = (EditLiveInfoResponse)value;
  }

  @Override
  public final void readExtra(ProtoReader2 reader, Object extra, List extraFields) {
  }
}
