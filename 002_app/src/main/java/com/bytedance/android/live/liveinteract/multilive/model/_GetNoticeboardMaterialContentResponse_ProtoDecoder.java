/*
 * Decodes the outer noticeboard material content response. decode reads field 1 into response.data
 * through the response-data decoder's readFrom and skips every other field. fillDefaults then
 * gives a present material info an empty starlingMap. fillDefaults only acts on objects that
 * decode has already built, so it has to run after decode.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.HashMap;
import java.util.List;

import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo;

public final class _GetNoticeboardMaterialContentResponse_ProtoDecoder
  implements ProtoAdapter2
{
  @Override
  public final void fillDefaults(Object object)
  {
    GetNoticeboardMaterialContentResponse response = (GetNoticeboardMaterialContentResponse)object;
    GetNoticeboardMaterialContentResponse.ResponseData data = response.data;
    if (data != null)
    {
      ConvertNoticeboardMaterialInfo materialInfo = data.convertNoticeboardMaterialInfo;
      // A map that arrived already set is kept, and only a null one is replaced. Later reads of
      // starlingMap on a present material info therefore get a map rather than null.
      if (materialInfo != null && materialInfo.starlingMap == null) {
        materialInfo.starlingMap = new HashMap();
      }
    }
  }
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    GetNoticeboardMaterialContentResponse response = new GetNoticeboardMaterialContentResponse();
    // The long from beginMessage is passed back to endMessage after the loop, which moves the
    // reader out of this message.
    long l = reader.beginMessage();
    for (;;)
    {
      int i = reader.nextTag();
      if (i == -1) {
        break;
      }
      if (i != 1) {
        ProtoSkipper.skip(reader);
      } else {
        response.data = _GetNoticeboardMaterialContentResponse_ResponseData_ProtoDecoder.readFrom(reader);
      }
    }
    reader.endMessage(l);
    return response;
  }
}
