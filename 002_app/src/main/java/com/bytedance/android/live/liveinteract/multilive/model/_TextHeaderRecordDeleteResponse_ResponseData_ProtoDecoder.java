/*
 * Decodes the data part of a text header record delete response, which carries one field: tag 1 is
 * read as the success flag, and any other tag is skipped.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _TextHeaderRecordDeleteResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
    
    @Override
    public Object decode(ProtoReader2 reader) {
        // The token is returned to endMessage so the reader leaves this message cleanly.
        long token = reader.beginMessage();

        int nextTag;
        TextHeaderRecordDeleteResponse.ResponseData object = new TextHeaderRecordDeleteResponse.ResponseData();
        while ((nextTag = reader.nextTag()) != -1) {
            switch (nextTag) {
                case 1:
                    // The flag keeps the object's initial value if tag 1 never appears.
                    object.success  = ProtoSkipper.readBool(reader);
                    break;
                default:
                    // The unknown field is consumed, so the next tag read starts at a real tag.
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
