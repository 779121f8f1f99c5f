/*
 * Decodes a StarlingTranslateInfo: a starlingKey string at tag 1 and a repeated langTranslate list
 * at tag 2, each element read by _LangTranslate_ProtoDecoder. ensureLangTranslate is public static
 * so the enclosing response decoder can apply it to every element of its own list; ensure here
 * simply calls it.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class _StarlingTranslateInfo_ProtoDecoder implements ProtoAdapter2 {
  public static StarlingTranslateInfo decode(ProtoReader2 protoReader) {
    StarlingTranslateInfo starlingTranslateInfo = new StarlingTranslateInfo();
    // The list exists before the loop, so each tag-2 element appends in wire order. For example,
    // tags 2, 1, 2 give one key and two entries, and no tag 2 gives an empty list.
    starlingTranslateInfo.langTranslate = new ArrayList();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return starlingTranslateInfo;
      } else if (nextTag != 1) {
        if (nextTag != 2) {
          ProtoReadHelper.skipField(protoReader);
        } else {
          starlingTranslateInfo.langTranslate.add(_LangTranslate_ProtoDecoder.decode(protoReader));
        }
      } else {
        starlingTranslateInfo.starlingKey = ProtoReadHelper.readString(protoReader);
      }
    }
  }

  public static void ensureLangTranslate(StarlingTranslateInfo starlingTranslateInfo) {
    // A null list is replaced by an empty one, so later code can iterate langTranslate without
    // checking for null.
    if (starlingTranslateInfo.langTranslate == null) {
      starlingTranslateInfo.langTranslate = new ArrayList();
    } else if (!starlingTranslateInfo.langTranslate.isEmpty()) {
      Iterator it = starlingTranslateInfo.langTranslate.iterator();
      while (it.hasNext()) {
        it.next();
      }
    }
  }

  @Override
  public final void ensure(Object object) {
    ensureLangTranslate((StarlingTranslateInfo) object);
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    return decode(protoReader);
  }
}
