/*
 * Decodes a game trick message body into a GameTricksMessageContent: an int32 trick type and an
 * optional gift section. The gift section is decoded by delegating its nested message to the
 * gift-info decoder's static read. decode forwards to read.
 */
package com.bytedance.android.livesdk.model.message;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReadHelper;
import proto.ProtoReader2;

import java.util.List;

public final class _GameTricksMessageContent_ProtoDecoder implements ProtoAdapter2 {
  public static GameTricksMessageContent read(ProtoReader2 reader) {
    GameTricksMessageContent gameTricksMessageContent = new GameTricksMessageContent();
    long token = reader.startMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1: {
          // The trick type is stored as the raw int32; no check here limits it to particular
          // values.
          gameTricksMessageContent.gameTricksType = reader.readInt32();
          break;
        }
        case 2: {
          // The nested gift message is read in full by the gift-info decoder, which brackets it
          // with its own start and end calls, so this loop continues at the next outer tag.
          gameTricksMessageContent.giftInfo = _GameTricksGiftInfo_ProtoDecoder.read(reader);
          break;
        }
        default:
          ProtoReadHelper.skipField(reader);
          break;
      }
    }
    // The outer token is closed only after every nested read has finished, which keeps the
    // reader's nesting in step.
    reader.endMessage(token);
    return gameTricksMessageContent;
  }

  @Override
  public final void fillDefaults(Object object) {
    GameTricksMessageContent obj = (GameTricksMessageContent) object;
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
