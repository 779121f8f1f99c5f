/*
 * Decodes the outer show settings response. Field 1 is read into response.data by the
 * response-data decoder's readFrom, and other fields are skipped.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _GetShowSettingsResponse_ProtoDecoder
  implements ProtoAdapter2
{
  @Override
  public final void fillDefaults(Object object)
  {
    // Only casts the argument, which throws ClassCastException for a wrong type. No defaults are
    // set for the response or its data.
    object = (GetShowSettingsResponse)object;
  }
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    GetShowSettingsResponse response = new GetShowSettingsResponse();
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
        response.data = _GetShowSettingsResponse_ResponseData_ProtoDecoder.readFrom(reader);
      }
    }
    reader.endMessage(l);
    return response;
  }
}
