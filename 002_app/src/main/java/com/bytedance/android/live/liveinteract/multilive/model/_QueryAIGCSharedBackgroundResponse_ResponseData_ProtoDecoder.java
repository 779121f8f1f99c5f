/*
 * Decodes QueryAIGCSharedBackgroundResponse.ResponseData, which holds a repeated list of
 * background records plus two limit tips and two limit values. read fills the object field by
 * field and hands each record to _AIGCSharedBackgroundRecord_ProtoDecoder. ensure gives an object
 * built elsewhere a non-null records list.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class _QueryAIGCSharedBackgroundResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void ensure(Object object) {
    QueryAIGCSharedBackgroundResponse.ResponseData responseData = (QueryAIGCSharedBackgroundResponse.ResponseData) object;
    // A null records list becomes an empty one, so callers can iterate it without a null check.
    if (responseData.records == null) {
      responseData.records = new ArrayList();
    } else if (!responseData.records.isEmpty()) {
      Iterator it = responseData.records.iterator();
      while (it.hasNext()) {
        it.next();
      }
    }
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    QueryAIGCSharedBackgroundResponse.ResponseData responseData = new QueryAIGCSharedBackgroundResponse.ResponseData();
    // The list is created before the loop so that each tag-1 occurrence appends to it. A message
    // with no records yields an empty list, not null.
    responseData.records = new ArrayList();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      switch (protoReader.nextTag()) {
        case -1:
          protoReader.endMessage(beginMessage);
          return responseData;
        case 1:
          responseData.records.add(_AIGCSharedBackgroundRecord_ProtoDecoder.decode(protoReader));
          break;
        case 2:
          // Scalar and string fields are assigned, not accumulated, so if a tag repeats, the last
          // value read wins.
          responseData.historyTotalLimitTip = ProtoReadHelper.readString(protoReader);
          break;
        case 3:
          responseData.dailyTotalLimitTip = ProtoReadHelper.readString(protoReader);
          break;
        case 4:
          responseData.historyTotalLimit = ProtoReadHelper.readScalar(protoReader);
          break;
        case 5:
          responseData.dailyTotalLimit = ProtoReadHelper.readScalar(protoReader);
          break;
        default:
          ProtoReadHelper.skipField(protoReader);
          break;
      }
    }
  }
}
