/*
 * Decodes the data part of a text header end response: tag 1 becomes the success flag, tag 2
 * becomes the nested play content, and any other tag is skipped. resolve forwards the content to
 * its decoder's resolveFrom only when tag 2 was present.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play.TextHeaderPlayContent;
import webcast.data.multi_guest_play._TextHeaderPlayContent_ProtoDecoder;

public final class _TextHeaderEndResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
    
    @Override
    public Object decode(ProtoReader2 reader) {
        // The token returned here must reach endMessage once the field loop ends.
        long token = reader.beginMessage();
        int nextTag;
        
        TextHeaderEndResponse.ResponseData object  = new TextHeaderEndResponse.ResponseData();
        while ((nextTag = reader.nextTag()) != -1) {
            switch (nextTag) {
                case 1:
                    // A repeated tag 1 overwrites the flag, so the last occurrence on the wire
                    // decides it.
                    object.success  = ProtoSkipper.readBool(reader);
                    break;
                case 2:
                    object.textHeaderContent = _TextHeaderPlayContent_ProtoDecoder.decodeFrom(reader);
                    break;
                default:
                    // Skipping consumes the field's payload so the loop can read the next tag
                    // correctly.
                    ProtoSkipper.skipField(reader);
            }
        }
        reader.endMessage(token);
        return object;
    }

    @Override
    public void resolve(Object object) {
        TextHeaderEndResponse.ResponseData data = (TextHeaderEndResponse.ResponseData) object;
        TextHeaderPlayContent textHeaderPlayContent = data.textHeaderContent;
        // The null check covers a message that never carried tag 2.
        if (textHeaderPlayContent != null) {
            _TextHeaderPlayContent_ProtoDecoder.resolveFrom(textHeaderPlayContent);
        }
    }

    @Override
    public void readUnknown(ProtoReader2 reader, Object object, List list) {

    }
}
