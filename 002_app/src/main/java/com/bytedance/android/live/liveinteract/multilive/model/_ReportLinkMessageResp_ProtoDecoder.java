/*
 * Decodes a ReportLinkMessageResp that holds a LinkMicCommonResp at tag 1 and an interval at tag
 * 2. ensure forwards any commonResp that is present to that type's decoder ensure.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import com.bytedance.android.livesdk.model.message.linkcore.LinkMicCommonResp;
import com.bytedance.android.livesdk.model.message.linkcore._LinkMicCommonResp_ProtoDecoder;

import java.util.List;

public final class _ReportLinkMessageResp_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void ensure(Object object) {
    LinkMicCommonResp linkMicCommonResp = ((ReportLinkMessageResp) object).commonResp;
    // commonResp stays null when tag 1 was missing, so it is checked before ensure is called.
    if (linkMicCommonResp != null) {
      _LinkMicCommonResp_ProtoDecoder.ensure(linkMicCommonResp);
    }
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    ReportLinkMessageResp reportLinkMessageResp = new ReportLinkMessageResp();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      switch (protoReader.nextTag()) {
        case -1:
          protoReader.endMessage(beginMessage);
          return reportLinkMessageResp;
        case 1:
          reportLinkMessageResp.commonResp = _LinkMicCommonResp_ProtoDecoder.decode(protoReader);
          break;
        case 2:
          // The interval is read as a 64-bit integer. A repeated tag 2 overwrites the earlier
          // value, and an absent one leaves the field at its initial value.
          reportLinkMessageResp.interval = protoReader.readInt64();
          break;
        default:
          ProtoReadHelper.skipField(protoReader);
          break;
      }
    }
  }
}
