/*
 * Decodes a message listing server-side game features into a GameServerFeatureMessage: common data
 * plus a repeated list of GameServerFeature entries. decode collects each tag-2 occurrence into
 * the list. fillDefaults makes sure the list exists and that every non-null feature has a value
 * map.
 */
package com.bytedance.android.livesdk.model.message;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReadHelper;
import proto.ProtoReader2;

import com.bytedance.android.livesdk.game.model.GameServerFeature;
import com.bytedance.android.livesdk.game.model._GameServerFeature_ProtoDecoder;
import com.bytedance.android.livesdkapi.message._CommonMessageData_ProtoDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class _GameServerFeatureMessage_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void fillDefaults(Object object) {
    GameServerFeatureMessage GameServerFeatureMessage = (GameServerFeatureMessage) object;
    if (GameServerFeatureMessage.baseMessage != null) {
      _CommonMessageData_ProtoDecoder.applyDefaults(GameServerFeatureMessage.baseMessage);
    }
    // A null list is replaced with an empty one; otherwise each element is visited so that later
    // code can use item.valueMap without a null check.
    if (GameServerFeatureMessage.allFeatures == null) {
      GameServerFeatureMessage.allFeatures = new ArrayList();
    } else {
      {
        if (!GameServerFeatureMessage.allFeatures.isEmpty()) {
          {
            for (GameServerFeature item : GameServerFeatureMessage.allFeatures) {
              {
                // Null elements are skipped rather than replaced, so the list may still contain
                // nulls if any were put there.
                if (item != null && item.valueMap == null) {
                  item.valueMap = new HashMap();
                }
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
    GameServerFeatureMessage outObject = new GameServerFeatureMessage();
    // The list is created up front so that tag 2 can append directly; no features in the input
    // yields an empty list, not null.
    outObject.allFeatures = new ArrayList();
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
          // Each tag-2 occurrence adds one decoded feature in input order; for example, three
          // tag-2 entries give a three-element list.
          outObject.allFeatures.add(_GameServerFeature_ProtoDecoder.read(reader));
          break;
        }
        default:
          ProtoReadHelper.skipField(reader);
          break;
      }
    }
  }
}
