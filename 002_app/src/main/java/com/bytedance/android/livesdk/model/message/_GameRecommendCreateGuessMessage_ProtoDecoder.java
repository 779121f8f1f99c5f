/*
 * Decodes a server suggestion to create a guess into a GameRecommendCreateGuessMessage. It carries
 * common data, a template id, durations, tip settings, timestamps, and three GuessText parts: a
 * title and two options. decode reads each tag into its field until the reader signals the end.
 * fillDefaults afterwards fills defaults in every nested object that is present.
 */
package com.bytedance.android.livesdk.model.message;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReadHelper;
import proto.ProtoReader2;

import com.bytedance.android.livesdk.game.model._GuessText_ProtoDecoder;
import com.bytedance.android.livesdkapi.message._CommonMessageData_ProtoDecoder;

import java.util.List;

public final class _GameRecommendCreateGuessMessage_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void fillDefaults(Object object) {
    GameRecommendCreateGuessMessage GameRecommendCreateGuessMessage = (GameRecommendCreateGuessMessage) object;
    if (GameRecommendCreateGuessMessage.baseMessage != null) {
      _CommonMessageData_ProtoDecoder.applyDefaults(GameRecommendCreateGuessMessage.baseMessage);
    }
    // Title and both options share the GuessText decoder, so each is defaulted the same way but
    // independently; any of the three may be null.
    if (GameRecommendCreateGuessMessage.guessTitle != null) {
      _GuessText_ProtoDecoder.applyDefaults(GameRecommendCreateGuessMessage.guessTitle);
    }
    if (GameRecommendCreateGuessMessage.guessOpt1 != null) {
      _GuessText_ProtoDecoder.applyDefaults(GameRecommendCreateGuessMessage.guessOpt1);
    }
    if (GameRecommendCreateGuessMessage.guessOpt2 != null) {
      _GuessText_ProtoDecoder.applyDefaults(GameRecommendCreateGuessMessage.guessOpt2);
    }
  }

  @Override
  public final void bindFields(ProtoReader2 reader, Object object,
      List incrementOutCallbacks) {
  }

  @Override
  public final Object decode(ProtoReader2 reader) {
    GameRecommendCreateGuessMessage outObject = new GameRecommendCreateGuessMessage();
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
          // Fields 2, 10 and 11 are stored as strings and fields 3, 7, 8 and 9 as 64-bit integers.
          // Nothing here converts between the two forms.
          outObject.templateIdStr = ProtoReadHelper.readString(reader);
          break;
        case 3:
          outObject.betDurationInSecond = reader.readInt64();
          break;
        case 4:
          outObject.guessTitle = _GuessText_ProtoDecoder.read(reader);
          break;
        case 5:
          // Options are told apart only by tag, 5 for the first and 6 for the second. Reordering
          // these cases would swap them.
          outObject.guessOpt1 = _GuessText_ProtoDecoder.read(reader);
          break;
        case 6:
          outObject.guessOpt2 = _GuessText_ProtoDecoder.read(reader);
          break;
        case 7:
          outObject.dissMissDuration = reader.readInt64();
          break;
        case 8:
          outObject.tipsType = reader.readInt64();
          break;
        case 9:
          outObject.tipsLimit = reader.readInt64();
          break;
        case 10:
          outObject.serverTimestampStr = ProtoReadHelper.readString(reader);
          break;
        case 11:
          outObject.expireTime = ProtoReadHelper.readString(reader);
          break;
        default:
          // Unrecognised tags are skipped so newer senders do not break decoding; a repeated tag
          // overwrites the earlier value.
          ProtoReadHelper.skipField(reader);
          break;
      }
    }
  }
}
