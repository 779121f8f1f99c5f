/*
 * Decodes one wish entry from a tagged protobuf-style stream into a WishListResponse.Wish, reading
 * fields until the reader reports the end of the message. decodeWish does the reading, and the
 * adapter's decode method delegates to it. After decoding, prepareNested reaches into the optional
 * gift extra so its icon can be prepared by the image decoder. fillFields is empty.
 */
package com.bytedance.android.livesdk.gift.model;

import app.ui.ProtoAdapter2;
import helpers.ProtoReader2;
import helpers.ProtoSkipper;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model._ImageModel_ProtoDecoder;

import java.util.List;

public final class _WishListResponse_Wish_ProtoDecoder implements ProtoAdapter2 {
    public static WishListResponse.Wish decodeWish(ProtoReader2 protoReader) {
        WishListResponse.Wish wish = new WishListResponse.Wish();
        // The token returned here must be handed back to endMessage after the loop, which keeps
        // the reader's nesting balanced for the enclosing message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // A tag of -1 means no fields are left. Fields absent from the stream keep their Java
            // defaults of 0 or null, and a tag that repeats overwrites the earlier value.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                wish.wishType = protoReader.readInt();
            } else if (nextTag == 2) {
                wish.id = protoReader.readLong();
            } else if (nextTag == 3) {
                // The value is read as a long and cast, so only the low 32 bits survive:
                // 4294967297 becomes 1. Tag 4 is handled the same way.
                wish.progress = (int) protoReader.readLong();
            } else if (nextTag == 4) {
                wish.target = (int) protoReader.readLong();
            } else if (nextTag != 5) {
                // Unknown tags are skipped.
                ProtoSkipper.skip(protoReader);
            } else {
                // Tag 5 is a nested message, which the gift-extra decoder consumes in full before
                // the loop continues.
                wish.giftWishExtra = _WishListResponse_Wish_GiftWishExtra_ProtoDecoder.decodeGiftWishExtra(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return wish;
    }

    @Override // app.ui.ProtoAdapter2
    public final Object decode(ProtoReader2 protoReader) {
        // Delegates to the static method, so nested decoders can call decodeWish directly without
        // an adapter instance.
        return decodeWish(protoReader);
    }

    @Override // app.ui.ProtoAdapter2
    public final void prepareNested(Object value) {
        WishListResponse.Wish wish = (WishListResponse.Wish) value;
        // giftWishExtra is null whenever tag 5 was absent, so both levels are null-checked before
        // the icon is prepared.
        if (wish.giftWishExtra != null) {
            ImageModel imageModel = wish.giftWishExtra.giftIcon;
            if (imageModel != null) {
                _ImageModel_ProtoDecoder.prepareImageModel(imageModel);
            }
        }
    }

    @Override // app.ui.ProtoAdapter2
    public final void fillFields(ProtoReader2 protoReader, Object value, List list) {
    }
}
