/*
 * Decodes a game setting change into a GameSettingChangeMessage whose current settings form a map
 * from a 64-bit key to UserSetting. decode reads common data and map entries until the reader
 * signals the end. fillDefaults defaults the common data and replaces a missing map with an empty
 * HashMap.
 */
package com.bytedance.android.livesdk.model.message;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReadHelper;
import proto.ProtoReader2;

import com.bytedance.android.livesdkapi.message._CommonMessageData_ProtoDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import webcast.data.UserSetting;
import webcast.data._UserSetting_ProtoDecoder;

public final class _GameSettingChangeMessage_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void fillDefaults(Object object) {
    GameSettingChangeMessage GameSettingChangeMessage = (GameSettingChangeMessage) object;
    if (GameSettingChangeMessage.baseMessage != null) {
      _CommonMessageData_ProtoDecoder.applyDefaults(GameSettingChangeMessage.baseMessage);
    }
    if (GameSettingChangeMessage.currentUserSetting == null) {
      // Only a null map is replaced; an existing map is kept as it is.
      GameSettingChangeMessage.currentUserSetting = new HashMap();
    } else {
      {
        if (!GameSettingChangeMessage.currentUserSetting.isEmpty()) {
          {
            for (Map.Entry<Long, UserSetting> item : GameSettingChangeMessage.currentUserSetting.entrySet()) {
              {
                UserSetting value = item.getValue();
              }
            }
          }
        }
      }
    }
  }

  @Override
  public final void bindFields(ProtoReader2 reader, Object object,
      List incrementOutCallbacks) {
  }

  @Override
  public final Object decode(ProtoReader2 reader) {
    GameSettingChangeMessage outObject = new GameSettingChangeMessage();
    // The map exists before any entry is read so that put can run directly, and a message without
    // entries still ends with an empty map.
    outObject.currentUserSetting = new HashMap();
    long l = reader.startMessage();
    while (true) {
      int i = reader.nextTag();
      switch (i) {
        case -1:
          reader.endMessage(l);
          return outObject;
        case 1: {
          outObject.baseMessage = _CommonMessageData_ProtoDecoder.read(reader);
          break;
        }
        case 2: {
          // map entry: key in field 1, value in field 2
          long token = reader.startMessage();
          Long tmpKey = null;
          UserSetting tmpValue = null;
          while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
              break;
            }
            switch (tag) {
              case 1:
                // The int64 read is boxed into a Long so that null can still mean the key never
                // appeared.
                tmpKey = reader.readInt64();
                break;
              case 2:
                tmpValue = _UserSetting_ProtoDecoder.read(reader);
                break;
            }
          }
          reader.endMessage(token);
          // An entry with its key or value absent aborts the whole decode with
          // IllegalStateException.
          if (tmpKey == null) {
            throw new IllegalStateException("Map key must not be null!");
          }
          if (tmpValue == null) {
            throw new IllegalStateException("Map value must not be null!");
          }
          // A repeated key overwrites the earlier setting; for example, entries (7, A) then (7, B)
          // leave 7 mapped to B.
          outObject.currentUserSetting.put(tmpKey, tmpValue);
          break;
        }
        default:
          ProtoReadHelper.skipField(reader);
          break;
      }
    }
  }
}
