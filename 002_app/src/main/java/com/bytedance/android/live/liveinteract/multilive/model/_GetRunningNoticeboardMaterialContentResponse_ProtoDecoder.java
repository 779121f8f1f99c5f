/*
 * Decodes the outer running-noticeboard material content response. Field 1 becomes response.data
 * through the response-data decoder's readFrom, and every other field is skipped.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _GetRunningNoticeboardMaterialContentResponse_ProtoDecoder
  implements ProtoAdapter2
{
  @Override
  public final void fillDefaults(Object object)
  {
    // Only casts the argument, which throws ClassCastException for a wrong type. No defaults are
    // set here, which matches the empty fillDefaults of the response-data decoder.
    object = (GetRunningNoticeboardMaterialContentResponse)object;
  }
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    GetRunningNoticeboardMaterialContentResponse response = new GetRunningNoticeboardMaterialContentResponse();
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
        response.data = _GetRunningNoticeboardMaterialContentResponse_ResponseData_ProtoDecoder.readFrom(reader);
      }
    }
    reader.endMessage(l);
    return response;
  }
}
