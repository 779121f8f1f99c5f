/*
 * Decodes ReportExecutorStateResponse.ResponseData and keeps only tag 3, the
 * executorDispatchBatch; every other tag is skipped. The static decode is shared: read delegates
 * to it, and the outer response decoder calls it directly for its nested data field.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import java.util.List;

import webcast.data.multi_guest_play.ExecutorDispatchBatch;
import webcast.data.multi_guest_play._ExecutorDispatchBatch_ProtoDecoder;

public final class _ReportExecutorStateResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
  public static ReportExecutorStateResponse.ResponseData decode(ProtoReader2 protoReader) {
    ReportExecutorStateResponse.ResponseData responseData = new ReportExecutorStateResponse.ResponseData();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      switch (protoReader.nextTag()) {
        case -1:
          // endMessage receives the token that beginMessage returned, so each nested decode closes
          // its own message before control goes back to the caller's loop.
          protoReader.endMessage(beginMessage);
          return responseData;
        case 3:
          responseData.executorDispatchBatch = _ExecutorDispatchBatch_ProtoDecoder.decode(protoReader);
          break;
        default:
          ProtoReadHelper.skipField(protoReader);
          break;
      }
    }
  }

  @Override
  public final void ensure(Object object) {
    ExecutorDispatchBatch executorDispatchBatch = ((ReportExecutorStateResponse.ResponseData) object).executorDispatchBatch;
    // executorDispatchBatch is null when tag 3 was absent, so ensure descends only when it is set.
    if (executorDispatchBatch != null) {
      _ExecutorDispatchBatch_ProtoDecoder.ensure(executorDispatchBatch);
    }
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    return decode(protoReader);
  }
}
