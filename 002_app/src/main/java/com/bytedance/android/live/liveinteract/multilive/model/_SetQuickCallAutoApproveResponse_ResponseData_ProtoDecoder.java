/*
 * Decodes SetQuickCallAutoApproveResponse.ResponseData, whose one mapped field, at tag 1, is
 * quickCallAutoApproveStartMs read as a 64-bit integer. ensure has nothing to fix up.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import java.util.List;

public final class _SetQuickCallAutoApproveResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void ensure(Object object) {
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    SetQuickCallAutoApproveResponse.ResponseData responseData = new SetQuickCallAutoApproveResponse.ResponseData();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      switch (protoReader.nextTag()) {
        case -1:
          protoReader.endMessage(beginMessage);
          return responseData;
        case 1:
          // If tag 1 repeats, the last value wins; if it is absent, the field keeps its initial
          // value.
          responseData.quickCallAutoApproveStartMs = protoReader.readInt64();
          break;
        default:
          ProtoReadHelper.skipField(protoReader);
          break;
      }
    }
  }
}
