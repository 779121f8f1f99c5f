/*
 * Decodes a StarlingTranslateResponse whose tag 1 carries a ResponseData. When data is present,
 * ensure calls the nested decoder's ensureStarlingTranslateInfo, which in turn fixes up each
 * StarlingTranslateInfo it contains.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import java.util.List;

public final class _StarlingTranslateResponse_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void ensure(Object object) {
    StarlingTranslateResponse.ResponseData responseData = ((StarlingTranslateResponse) object).data;
    // data is null if tag 1 never appeared, and the static helper dereferences its argument, so
    // the check comes first.
    if (responseData != null) {
      _StarlingTranslateResponse_ResponseData_ProtoDecoder.ensureStarlingTranslateInfo(responseData);
    }
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    StarlingTranslateResponse starlingTranslateResponse = new StarlingTranslateResponse();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      switch (protoReader.nextTag()) {
        case -1:
          protoReader.endMessage(beginMessage);
          return starlingTranslateResponse;
        case 1:
          // A second tag 1 replaces the first ResponseData.
          starlingTranslateResponse.data = _StarlingTranslateResponse_ResponseData_ProtoDecoder.decode(protoReader);
          break;
        default:
          ProtoReadHelper.skipField(protoReader);
          break;
      }
    }
  }
}
