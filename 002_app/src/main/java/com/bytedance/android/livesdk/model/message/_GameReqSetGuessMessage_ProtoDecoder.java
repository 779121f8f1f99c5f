/*
 * Decodes a request-to-set-guess message into a GameReqSetGuessMessage: common message data, a
 * Text toast, and three counts carried as strings. decode fills fields per tag until the reader
 * signals the end. fillDefaults defaults the two nested objects when they exist.
 */
package com.bytedance.android.livesdk.model.message;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReadHelper;
import proto.ProtoReader2;

import com.bytedance.android.livesdk.model.message.common._Text_ProtoDecoder;
import com.bytedance.android.livesdkapi.message._CommonMessageData_ProtoDecoder;

import java.util.List;

public final class _GameReqSetGuessMessage_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void fillDefaults(Object object) {
    GameReqSetGuessMessage GameReqSetGuessMessage = (GameReqSetGuessMessage) object;
    if (GameReqSetGuessMessage.baseMessage != null) {
      _CommonMessageData_ProtoDecoder.applyDefaults(GameReqSetGuessMessage.baseMessage);
    }
    // The toast is null whenever tag 2 never appeared, hence the check before defaulting it.
    if (GameReqSetGuessMessage.toastContext != null) {
      _Text_ProtoDecoder.applyDefaults(GameReqSetGuessMessage.toastContext);
    }
  }

  @Override
  public final void bindFields(ProtoReader2 reader, Object object,
      List incrementOutCallbacks) {
  }

  @Override
  public final Object decode(ProtoReader2 reader) {
    GameReqSetGuessMessage outObject = new GameReqSetGuessMessage();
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
          outObject.toastContext = _Text_ProtoDecoder.read(reader);
          break;
        case 3:
          // The three counts are kept exactly as the strings that arrived. No numeric parsing or
          // range check happens here, so callers must handle non-numeric text.
          outObject.requestCntStr = ProtoReadHelper.readString(reader);
          break;
        case 4:
          outObject.limitSupremacyStr = ProtoReadHelper.readString(reader);
          break;
        case 5:
          outObject.capsuleCntStr = ProtoReadHelper.readString(reader);
          break;
        default:
          ProtoReadHelper.skipField(reader);
          break;
      }
    }
  }
}
