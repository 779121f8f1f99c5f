/*
 * Decodes the parameters for updating show content. Tags 1 to 9 map to fields: ids and the
 * transition duration are read as 64-bit values, updateType as a 32-bit value, and
 * allowOpenMicFreely as a boolean. Any other tag is skipped, and resolve has nothing nested to
 * process.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _UpdateShowContentParams_ProtoDecoder implements ProtoAdapter2 {
    
    @Override
    public Object decode(ProtoReader2 reader) {
        // The token pairs with endMessage after the loop, so only this message's fields are read.
        long token = reader.beginMessage();
        int nextTag;
        
        UpdateShowContentParams object = new UpdateShowContentParams();
        while ((nextTag = reader.nextTag()) != -1) {
            switch (nextTag) {
                case 1:
                    object.roomId = reader.readInt64();
                    break;
                case 2:
                    object.channelId = reader.readInt64();
                    break;
                case 3:
                    object.showId = reader.readInt64();
                    break;
                case 4:
                    // updateType is the only 32-bit integer field; the ids around it are 64-bit.
                    object.updateType = reader.readInt32();
                    break;
                case 5:
                    object.allowOpenMicFreely = ProtoSkipper.readBool(reader);
                    break;
                case 6:
                    // Tags 6 to 8 each carry a 64-bit user id, and a repeated tag keeps the last
                    // value read.
                    object.targetUserId = reader.readInt64();
                    break;
                case 7:
                    object.preUserId = reader.readInt64();
                    break;
                case 8:
                    object.nextUserId = reader.readInt64();
                    break;
                case 9:
                    object.transitionDurationOfConfig = reader.readInt64();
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

    }

    @Override
    public void readUnknown(ProtoReader2 reader, Object object, List list) {

    }
}
