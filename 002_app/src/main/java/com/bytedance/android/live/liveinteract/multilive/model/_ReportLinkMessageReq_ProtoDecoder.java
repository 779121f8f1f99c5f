/*
 * Decodes a ReportLinkMessageReq from five nested message fields: common, mySelf, channelMessage,
 * anchorClientList and guestClientList, each read by its own type's decoder. ensure fixes up only
 * common and anchorClientList, through their decoders' ensure methods, and leaves the other three
 * as read.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import com.bytedance.android.livesdk.model.message.linkcore.LinkCommon;
import com.bytedance.android.livesdk.model.message.linkcore._LinkCommon_ProtoDecoder;
import com.bytedance.android.livesdk.model.message.linkcore._Player_ProtoDecoder;

import java.util.List;

public final class _ReportLinkMessageReq_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void ensure(Object object) {
    ReportLinkMessageReq reportLinkMessageReq = (ReportLinkMessageReq) object;
    LinkCommon linkCommon = reportLinkMessageReq.common;
    // A nested field is null when its tag never appeared in the input, hence the checks before
    // each ensure call.
    if (linkCommon != null) {
      _LinkCommon_ProtoDecoder.ensure(linkCommon);
    }
    AnchorClientList anchorClientList = reportLinkMessageReq.anchorClientList;
    if (anchorClientList != null) {
      _AnchorClientList_ProtoDecoder.ensure(anchorClientList);
    }
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    ReportLinkMessageReq reportLinkMessageReq = new ReportLinkMessageReq();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      switch (protoReader.nextTag()) {
        case -1:
          protoReader.endMessage(beginMessage);
          return reportLinkMessageReq;
        // Fields may arrive in any order. Each case reads one complete nested message, and the
        // loop then resumes at the next tag. A repeated tag replaces the earlier value.
        case 1:
          reportLinkMessageReq.common = _LinkCommon_ProtoDecoder.decode(protoReader);
          break;
        case 2:
          reportLinkMessageReq.mySelf = _Player_ProtoDecoder.decode(protoReader);
          break;
        case 3:
          reportLinkMessageReq.channelMessage = _ChannelMessage_ProtoDecoder.decode(protoReader);
          break;
        case 4:
          reportLinkMessageReq.anchorClientList = _AnchorClientList_ProtoDecoder.decode(protoReader);
          break;
        case 5:
          reportLinkMessageReq.guestClientList = _GuestClientList_ProtoDecoder.decode(protoReader);
          break;
        default:
          // Unknown tags are skipped, so the request still decodes when it carries fields not
          // mapped here.
          ProtoReadHelper.skipField(protoReader);
          break;
      }
    }
  }
}
