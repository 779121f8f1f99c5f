/*
 * Decodes the gift details of a game trick into a GameTricksGiftInfo. Room, sender, receiver, gift
 * and message ids are all read as strings. Static read is used directly by the trick-content
 * decoder as well as through decode.
 */
package com.bytedance.android.livesdk.model.message;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReadHelper;
import proto.ProtoReader2;

import java.util.List;

public final class _GameTricksGiftInfo_ProtoDecoder implements ProtoAdapter2 {
  /**
   * Fields absent from the input stay null, because nothing here assigns defaults and fillDefaults
   * is empty.
   */
  public static GameTricksGiftInfo read(ProtoReader2 reader) {
    GameTricksGiftInfo gameTricksGiftInfo = new GameTricksGiftInfo();
    long token = reader.startMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1: {
          // Ids are kept in string form as they arrived; nothing here parses or validates them.
          gameTricksGiftInfo.roomIdStr = ProtoReadHelper.readString(reader);
          break;
        }
        case 2: {
          gameTricksGiftInfo.fromUserIdStr = ProtoReadHelper.readString(reader);
          break;
        }
        case 3: {
          gameTricksGiftInfo.toUserIdStr = ProtoReadHelper.readString(reader);
          break;
        }
        case 4: {
          gameTricksGiftInfo.giftIdStr = ProtoReadHelper.readString(reader);
          break;
        }
        case 5: {
          gameTricksGiftInfo.messageId = ProtoReadHelper.readString(reader);
          break;
        }
        default:
          // Unknown tags are skipped so that a gift-info message with extra fields still decodes.
          ProtoReadHelper.skipField(reader);
          break;
      }
    }
    reader.endMessage(token);
    return gameTricksGiftInfo;
  }

  @Override
  public final void fillDefaults(Object object) {
  }

  @Override
  public final void bindFields(ProtoReader2 reader, Object object,
      List incrementOutCallbacks) {
  }

  @Override
  public final Object decode(ProtoReader2 reader) {
    return read(reader);
  }
}
