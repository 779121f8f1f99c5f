/*
 * Decodes ShowAgainGuestResponse.ResponseData: a success value at tag 1 and a nested showContent
 * at tag 2. Both read and the outer response decoder use the static decode. ensure fixes up
 * showContent through its own decoder when it is present.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import java.util.List;

import webcast.data.multi_guest_play.ShowContent;
import webcast.data.multi_guest_play._ShowContent_ProtoDecoder;

public final class _ShowAgainGuestResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
  public static ShowAgainGuestResponse.ResponseData decode(ProtoReader2 protoReader) {
    ShowAgainGuestResponse.ResponseData responseData = new ShowAgainGuestResponse.ResponseData();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return responseData;
      } else if (nextTag != 1) {
        if (nextTag != 2) {
          ProtoReadHelper.skipField(protoReader);
        } else {
          responseData.showContent = _ShowContent_ProtoDecoder.decode(protoReader);
        }
      } else {
        responseData.success = ProtoReadHelper.readScalar(protoReader);
      }
    }
  }

  @Override
  public final void ensure(Object object) {
    ShowContent showContent = ((ShowAgainGuestResponse.ResponseData) object).showContent;
    if (showContent != null) {
      _ShowContent_ProtoDecoder.ensure(showContent);
    }
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    return decode(protoReader);
  }
}
