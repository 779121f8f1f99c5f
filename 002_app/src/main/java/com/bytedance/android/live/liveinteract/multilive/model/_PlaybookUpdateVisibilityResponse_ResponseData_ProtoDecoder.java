/*
 * Decodes a PlaybookUpdateVisibilityResponse.ResponseData. No field is mapped, so read skips
 * whatever the message holds and returns a fresh, empty object once nextTag reports the end with
 * -1.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import java.util.List;

public final class _PlaybookUpdateVisibilityResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void ensure(Object object) {
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    PlaybookUpdateVisibilityResponse.ResponseData responseData = new PlaybookUpdateVisibilityResponse.ResponseData();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      switch (protoReader.nextTag()) {
        case -1:
          protoReader.endMessage(beginMessage);
          return responseData;
        default:
          // Each unmapped field is consumed in full, which keeps the reader positioned at the next
          // tag.
          ProtoReadHelper.skipField(protoReader);
          break;
      }
    }
  }
}
