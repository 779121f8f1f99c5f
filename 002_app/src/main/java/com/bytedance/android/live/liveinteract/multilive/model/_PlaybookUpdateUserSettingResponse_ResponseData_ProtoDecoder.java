/*
 * Decodes a PlaybookUpdateUserSettingResponse.ResponseData from a tagged binary message. No field
 * is mapped, so read consumes and skips every field up to the end marker and returns an empty
 * instance.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import java.util.List;

public final class _PlaybookUpdateUserSettingResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void ensure(Object object) {
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    PlaybookUpdateUserSettingResponse.ResponseData responseData = new PlaybookUpdateUserSettingResponse.ResponseData();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      switch (protoReader.nextTag()) {
        case -1:
          protoReader.endMessage(beginMessage);
          return responseData;
        default:
          // Unknown fields are skipped rather than rejected, so the message still decodes when the
          // sender adds fields.
          ProtoReadHelper.skipField(protoReader);
          break;
      }
    }
  }
}
