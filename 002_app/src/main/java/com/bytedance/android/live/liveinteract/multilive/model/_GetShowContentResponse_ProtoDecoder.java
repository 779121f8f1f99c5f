/*
 * Decodes the outer show content response. Field 1 becomes response.data through the response-data
 * decoder's readFrom, and other fields are skipped. fillDefaults walks down from response.data to
 * its showContent and passes that to the ShowContent decoder's normalize. This is the same step
 * the response-data decoder's own fillDefaults performs on that object.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play.ShowContent;
import webcast.data.multi_guest_play._ShowContent_ProtoDecoder;

public final class _GetShowContentResponse_ProtoDecoder
  implements ProtoAdapter2
{
  @Override
  public final void fillDefaults(Object object)
  {
    GetShowContentResponse response = (GetShowContentResponse)object;
    GetShowContentResponse.ResponseData data = response.data;
    // Each level is null when its field was absent, so each one is checked before going deeper. A
    // missing level ends the walk and nothing changes.
    if (data != null)
    {
      ShowContent showContent = data.showContent;
      if (showContent != null) {
        _ShowContent_ProtoDecoder.normalize(showContent);
      }
    }
  }
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    GetShowContentResponse response = new GetShowContentResponse();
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
        response.data = _GetShowContentResponse_ResponseData_ProtoDecoder.readFrom(reader);
      }
    }
    reader.endMessage(l);
    return response;
  }
}
