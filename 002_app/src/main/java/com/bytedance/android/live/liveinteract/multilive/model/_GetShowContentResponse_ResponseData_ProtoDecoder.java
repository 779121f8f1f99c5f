/*
 * Decodes the show content response data. Its one known field, number 1, is read as a ShowContent
 * by that type's own decoder, and other fields are skipped. decode and the outer response decoder
 * both go through the static readFrom. fillDefaults passes a present showContent to the
 * ShowContent decoder's normalize.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play.ShowContent;
import webcast.data.multi_guest_play._ShowContent_ProtoDecoder;

public final class _GetShowContentResponse_ResponseData_ProtoDecoder
  implements ProtoAdapter2
{
  public static GetShowContentResponse.ResponseData readFrom(ProtoReader2 reader)
  {
    GetShowContentResponse.ResponseData data = new GetShowContentResponse.ResponseData();
    long l = reader.beginMessage();
    for (;;)
    {
      int i = reader.nextTag();
      if (i == -1) {
        break;
      }
      // A repeated field 1 replaces the earlier showContent rather than merging with it.
      if (i != 1) {
        ProtoSkipper.skip(reader);
      } else {
        data.showContent = _ShowContent_ProtoDecoder.readFrom(reader);
      }
    }
    reader.endMessage(l);
    return data;
  }
  
  @Override
  public final void fillDefaults(Object object)
  {
    GetShowContentResponse.ResponseData data = (GetShowContentResponse.ResponseData)object;
    ShowContent showContent = data.showContent;
    if (showContent != null) {
      _ShowContent_ProtoDecoder.normalize(showContent);
    }
  }
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    return readFrom(reader);
  }
}
