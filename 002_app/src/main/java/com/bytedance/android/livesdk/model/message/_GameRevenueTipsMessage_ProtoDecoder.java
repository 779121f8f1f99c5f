/*
 * Decodes a game revenue tip into a GameRevenueTipsMessage, including its Text parts, fill-in
 * strings, a GameAction, priority, in-app and out-of-app show durations, and a string map of
 * extras. Static read does the decoding and applyDefaults does the post-processing. The adapter
 * methods decode and fillDefaults just forward to them, so other decoders can call read directly
 * for nested use. Common message data sits at tag 100 here rather than tag 1.
 */
package com.bytedance.android.livesdk.model.message;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReadHelper;
import proto.ProtoReader2;

import com.bytedance.android.live.base.model.user._User_ProtoDecoder;
import com.bytedance.android.livesdk.model.message.common._Text_ProtoDecoder;
import com.bytedance.android.livesdkapi.message._CommonMessageData_ProtoDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class _GameRevenueTipsMessage_ProtoDecoder implements ProtoAdapter2 {
  /**
   * The list and map are created before reading so the repeated and map tags can append without
   * null checks. An input with neither tag still yields empty, non-null collections.
   */
  public static GameRevenueTipsMessage read(ProtoReader2 reader) {
    GameRevenueTipsMessage GameRevenueTipsMessage = new GameRevenueTipsMessage();
    GameRevenueTipsMessage.fillinText = new ArrayList();
    GameRevenueTipsMessage.extra = new HashMap();
    long l = reader.startMessage();
    while (true) {
      int i = reader.nextTag();
      switch (i) {
        case -1:
          reader.endMessage(l);
          return GameRevenueTipsMessage;
        case 1: {
          GameRevenueTipsMessage.ruleId = reader.readInt64();
          break;
        }
        case 2: {
          GameRevenueTipsMessage.tipsText = _Text_ProtoDecoder.read(reader);
          break;
        }
        case 3: {
          // Each occurrence of tag 3 appends one string, so order in the input is kept; for
          // example, tags 3 "a", 3 "b" give ["a","b"].
          GameRevenueTipsMessage.fillinText.add(ProtoReadHelper.readString(reader));
          break;
        }
        case 4: {
          GameRevenueTipsMessage.action = _GameAction_ProtoDecoder.read(reader);
          break;
        }
        case 5: {
          GameRevenueTipsMessage.priority = reader.readInt64();
          break;
        }
        case 6: {
          GameRevenueTipsMessage.showDurationInapp = reader.readInt64();
          break;
        }
        case 7: {
          GameRevenueTipsMessage.showDurationOutapp = reader.readInt64();
          break;
        }
        case 8: {
          GameRevenueTipsMessage.buttonText = _Text_ProtoDecoder.read(reader);
          break;
        }
        case 9: {
          GameRevenueTipsMessage.titleText = _Text_ProtoDecoder.read(reader);
          break;
        }
        case 10: {
          // map entry: key in field 1, value in field 2
          long token = reader.startMessage();
          String tmpKey = null;
          String tmpValue = null;
          while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
              break;
            }
            switch (tag) {
              case 1:
                tmpKey = ProtoReadHelper.readString(reader);
                break;
              case 2:
                tmpValue = ProtoReadHelper.readString(reader);
                break;
            }
          }
          reader.endMessage(token);
          // If the entry lacks a key or value field, the whole decode stops with
          // IllegalStateException instead of storing a partial entry.
          if (tmpKey == null) {
            throw new IllegalStateException("Map key must not be null!");
          }
          if (tmpValue == null) {
            throw new IllegalStateException("Map value must not be null!");
          }
          // A repeated key replaces the earlier value, so the last entry with that key wins.
          GameRevenueTipsMessage.extra.put(tmpKey, tmpValue);
          break;
        }
        case 100: {
          // Common data is read from tag 100, not tag 1 as in the sibling message decoders.
          GameRevenueTipsMessage.baseMessage = _CommonMessageData_ProtoDecoder.read(reader);
          break;
        }
        default:
          ProtoReadHelper.skipField(reader);
          break;
      }
    }
  }

  /**
   * Fills defaults in nested objects and guarantees non-null fillinText and extra even on objects
   * that did not come through read.
   */
  public static void applyDefaults(GameRevenueTipsMessage GameRevenueTipsMessage) {
    if (GameRevenueTipsMessage.tipsText != null) {
      _Text_ProtoDecoder.applyDefaults(GameRevenueTipsMessage.tipsText);
    }
    if (GameRevenueTipsMessage.fillinText == null) {
      GameRevenueTipsMessage.fillinText = new ArrayList();
    }
    if (GameRevenueTipsMessage.action != null) {
      // The action itself receives no defaults; only its followUserInfo user, when present, is
      // defaulted.
      if (GameRevenueTipsMessage.action.followUserInfo != null) {
        _User_ProtoDecoder.applyDefaults(GameRevenueTipsMessage.action.followUserInfo);
      }
    }
    if (GameRevenueTipsMessage.buttonText != null) {
      _Text_ProtoDecoder.applyDefaults(GameRevenueTipsMessage.buttonText);
    }
    if (GameRevenueTipsMessage.titleText != null) {
      _Text_ProtoDecoder.applyDefaults(GameRevenueTipsMessage.titleText);
    }
    if (GameRevenueTipsMessage.extra == null) {
      GameRevenueTipsMessage.extra = new HashMap();
    }
    if (GameRevenueTipsMessage.baseMessage != null) {
      _CommonMessageData_ProtoDecoder.applyDefaults(GameRevenueTipsMessage.baseMessage);
    }
  }

  @Override
  public final void fillDefaults(Object object) {
    applyDefaults((GameRevenueTipsMessage) object);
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
