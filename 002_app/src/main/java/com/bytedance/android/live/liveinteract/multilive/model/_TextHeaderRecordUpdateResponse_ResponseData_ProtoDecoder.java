/*
 * Decodes the data part of a text header record update response: tag 1 becomes the nested record
 * info, tag 2 the success flag, and any other tag is skipped. resolve does no nested work.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play._TextHeaderRecordInfo_ProtoDecoder;

public final class _TextHeaderRecordUpdateResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
    
    @Override
    public Object decode(ProtoReader2 reader) {
        // beginMessage and endMessage, linked by this token, bracket the fields read below.
        long token = reader.beginMessage();
        int nextTag;
        
        TextHeaderRecordUpdateResponse.ResponseData object = new TextHeaderRecordUpdateResponse.ResponseData();
        while ((nextTag = reader.nextTag()) != -1) {
            switch (nextTag) {
                case 1:
                    // A later tag 1 overwrites an earlier one; the record info is not merged.
                    object.textHeaderRecordInfo = _TextHeaderRecordInfo_ProtoDecoder.decodeFrom(reader);
                    break;
                case 2:
                    object.success = ProtoSkipper.readBool(reader);
                    break;
                default:
                    // The unknown field is consumed so decoding can continue at the next tag.
                    ProtoSkipper.skipField(reader);
                    break;
            }
        }
        reader.endMessage(token);
        return object;
    }

    @Override
    public void resolve(Object object) {
        // The cast is the only step, so a non-ResponseData argument throws ClassCastException.
        TextHeaderRecordUpdateResponse.ResponseData data = (TextHeaderRecordUpdateResponse.ResponseData) object;
    }

    @Override
    public void readUnknown(ProtoReader2 reader, Object object, List list) {

    }
}
