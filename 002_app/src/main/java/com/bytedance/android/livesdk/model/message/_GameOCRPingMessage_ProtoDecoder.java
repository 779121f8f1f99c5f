/*
 * Turns one protobuf-encoded game OCR ping from a ProtoReader2 into a GameOCRPingMessage: common
 * message data, a ping value, a game flag, a fusion label, a ping timestamp and a confidence.
 * decode builds the object and reads tags until the reader reports the end. fillDefaults then
 * fills defaults on the nested common data, if there is any. bindFields does nothing.
 */
package com.bytedance.android.livesdk.model.message;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReadHelper;
import proto.ProtoReader2;

import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.bytedance.android.livesdkapi.message._CommonMessageData_ProtoDecoder;

import java.util.List;

public final class _GameOCRPingMessage_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void fillDefaults(Object object) {
    BaseMessage message = (BaseMessage) object;
    if (message.baseMessage != null) {
      _CommonMessageData_ProtoDecoder.applyDefaults(message.baseMessage);
    }
  }

  @Override
  public final void bindFields(ProtoReader2 reader, Object object,
      List incrementOutCallbacks) {
  }

  @Override
  public final Object decode(ProtoReader2 reader) {
    GameOCRPingMessage outObject = new GameOCRPingMessage();
    // The token from startMessage goes back to endMessage when nextTag returns -1, which closes
    // this nested message and leaves the reader after it.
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
          outObject.pingValue = reader.readInt64();
          break;
        case 3:
          outObject.isGame = ProtoReadHelper.readBool(reader);
          break;
        case 4:
          outObject.gameFusionLabel = ProtoReadHelper.readString(reader);
          break;
        case 5:
          outObject.pingTimestamp = reader.readInt64();
          break;
        case 6:
          // Field 6 arrives as 64 raw fixed bits holding an IEEE 754 double; for example, bits
          // 0x3FF0000000000000 become 1.0.
          outObject.confidence = Double.longBitsToDouble(reader.readFixed64());
          break;
        default:
          // Unlisted tags are skipped, not rejected, so input with extra fields still decodes. A
          // tag seen twice keeps its last value.
          ProtoReadHelper.skipField(reader);
          break;
      }
    }
  }
}
