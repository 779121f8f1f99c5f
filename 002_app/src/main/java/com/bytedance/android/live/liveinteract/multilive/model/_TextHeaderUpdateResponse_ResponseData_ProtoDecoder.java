/*
 * Decodes the data part of a text header update response: tag 1 becomes isSuccess and tag 2 the
 * nested play content, with any other tag skipped. resolve passes the content to its decoder's
 * resolveFrom when tag 2 was present.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play.TextHeaderPlayContent;
import webcast.data.multi_guest_play._TextHeaderPlayContent_ProtoDecoder;

public final class _TextHeaderUpdateResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
    
    @Override
    public Object decode(ProtoReader2 reader) {
        // The token from beginMessage must go back to endMessage after the loop.
        long token = reader.beginMessage();
        int nextTag;
        
        TextHeaderUpdateResponse.ResponseData object = new TextHeaderUpdateResponse.ResponseData();
        while ((nextTag = reader.nextTag()) != -1) {
            switch (nextTag) {
                case 1:
                    // If tag 1 repeats, the last value read wins.
                    object.isSuccess = ProtoSkipper.readBool(reader);
                    break;
                case 2:
                    object.textHeaderContent = _TextHeaderPlayContent_ProtoDecoder.decodeFrom(reader);
                    break;
                default:
                    // Skipping consumes the field so the loop stays aligned on tag boundaries.
                    ProtoSkipper.skipField(reader);
            }
        }
        reader.endMessage(token);
        return object;
    }

    @Override
    public void resolve(Object object) {
        TextHeaderUpdateResponse.ResponseData data = (TextHeaderUpdateResponse.ResponseData) object;
        TextHeaderPlayContent textHeaderPlayContent = data.textHeaderContent;
        // A message without tag 2 leaves the content null, so resolution is skipped.
        if (textHeaderPlayContent != null) {
            _TextHeaderPlayContent_ProtoDecoder.resolveFrom(textHeaderPlayContent);
        }
    }

    @Override
    public void readUnknown(ProtoReader2 reader, Object object, List list) {

    }
}
