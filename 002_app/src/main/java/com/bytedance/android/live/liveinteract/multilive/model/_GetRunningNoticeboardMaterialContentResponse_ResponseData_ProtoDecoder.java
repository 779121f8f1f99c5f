/*
 * Decodes the data of a running-noticeboard material content reply, which holds two strings read
 * with ProtoSkipper.readString: field 1 is the image URL and field 2 is the image meta URL. decode
 * forwards to readFrom, which the outer response decoder also calls, and fillDefaults has nothing
 * to fill.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _GetRunningNoticeboardMaterialContentResponse_ResponseData_ProtoDecoder
  implements ProtoAdapter2
{
  public static GetRunningNoticeboardMaterialContentResponse.ResponseData readFrom(ProtoReader2 reader)
  {
    GetRunningNoticeboardMaterialContentResponse.ResponseData data = new GetRunningNoticeboardMaterialContentResponse.ResponseData();
    long l = reader.beginMessage();
    for (;;)
    {
      int i = reader.nextTag();
      if (i == -1) {
        break;
      }
      // Field numbers other than 1 and 2 are skipped, so unknown fields do not break decoding. A
      // field that never arrives is not assigned by this method.
      if (i != 1)
      {
        if (i != 2) {
          ProtoSkipper.skip(reader);
        } else {
          data.imageMetaUrl = ProtoSkipper.readString(reader);
        }
      }
      else {
        data.imageUrl = ProtoSkipper.readString(reader);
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
