/*
 * Decodes ShowAgainGuestParams: four 64-bit integers, roomId, channelId, showId and targetUserId,
 * at tags 1 to 4. With no nested messages or lists, ensure has no work to do.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import java.util.List;

public final class _ShowAgainGuestParams_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void ensure(Object object) {
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    ShowAgainGuestParams showAgainGuestParams = new ShowAgainGuestParams();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      // Tags are handled independently and in any order. For example, a message carrying only tags
      // 4 and 1 sets targetUserId and roomId and leaves channelId and showId at their initial
      // values.
      switch (protoReader.nextTag()) {
        case -1:
          protoReader.endMessage(beginMessage);
          return showAgainGuestParams;
        case 1:
          showAgainGuestParams.roomId = protoReader.readInt64();
          break;
        case 2:
          showAgainGuestParams.channelId = protoReader.readInt64();
          break;
        case 3:
          showAgainGuestParams.showId = protoReader.readInt64();
          break;
        case 4:
          showAgainGuestParams.targetUserId = protoReader.readInt64();
          break;
        default:
          ProtoReadHelper.skipField(protoReader);
          break;
      }
    }
  }
}
