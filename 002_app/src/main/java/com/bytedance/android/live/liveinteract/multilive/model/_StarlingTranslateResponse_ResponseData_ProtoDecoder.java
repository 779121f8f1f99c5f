/*
 * Decodes StarlingTranslateResponse.ResponseData, a repeated list of StarlingTranslateInfo at tag
 * 1, each decoded by _StarlingTranslateInfo_ProtoDecoder.decode. ensureStarlingTranslateInfo gives
 * the object a non-null list and applies that decoder's ensureLangTranslate to every non-null
 * element, so after ensure both list levels are non-null.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class _StarlingTranslateResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
  public static StarlingTranslateResponse.ResponseData decode(ProtoReader2 protoReader) {
    StarlingTranslateResponse.ResponseData responseData = new StarlingTranslateResponse.ResponseData();
    // The list is created up front so that repeated tag-1 occurrences append. Three tag-1 entries
    // give a list of size 3; none gives an empty list.
    responseData.starlingTranslateInfo = new ArrayList();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return responseData;
      } else if (nextTag != 1) {
        ProtoReadHelper.skipField(protoReader);
      } else {
        responseData.starlingTranslateInfo.add(_StarlingTranslateInfo_ProtoDecoder.decode(protoReader));
      }
    }
  }

  public static void ensureStarlingTranslateInfo(StarlingTranslateResponse.ResponseData responseData) {
    if (responseData.starlingTranslateInfo == null) {
      responseData.starlingTranslateInfo = new ArrayList();
    } else if (!responseData.starlingTranslateInfo.isEmpty()) {
      Iterator it = responseData.starlingTranslateInfo.iterator();
      while (it.hasNext()) {
        StarlingTranslateInfo starlingTranslateInfo = (StarlingTranslateInfo) it.next();
        // A list supplied from elsewhere may hold null elements, so they are skipped rather than
        // dereferenced.
        if (starlingTranslateInfo != null) {
          _StarlingTranslateInfo_ProtoDecoder.ensureLangTranslate(starlingTranslateInfo);
        }
      }
    }
  }

  @Override
  public final void ensure(Object object) {
    ensureStarlingTranslateInfo((StarlingTranslateResponse.ResponseData) object);
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    return decode(protoReader);
  }
}
