/*
 * Decodes the show settings response data. Field 1 is read into showSettings by the ShowConfig
 * decoder, and other fields are skipped. decode forwards to the static readFrom, which the outer
 * response decoder also calls, and fillDefaults sets nothing.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play._ShowConfig_ProtoDecoder;

public final class _GetShowSettingsResponse_ResponseData_ProtoDecoder
  implements ProtoAdapter2
{
  public static GetShowSettingsResponse.ResponseData readFrom(ProtoReader2 reader)
  {
    GetShowSettingsResponse.ResponseData data = new GetShowSettingsResponse.ResponseData();
    long l = reader.beginMessage();
    for (;;)
    {
      int i = reader.nextTag();
      if (i == -1) {
        break;
      }
      // Without field 1, showSettings is not assigned here. A repeated field 1 keeps only the last
      // config read.
      if (i != 1) {
        ProtoSkipper.skip(reader);
      } else {
        data.showSettings = _ShowConfig_ProtoDecoder.readFrom(reader);
      }
    }
    reader.endMessage(l);
    return data;
  }
  
  @Override
  public final void fillDefaults(Object object)
  {
    object = (GetShowSettingsResponse.ResponseData)object;
  }
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    return readFrom(reader);
  }
}
