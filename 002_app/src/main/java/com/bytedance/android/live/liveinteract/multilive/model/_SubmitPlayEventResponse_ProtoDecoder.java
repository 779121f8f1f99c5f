/*
 * Decodes a SubmitPlayEventResponse whose tag 1 is a ResponseData read by
 * _SubmitPlayEventResponse_ResponseData_ProtoDecoder. ensure reaches two nested parts of that
 * data. It passes the latestViewModel inside the snapshot to _PlayViewModel_ProtoDecoder.ensure
 * and the executorDispatchBatch to _ExecutorDispatchBatch_ProtoDecoder.ensure.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import app.ui.ProtoReadHelper;

import java.util.List;

import webcast.data.multi_guest_play.ExecutorDispatchBatch;
import webcast.data.multi_guest_play.PlaySnapshot;
import webcast.data.multi_guest_play.PlayViewModel;
import webcast.data.multi_guest_play._ExecutorDispatchBatch_ProtoDecoder;
import webcast.data.multi_guest_play._PlayViewModel_ProtoDecoder;

public final class _SubmitPlayEventResponse_ProtoDecoder implements ProtoAdapter2 {
  @Override
  public final void ensure(Object object) {
    SubmitPlayEventResponse.ResponseData responseData = ((SubmitPlayEventResponse) object).data;
    if (responseData != null) {
      // The view model sits two levels down, so snapshot and latestViewModel are each
      // null-checked. A missing snapshot does not skip the executorDispatchBatch step below.
      PlaySnapshot playSnapshot = responseData.snapshot;
      if (playSnapshot != null) {
        PlayViewModel playViewModel = playSnapshot.latestViewModel;
        if (playViewModel != null) {
          _PlayViewModel_ProtoDecoder.ensure(playViewModel);
        }
      }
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
    SubmitPlayEventResponse submitPlayEventResponse = new SubmitPlayEventResponse();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      switch (protoReader.nextTag()) {
        case -1:
          protoReader.endMessage(beginMessage);
          return submitPlayEventResponse;
        case 1:
          // Only tag 1 is read here. Its nested decoder consumes the whole embedded message, and
          // any other top-level tag is skipped.
          submitPlayEventResponse.data = _SubmitPlayEventResponse_ResponseData_ProtoDecoder.decode(protoReader);
          break;
        default:
          ProtoReadHelper.skipField(protoReader);
          break;
      }
    }
  }
}
