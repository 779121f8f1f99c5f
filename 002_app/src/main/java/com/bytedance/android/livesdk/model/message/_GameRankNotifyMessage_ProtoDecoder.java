/*
 * Decodes a game rank notification into a GameRankNotifyMessage: common message data, an int32
 * message type and a Text notice. decode fills the fields from the reader's tags. fillDefaults
 * later fills defaults inside whichever nested objects were actually decoded.
 */
package com.bytedance.android.livesdk.model.message;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReadHelper;
import proto.ProtoReader2;

import com.bytedance.android.livesdk.model.message.common._Text_ProtoDecoder;
import com.bytedance.android.livesdkapi.message._CommonMessageData_ProtoDecoder;

import java.util.List;

public final class _GameRankNotifyMessage_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void fillDefaults(Object object) {
    // Both nested objects stay null when their tags are absent from the input, so each gets
    // defaults only after a null check.
    GameRankNotifyMessage GameRankNotifyMessage = (GameRankNotifyMessage) object;
    if (GameRankNotifyMessage.baseMessage != null) {
      _CommonMessageData_ProtoDecoder.applyDefaults(GameRankNotifyMessage.baseMessage);
    }
    if (GameRankNotifyMessage.notifyText != null) {
      _Text_ProtoDecoder.applyDefaults(GameRankNotifyMessage.notifyText);
    }
  }

  @Override
  public final void bindFields(ProtoReader2 reader, Object object,
      List incrementOutCallbacks) {
  }

  @Override
  public final Object decode(ProtoReader2 reader) {
    GameRankNotifyMessage outObject = new GameRankNotifyMessage();
    // Tag -1 from nextTag ends the loop. The object returns with whichever fields appeared; fields
    // that never appeared keep their Java defaults.
    long l = reader.startMessage();
    while (true) {
      int i = reader.nextTag();
      switch (i) {
        case -1:
          reader.endMessage(l);
          return outObject;
        case 1:
          outObject.baseMessage = _CommonMessageData_ProtoDecoder.read(reader);
          break;
        case 2:
          outObject.msgType = reader.readInt32();
          break;
        case 3:
          outObject.notifyText = _Text_ProtoDecoder.read(reader);
          break;
        default:
          // Unknown tags are skipped so decoding goes on past fields this decoder does not map.
          ProtoReadHelper.skipField(reader);
          break;
      }
    }
  }
}
