/*
 * Decodes the data part of a guest setting update response, which holds one field: tag 1 is read
 * as the updateResult flag, and any other tag is skipped.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _UpdateGuestSettingResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
    
    @Override
    public Object decode(ProtoReader2 reader) {
        // The token returned here is passed to endMessage once the field loop ends.
        long token = reader.beginMessage();
        int nextTag;
        
        UpdateGuestSettingResponse.ResponseData object = new UpdateGuestSettingResponse.ResponseData();
        while ((nextTag = reader.nextTag()) != -1) {
            switch (nextTag) {
                case 1:
                    // If tag 1 is absent, updateResult keeps the object's initial value.
                    object.updateResult = ProtoSkipper.readBool(reader);
                    break;
                default:
                    // Skipping consumes the unknown field's payload so the reader stays aligned.
                    ProtoSkipper.skipField(reader);
                    break;
            }
        }
        reader.endMessage(token);
        return object;
    }

    @Override
    public void resolve(Object object) {

    }

    @Override
    public void readUnknown(ProtoReader2 reader, Object object, List list) {

    }
}
