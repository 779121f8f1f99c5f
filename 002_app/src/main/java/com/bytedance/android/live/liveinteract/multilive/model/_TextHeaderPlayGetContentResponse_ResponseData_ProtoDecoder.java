/*
 * Decodes the data part of a response that fetches text header play content. Only tag 2 is read,
 * into the nested play content, and every other tag, tag 1 included, is skipped. resolve forwards
 * the content to its decoder's resolveFrom when the content is present.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play.TextHeaderPlayContent;
import webcast.data.multi_guest_play._TextHeaderPlayContent_ProtoDecoder;

public final class _TextHeaderPlayGetContentResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
    
    @Override
    public Object decode(ProtoReader2 reader) {
        // The token pairs this beginMessage with the endMessage call after the loop.
        long token = reader.beginMessage();
        int nextTag;
        
        TextHeaderPlayGetContentResponse.ResponseData object = new TextHeaderPlayGetContentResponse.ResponseData();
        while ((nextTag = reader.nextTag()) != -1) {
            switch (nextTag) {
                // Tag 2 is the only case here; a tag 1 field on the wire falls to the default
                // branch and is discarded.
                case 2:
                    object.textHeaderContent = _TextHeaderPlayContent_ProtoDecoder.decodeFrom(reader);
                    break;
                default:
                    // Skipping keeps the reader positioned on the next tag.
                    ProtoSkipper.skipField(reader);
            }
        }
        reader.endMessage(token);
        return object;
    }

    @Override
    public void resolve(Object object) {
        TextHeaderPlayGetContentResponse.ResponseData data = (TextHeaderPlayGetContentResponse.ResponseData) object;
        TextHeaderPlayContent textHeaderPlayContent = data.textHeaderContent;
        // Still null when tag 2 was absent, so no resolution happens in that case.
        if (textHeaderPlayContent != null) {
            _TextHeaderPlayContent_ProtoDecoder.resolveFrom(textHeaderPlayContent);
        }
    }

    @Override
    public void readUnknown(ProtoReader2 reader, Object object, List list) {

    }
}
