/*
 * Decodes the outer show rank response. Field 1 is decoded into response.data by the response-data
 * decoder's readFrom, and other fields are skipped. fillDefaults passes a present data object to
 * that decoder's normalizeShowRankUsers, which makes sure the rank user list exists and normalizes
 * the avatars.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _GetShowRankResponse_ProtoDecoder
  implements ProtoAdapter2
{
  @Override
  public final void fillDefaults(Object object)
  {
    GetShowRankResponse response = (GetShowRankResponse)object;
    GetShowRankResponse.ResponseData data = response.data;
    // Without field 1, data stays null and no list is created.
    if (data != null) {
      _GetShowRankResponse_ResponseData_ProtoDecoder.normalizeShowRankUsers(data);
    }
  }
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    GetShowRankResponse response = new GetShowRankResponse();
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
        response.data = _GetShowRankResponse_ResponseData_ProtoDecoder.readFrom(reader);
      }
    }
    reader.endMessage(l);
    return response;
  }
}
