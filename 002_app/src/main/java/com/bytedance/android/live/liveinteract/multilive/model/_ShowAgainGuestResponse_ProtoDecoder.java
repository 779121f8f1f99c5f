/*
 * Decodes a ShowAgainGuestResponse whose tag 1 is a ResponseData read by the nested decoder.
 * ensure follows data down to its showContent and passes it to _ShowContent_ProtoDecoder.ensure.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import java.util.List;

import webcast.data.multi_guest_play.ShowContent;
import webcast.data.multi_guest_play._ShowContent_ProtoDecoder;

public final class _ShowAgainGuestResponse_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void ensure(Object object) {
    ShowAgainGuestResponse.ResponseData responseData = ((ShowAgainGuestResponse) object).data;
    // Both data and showContent can be null after decoding if their tags were absent, so each
    // level is checked.
    if (responseData != null) {
      ShowContent showContent = responseData.showContent;
      if (showContent != null) {
        _ShowContent_ProtoDecoder.ensure(showContent);
      }
    }
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    ShowAgainGuestResponse showAgainGuestResponse = new ShowAgainGuestResponse();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      switch (protoReader.nextTag()) {
        case -1:
          protoReader.endMessage(beginMessage);
          return showAgainGuestResponse;
        case 1:
          showAgainGuestResponse.data = _ShowAgainGuestResponse_ResponseData_ProtoDecoder.decode(protoReader);
          break;
        default:
          // Only tag 1 is mapped at this level. Other tags are consumed so the reader stays
          // aligned for the next tag.
          ProtoReadHelper.skipField(protoReader);
          break;
      }
    }
  }
}
