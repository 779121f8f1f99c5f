/*
 * Decodes the response data of a noticeboard template reply. Its only known field is number 1, the
 * template, which is read through the template decoder, and every other field is skipped.
 * fillDefaults passes a present template to that decoder's normalize, so defaults for nested
 * fields come from the template decoder and not from here.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play.NoticeboardTemplate;
import webcast.data.multi_guest_play._NoticeboardTemplate_ProtoDecoder;

public final class _GetNoticeboardTemplateResponse_ResponseData_ProtoDecoder
  implements ProtoAdapter2
{
  @Override
  public final void fillDefaults(Object object)
  {
    GetNoticeboardTemplateResponse.ResponseData data = (GetNoticeboardTemplateResponse.ResponseData)object;
    NoticeboardTemplate template = data.template;
    // A response without field 1 leaves template null, and then nothing is normalized.
    if (template != null) {
      _NoticeboardTemplate_ProtoDecoder.normalize(template);
    }
  }
  
  @Override
  public final void mergeFrom(ProtoReader2 reader, Object object, List list) {}
  
  @Override
  public final Object decode(ProtoReader2 reader)
  {
    GetNoticeboardTemplateResponse.ResponseData data = new GetNoticeboardTemplateResponse.ResponseData();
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
        data.template = _NoticeboardTemplate_ProtoDecoder.readFrom(reader);
      }
    }
    reader.endMessage(l);
    return data;
  }
}
