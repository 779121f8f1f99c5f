/*
 * Decodes the upload authorization data. Fields 1 to 5 are strings for the access key, secret key,
 * session token, service id and upload domain. Fields 6 and 7 are longs for the expiry time and
 * current time, and other numbers are skipped. decode forwards to readFrom, which the outer
 * response decoder calls, and fillDefaults sets nothing.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _GetUploadAuthResponse_ResponseData_ProtoDecoder
  implements ProtoAdapter2
{
  public static GetUploadAuthResponse.ResponseData readFrom(ProtoReader2 reader)
  {
    GetUploadAuthResponse.ResponseData data = new GetUploadAuthResponse.ResponseData();
    long l = reader.beginMessage();
    for (;;)
    {
      int i = reader.nextTag();
      if (i == -1) {
        break;
      }
      // Every case except case 1 ends in break, and case 1 is last, so no field falls through into
      // another.
      switch (i)
      {
      default: 
        ProtoSkipper.skip(reader);
        break;
      case 7: 
        data.currentTime = reader.readLong();
        break;
      case 6: 
        data.expiredTime = reader.readLong();
        break;
      case 5: 
        data.uploadDomain = ProtoSkipper.readString(reader);
        break;
      case 4: 
        data.serviceId = ProtoSkipper.readString(reader);
        break;
      case 3: 
        data.sessionToken = ProtoSkipper.readString(reader);
        break;
      case 2: 
        data.secretKey = ProtoSkipper.readString(reader);
        break;
      case 1: 
        data.accessKey = ProtoSkipper.readString(reader);
      }
    }
    reader.endMessage(l);
    return data;
  }
  
  @Override
  public final void fillDefaults(Object object) {}
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    return readFrom(reader);
  }
}
