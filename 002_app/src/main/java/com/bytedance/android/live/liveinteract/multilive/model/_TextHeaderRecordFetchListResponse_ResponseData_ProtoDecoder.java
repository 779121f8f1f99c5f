/*
 * Decodes the data part of a text header record list response. Repeated tag 1 appends to
 * textHeaderRecordList and repeated tag 2 appends to templateRecordList. Each tag 3 is an embedded
 * entry message that adds one TextHeaderTemplateExt to templateExts, keyed by a 64-bit id. All
 * three collections are created before the loop, so they exist and are empty even when the message
 * has none of these fields. resolve replaces any collection that is null with an empty one.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_play.TextHeaderRecordInfo;
import webcast.data.multi_guest_play.TextHeaderTemplateExt;
import webcast.data.multi_guest_play._TextHeaderRecordInfo_ProtoDecoder;
import webcast.data.multi_guest_play._TextHeaderTemplateExt_ProtoDecoder;

public final class _TextHeaderRecordFetchListResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
    
    @Override
    public Object decode(ProtoReader2 reader) {
        long token = reader.beginMessage();
        TextHeaderRecordFetchListResponse.ResponseData object = new TextHeaderRecordFetchListResponse.ResponseData();
        int nextTag;
    
        // Each occurrence of tag 1 or tag 2 adds one element, so list order follows wire order;
        // for example, tags 1, 2, 1 give two entries in textHeaderRecordList and one in
        // templateRecordList.
        object.textHeaderRecordList = new ArrayList();
        object.templateExts = new HashMap();
        object.templateRecordList = new ArrayList();
        while ((nextTag = reader.nextTag()) != -1) {
            long token2;
            
            switch (nextTag) {
                case 1:
                    object.textHeaderRecordList.add(_TextHeaderRecordInfo_ProtoDecoder.decodeFrom(reader));
                    break;
                case 2:
                    object.templateRecordList.add(_TextHeaderRecordInfo_ProtoDecoder.decodeFrom(reader));
                    break;
                case 3:
                    // map entry: key in field 1, value in field 2
                    token2 = reader.beginMessage();
                    // The entry is decoded as its own nested message, with separate begin and end
                    // calls.
                    int nextTag2;
                    // The key is a boxed Long, so null can mean that tag 1 was never seen; a
                    // primitive would default to 0 and make a missing key look like key 0.
                    Long key = null;
                    TextHeaderTemplateExt textHeaderTemplateExt = null;
                    while ((nextTag2 = reader.nextTag()) != -1) {
                        switch (nextTag2) {
                            case 1:
                                // If the entry repeats tag 1, the last key read is the one used.
                                key = reader.readInt64();
                                break;
                            case 2:
                                textHeaderTemplateExt = _TextHeaderTemplateExt_ProtoDecoder.decodeFrom(reader);
                                break;
                            default:
                                break;
                        }
                    }
                    // Closing the entry message returns control to the outer loop at the next
                    // field of ResponseData.
                    reader.endMessage(token2);
                    // An entry missing its key or its value aborts the whole decode with
                    // IllegalStateException, and no partial object is returned.
                    if (key == null) {
                        throw new IllegalStateException("Map key must not be null!");
                    } else if (textHeaderTemplateExt == null) {
                        throw new IllegalStateException("Map value must not be null!");
                    } else {
                        // put replaces an earlier entry that has the same key; two entries keyed 7
                        // leave only the second value.
                        object.templateExts.put(key, textHeaderTemplateExt);
                        // This break sits inside the else, so the switch is left normally only
                        // when both parts were present; the two throws above exit instead.
                        break;
                    }
                    
                default:
                    // Unknown top-level tags are consumed so that the reader stays aligned.
                    ProtoSkipper.skipField(reader);
                    break;
            }
        }
        reader.endMessage(token);
        return object;
    }

    @Override
    public void resolve(Object object) {
        
        TextHeaderRecordFetchListResponse.ResponseData data = (TextHeaderRecordFetchListResponse.ResponseData) object;
        List<TextHeaderRecordInfo> list = data.textHeaderRecordList;
        // A null list is replaced with an empty one, so later code can iterate without a null
        // check.
        if (list == null) {
            data.textHeaderRecordList = new ArrayList<>();
        } else if (!list.isEmpty()) {
            for (TextHeaderRecordInfo d : data.textHeaderRecordList) {
            }
        }
        List<TextHeaderRecordInfo> list2 = data.templateRecordList;
        // Same null-to-empty rule for the template record list.
        if (list2 == null) {
            data.templateRecordList = new ArrayList<>();
        } else if (!list2.isEmpty()) {
            for (TextHeaderRecordInfo d : data.templateRecordList) {
            }
        }
        Map<Long, TextHeaderTemplateExt> map = data.templateExts;
        // A null map becomes an empty HashMap under the same rule.
        if (map == null) {
            data.templateExts = new HashMap<>();
        } else if (!map.isEmpty()) {
            for (Map.Entry<Long, TextHeaderTemplateExt> entry : data.templateExts.entrySet()) {
                TextHeaderTemplateExt ext = entry.getValue();
            }
        }
        
    }

    @Override
    public void readUnknown(ProtoReader2 reader, Object object, List list) {

    }
}
