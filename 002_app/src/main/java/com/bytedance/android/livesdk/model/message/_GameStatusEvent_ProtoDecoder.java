/*
 * Decodes a game status event into a GameStatusEvent made of a game id, a play id and an int32
 * status. Static read does the work and decode forwards to it; fillDefaults has nothing to fill.
 */
package com.bytedance.android.livesdk.model.message;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReadHelper;
import proto.ProtoReader2;

import java.util.List;

public final class _GameStatusEvent_ProtoDecoder implements ProtoAdapter2 {
  public static GameStatusEvent read(ProtoReader2 reader) {
    GameStatusEvent gameStatusEvent = new GameStatusEvent();
    long token = reader.startMessage();
    while (true) {
      int tag = reader.nextTag();
      // -1 from nextTag marks the end of this message. The loop breaks, and endMessage then closes
      // it with the token from startMessage.
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1: {
          gameStatusEvent.gameId = ProtoReadHelper.readString(reader);
          break;
        }
        case 2: {
          gameStatusEvent.playId = ProtoReadHelper.readString(reader);
          break;
        }
        case 3: {
          gameStatusEvent.status = reader.readInt32();
          break;
        }
        default:
          ProtoReadHelper.skipField(reader);
          // Other tags are skipped, so unknown fields leave gameId, playId and status unaffected.
          break;
      }
    }
    reader.endMessage(token);
    return gameStatusEvent;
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
