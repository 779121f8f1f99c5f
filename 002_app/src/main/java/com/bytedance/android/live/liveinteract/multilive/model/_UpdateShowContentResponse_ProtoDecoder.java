/*
 * Decodes a show content update response whose tag 1 holds the nested response data, decoded by
 * that type's static decodeFrom; any other tag is skipped. resolve then walks from that data to
 * its showContent and passes it to resolveFrom, stopping at the first null along the way.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

import webcast.data.multi_guest_play.ShowContent;
import webcast.data.multi_guest_play._ShowContent_ProtoDecoder;

public final class _UpdateShowContentResponse_ProtoDecoder implements ProtoAdapter2 {
    
    @Override
    public Object decode(ProtoReader2 reader) {
        // beginMessage and endMessage, linked by this token, bound the outer message.
        long token = reader.beginMessage();
        int nextTag;
        
        UpdateShowContentResponse object = new UpdateShowContentResponse();
        while ((nextTag = reader.nextTag()) != -1) {
        switch (nextTag) {
                case 1:
                    // A repeated tag 1 replaces the earlier data object.
                    object.data = _UpdateShowContentResponse_ResponseData_ProtoDecoder.decodeFrom(reader);
                    break;
                default:
                    // Skipping keeps the reader aligned on the next tag.
                    ProtoSkipper.skipField(reader);
            }
        }
        reader.endMessage(token);
        return object;
    }

    @Override
    public void resolve(Object object) {

        UpdateShowContentResponse updateShowContentResponse = (UpdateShowContentResponse) object;
        UpdateShowContentResponse.ResponseData responseData = updateShowContentResponse.data;
        // Both null checks are needed: data is null when tag 1 never arrived, and showContent may
        // be null inside it.
        if (responseData != null) {
            ShowContent showContent = responseData.showContent;
            if (showContent != null ) {
                  _ShowContent_ProtoDecoder.resolveFrom(showContent);
            }
         
        }
    }

    @Override
    public void readUnknown(ProtoReader2 reader, Object object, List list) {

    }
}
