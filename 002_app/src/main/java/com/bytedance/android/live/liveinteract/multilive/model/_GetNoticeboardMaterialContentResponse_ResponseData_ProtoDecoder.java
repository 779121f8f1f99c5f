/*
 * Decodes the response data of a noticeboard material content reply and fills its defaults.
 * readFrom reads fields by number: 1 is a string media node id, 2 is a nested material info read
 * by its own decoder, 3 and 4 are long create and update times, and all other numbers are skipped.
 * decode forwards to readFrom, which the outer response decoder also calls directly. fillDefaults
 * fills a missing starlingMap after decoding.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.HashMap;
import java.util.List;

import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo;
import webcast.data.multi_guest_play._ConvertNoticeboardMaterialInfo_ProtoDecoder;

public final class _GetNoticeboardMaterialContentResponse_ResponseData_ProtoDecoder
  implements ProtoAdapter2
{
  public static GetNoticeboardMaterialContentResponse.ResponseData readFrom(ProtoReader2 reader)
  {
    GetNoticeboardMaterialContentResponse.ResponseData data = new GetNoticeboardMaterialContentResponse.ResponseData();
    long l = reader.beginMessage();
    // The loop runs until nextTag returns -1, the end of this message. If a field number repeats,
    // the later value overwrites the earlier one.
    for (;;)
    {
      int i = reader.nextTag();
      if (i == -1) {
        break;
      }
      if (i != 1)
      {
        if (i != 2)
        {
          if (i != 3)
          {
            if (i != 4) {
              ProtoSkipper.skip(reader);
            } else {
              data.updateTime = reader.readLong();
            }
          }
          else {
            data.createTime = reader.readLong();
          }
        }
        else {
          data.convertNoticeboardMaterialInfo = _ConvertNoticeboardMaterialInfo_ProtoDecoder.readFrom(reader);
        }
      }
      else {
        data.mediaNodeId = ProtoSkipper.readString(reader);
      }
    }
    reader.endMessage(l);
    return data;
  }
  
  @Override
  public final void fillDefaults(Object object)
  {
    GetNoticeboardMaterialContentResponse.ResponseData data = (GetNoticeboardMaterialContentResponse.ResponseData)object;
    ConvertNoticeboardMaterialInfo materialInfo = data.convertNoticeboardMaterialInfo;
    if (materialInfo != null && materialInfo.starlingMap == null) {
      materialInfo.starlingMap = new HashMap();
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
