/*
 * Decodes the data part of a text header record create response: tag 1 holds the nested record
 * info, decoded by its own static decoder, tag 2 holds the success flag, and any other tag is
 * skipped.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play._TextHeaderRecordInfo_ProtoDecoder;

public final class _TextHeaderRecordCreateResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
    
    @Override
    public Object decode(ProtoReader2 reader) {
        // The token ties this message's start to the endMessage call after the loop.
        long token = reader.beginMessage();
        int nextTag;
        
        TextHeaderRecordCreateResponse.ResponseData object = new TextHeaderRecordCreateResponse.ResponseData();
       
        while ((nextTag = reader.nextTag()) != -1) {
            switch (nextTag) {
                case 1:
                    // A repeated tag 1 replaces the previously decoded record info.
                    object.textHeaderRecordInfo = _TextHeaderRecordInfo_ProtoDecoder.decodeFrom(reader);
                    break;
                case 2:
                    object.success = ProtoSkipper.readBool(reader);
                    break;
                default:
                    // Unknown tags are consumed so that decoding continues at the next field.
                    ProtoSkipper.skipField(reader);
            }
        }
        reader.endMessage(token);
        return object;
    }

    @Override
    public void resolve(Object object) {
        // The cast is all resolve does: the record info gets no further step, and a wrong argument
        // type throws ClassCastException.
        TextHeaderRecordCreateResponse.ResponseData data = (TextHeaderRecordCreateResponse.ResponseData) object;
    }

    @Override
    public void readUnknown(ProtoReader2 reader, Object object, List list) {

    }
}
