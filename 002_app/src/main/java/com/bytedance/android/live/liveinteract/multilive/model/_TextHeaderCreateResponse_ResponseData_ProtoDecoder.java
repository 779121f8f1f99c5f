/*
 * Decodes the data part of a text header create response: tag 1 sets the isExists flag, tag 2
 * holds the nested play content, and any other tag is skipped. resolve then passes the content,
 * when present, to its own decoder's resolveFrom, so decode has to run first.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play.TextHeaderPlayContent;
import webcast.data.multi_guest_play._TextHeaderPlayContent_ProtoDecoder;

public final class _TextHeaderCreateResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
    
    @Override
    public Object decode(ProtoReader2 reader) {
        // beginMessage and endMessage bracket this message; the token links the two calls.
        long token = reader.beginMessage();
        int nextTag;
        
        TextHeaderCreateResponse.ResponseData object  = new TextHeaderCreateResponse.ResponseData();
        while ((nextTag = reader.nextTag()) != -1) {
            switch (nextTag) {
                case 1:
                    // If tag 1 appears more than once, the last value read wins.
                    object.isExists  = ProtoSkipper.readBool(reader);
                    break;
                
                case 2:
                    object.textHeaderContent = _TextHeaderPlayContent_ProtoDecoder.decodeFrom(reader);
                    break;
                   
                default:
                    // Unknown fields are consumed, not stored, so the reader stays aligned on the
                    // next tag.
                    ProtoSkipper.skipField(reader);
            }
        }
        reader.endMessage(token);
        return object;
    }

    @Override
    public void resolve(Object object) {

        // A non-ResponseData argument makes this cast throw ClassCastException.
        TextHeaderCreateResponse.ResponseData data = (TextHeaderCreateResponse.ResponseData) object;
        TextHeaderPlayContent textHeaderPlayContent = data.textHeaderContent;
        // The content is still null when tag 2 never arrived, so resolution is skipped in that
        // case.
        if (textHeaderPlayContent != null) {
            _TextHeaderPlayContent_ProtoDecoder.resolveFrom(textHeaderPlayContent);
        }
    }

    @Override
    public void readUnknown(ProtoReader2 reader, Object object, List list) {

    }
}
