/*
 * Decodes the outer upload auth response. Field 1 becomes response.data through the response-data
 * decoder's readFrom, and every other field is skipped.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _GetUploadAuthResponse_ProtoDecoder
  implements ProtoAdapter2
{
  @Override
  public final void fillDefaults(Object object)
  {
    object = (GetUploadAuthResponse)object;
  }
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    GetUploadAuthResponse response = new GetUploadAuthResponse();
    long l = reader.beginMessage();
    for (;;)
    {
      int i = reader.nextTag();
      if (i == -1) {
        break;
      }
      // Unknown fields are skipped instead of stored, so the message can carry extra fields
      // without breaking this decoder.
      if (i != 1) {
        ProtoSkipper.skip(reader);
      } else {
        response.data = _GetUploadAuthResponse_ResponseData_ProtoDecoder.readFrom(reader);
      }
    }
    reader.endMessage(l);
    return response;
  }
}
