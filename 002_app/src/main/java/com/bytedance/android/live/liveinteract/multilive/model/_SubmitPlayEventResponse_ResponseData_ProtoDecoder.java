/*
 * Decodes the data part of a play event submission response from a tagged protobuf stream into a
 * ResponseData object, then gives nested values a resolve pass. decodeFrom is static, so other
 * decoders can call it without an adapter instance, and decode simply delegates to it for the
 * adapter interface. Tag 1 fills the snapshot and tag 3 the executor dispatch batch; every other
 * tag, tag 2 included, is skipped. resolve expects an object that decode produced, and it only
 * visits fields that are non-null.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play.ExecutorDispatchBatch;
import webcast.data.multi_guest_play.PlaySnapshot;
import webcast.data.multi_guest_play.PlayViewModel;
import webcast.data.multi_guest_play._ExecutorDispatchBatch_ProtoDecoder;
import webcast.data.multi_guest_play._PlaySnapshot_ProtoDecoder;
import webcast.data.multi_guest_play._PlayViewModel_ProtoDecoder;

public final class _SubmitPlayEventResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
    
    public static SubmitPlayEventResponse.ResponseData decodeFrom(ProtoReader2 reader) {
        // The token from beginMessage goes back to endMessage after the loop, so the two calls
        // bracket exactly this message's fields.
        long token = reader.beginMessage();
        int nextTag;
        
        SubmitPlayEventResponse.ResponseData object = new SubmitPlayEventResponse.ResponseData();
        ExecutorDispatchBatch executorDispatchBatch;
        // nextTag gives -1 once this message has no more fields, which ends the loop.
        while ((nextTag = reader.nextTag()) != -1) {
            switch (nextTag) {
                case 1:
                    // If tag 1 appears twice, the second snapshot replaces the first instead of
                    // merging with it.
                    object.snapshot = _PlaySnapshot_ProtoDecoder.decodeFrom(reader);
                    break;
                case 3:
                    executorDispatchBatch = _ExecutorDispatchBatch_ProtoDecoder.decodeFrom(reader);
                    object.executorDispatchBatch = executorDispatchBatch;
                    break;
                default:
                    // Skipping consumes the unknown field's payload so that the next nextTag call
                    // starts at a real tag.
                    ProtoSkipper.skipField(reader);
            }
        }
        reader.endMessage(token);
        return object;
    }
    
    @Override
    public Object decode(ProtoReader2 reader) {
        return decodeFrom(reader);
    }
    
    @Override
    public void resolve(Object object) {
        SubmitPlayEventResponse.ResponseData data = (SubmitPlayEventResponse.ResponseData) object;
        PlaySnapshot snapshot = data.snapshot;
        if (snapshot != null) {
            // Only the snapshot's latestViewModel gets resolved here; the snapshot's other fields
            // are not visited.
            PlayViewModel latestViewModel = snapshot.latestViewModel;
            if (latestViewModel != null) {
                _PlayViewModel_ProtoDecoder.resolveFrom(latestViewModel);
            }
        }
        
        ExecutorDispatchBatch batch = data.executorDispatchBatch;
        if (batch != null) {
            _ExecutorDispatchBatch_ProtoDecoder.resolveFrom(batch);
        }
    }
    
    @Override
    public void readUnknown(ProtoReader2 reader, Object object, List list) {
    
    }
}
