/*
 * Decodes a ReportExecutorStateResponse whose only mapped field, tag 1, is a ResponseData read by
 * _ReportExecutorStateResponse_ResponseData_ProtoDecoder.decode. ensure walks the same path and
 * hands any executorDispatchBatch to that type's own ensure. It stops quietly at whichever level
 * is null.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import java.util.List;

import webcast.data.multi_guest_play.ExecutorDispatchBatch;
import webcast.data.multi_guest_play._ExecutorDispatchBatch_ProtoDecoder;

public final class _ReportExecutorStateResponse_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void ensure(Object object) {
    ReportExecutorStateResponse.ResponseData responseData = ((ReportExecutorStateResponse) object).data;
    // data stays null when tag 1 never appeared, so both levels are checked before descending.
    if (responseData != null) {
      ExecutorDispatchBatch executorDispatchBatch = responseData.executorDispatchBatch;
      if (executorDispatchBatch != null) {
        _ExecutorDispatchBatch_ProtoDecoder.ensure(executorDispatchBatch);
      }
    }
  }

  @Override
  public final void readInto(ProtoReader2 protoReader, Object object, List set) {
  }

  @Override
  public final Object read(ProtoReader2 protoReader) {
    ReportExecutorStateResponse reportExecutorStateResponse = new ReportExecutorStateResponse();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      switch (protoReader.nextTag()) {
        case -1:
          protoReader.endMessage(beginMessage);
          return reportExecutorStateResponse;
        case 1:
          // A repeated tag 1 replaces the earlier ResponseData instead of merging into it.
          reportExecutorStateResponse.data = _ReportExecutorStateResponse_ResponseData_ProtoDecoder.decode(protoReader);
          break;
        default:
          ProtoReadHelper.skipField(protoReader);
          break;
      }
    }
  }
}
