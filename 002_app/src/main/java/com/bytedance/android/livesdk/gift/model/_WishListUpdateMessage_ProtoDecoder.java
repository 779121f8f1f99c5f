/*
 * Decodes a wish-list update push message from a tagged stream. Tag 1 holds the common message
 * header and tag 2 holds the wish list, each read by its own decoder, and every other tag is
 * skipped. prepareNested later forwards whichever of the two parts is present to its decoder's
 * prepare step. fillFields is empty.
 */
package com.bytedance.android.livesdk.gift.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import helpers.ProtoSkipper;

import com.bytedance.android.livesdkapi.message._CommonMessageData_ProtoDecoder;

import java.util.List;

public final class _WishListUpdateMessage_ProtoDecoder implements ProtoAdapter2 {
    @Override // app.ui.ProtoAdapter2
    public final void prepareNested(Object value) {
        // The value must be a WishListUpdateMessage produced by decode, otherwise the cast throws
        // ClassCastException.
        WishListUpdateMessage message = (WishListUpdateMessage) value;
        // Either part stays null when its tag never appeared, so each one is checked before it is
        // prepared.
        if (message.baseMessage != null) {
            _CommonMessageData_ProtoDecoder.prepareCommonMessageData(message.baseMessage);
        }
        if (message.list != null) {
            _WishListResponse_WishList_ProtoDecoder.prepareWishList(message.list);
        }
    }

    @Override // app.ui.ProtoAdapter2
    public final Object decode(ProtoReader2 protoReader) {
        WishListUpdateMessage wishListUpdateMessage = new WishListUpdateMessage();
        // This is paired with endMessage after the loop so the reader leaves this message at the
        // correct nesting level.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // A tag of -1 ends the message. A message with neither tag still returns a non-null
            // object whose two fields are null.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                wishListUpdateMessage.baseMessage = _CommonMessageData_ProtoDecoder.decodeCommonMessageData(protoReader);
            } else if (nextTag != 2) {
                // Unknown tags are skipped.
                ProtoSkipper.skip(protoReader);
            } else {
                // If tag 2 repeats, the last decoded list replaces the earlier one.
                wishListUpdateMessage.list = _WishListResponse_WishList_ProtoDecoder.decodeWishList(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return wishListUpdateMessage;
    }

    @Override // app.ui.ProtoAdapter2
    public final void fillFields(ProtoReader2 protoReader, Object value, List list) {
    }
}
