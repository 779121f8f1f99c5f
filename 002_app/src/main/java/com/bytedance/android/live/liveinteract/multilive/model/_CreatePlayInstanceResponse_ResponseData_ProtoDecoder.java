/*
 * Decodes the response data of a play-instance creation call from a ProtoReader2 stream into a
 * ResponseData object. Afterwards it can fill defaults in the nested messages. readFields walks
 * the fields until the reader signals the end. It stores field 1 as a boolean and hands fields 2
 * and 3 to their own decoders. read only forwards to readFields, so parent decoders can use the
 * static entry and adapter callers the instance.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play._ExecutorDispatchBatch_ProtoDecoder;
import webcast.data.multi_guest_play._PlaySnapshot_ProtoDecoder;
import webcast.data.multi_guest_play._PlayViewModel_ProtoDecoder;

public final class _CreatePlayInstanceResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
  public static CreatePlayInstanceResponse.ResponseData readFields(ProtoReader2 reader) {
    CreatePlayInstanceResponse.ResponseData value = new CreatePlayInstanceResponse.ResponseData();
    long beginData = reader.beginMessage();
    // nextTag yields the next field number, and -1 ends this message. A field that never arrives
    // keeps whatever the ResponseData constructor set.
    for (int field = reader.nextTag(); field != -1; field = reader.nextTag()) {
      switch (field) {
        case 1: 
          value.playExists = ProtoSkipper.readBool(reader);
          break;
        case 2: 
          value.snapshot = _PlaySnapshot_ProtoDecoder.readFields(reader);
          break;
        case 3: 
          value.executorDispatchBatch = _ExecutorDispatchBatch_ProtoDecoder.readFields(reader);
          break;
        default: 
          // Unknown field numbers are skipped, so messages carrying extra fields still decode.
          ProtoSkipper.skip(reader);
          break;
      }
    }
    // endMessage is given the value beginMessage returned, closing the scope opened before the
    // loop.
    reader.endMessage(beginData);
    return value;
  }

  @Override
  public final Object read(ProtoReader2 reader) {
    return readFields(reader);
  }

  @Override
  public final void fillDefaults(Object value) {
    CreatePlayInstanceResponse.ResponseData newValue = (CreatePlayInstanceResponse.ResponseData)value;
    if (newValue.snapshot != null) {
      if (newValue.snapshot.latestViewModel != null) {
        _PlayViewModel_ProtoDecoder.ensureDefaults(newValue.snapshot.latestViewModel);
      }
    }
    if (newValue.executorDispatchBatch != null) {
      _ExecutorDispatchBatch_ProtoDecoder.ensureDefaults(newValue.executorDispatchBatch);
    }
  }

  @Override
  public final void readExtra(ProtoReader2 reader, Object extra, List extraFields) {
  }
}
