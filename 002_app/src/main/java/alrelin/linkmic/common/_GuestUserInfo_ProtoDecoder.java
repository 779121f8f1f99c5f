/*
 * Decodes a GuestUserInfo message with user id, nickname and display id strings, an avatar image,
 * a room id, a linkmic id string and an isEnigma flag at tags 1 to 7. CohostUserInfo places
 * similar identity fields at tags 11 to 16, but this message numbers them from 1. prepare fills
 * defaults inside the avatar image when one was decoded.
 */
package alrelin.linkmic.common;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model._ImageModel_ProtoDecoder;

import java.util.List;

public final class _GuestUserInfo_ProtoDecoder implements ProtoAdapter2 {
    public static GuestUserInfo read(ProtoReader2 protoReader2) {
        GuestUserInfo decodeStart = new GuestUserInfo();
        // The token from beginMessage must reach endMessage when nextTag returns -1.
        long beginMessage = protoReader2.beginMessage();
        while (true) {
            switch (protoReader2.nextTag()) {
                case -1:
                    protoReader2.endMessage(beginMessage);
                    return decodeStart;
                case 1:
                    // The user id is kept as a string; no numeric parsing happens during decoding.
                    decodeStart.userIdStr = ProtoSkipper.readString(protoReader2);
                    break;
                case 2:
                    decodeStart.nickname = ProtoSkipper.readString(protoReader2);
                    break;
                case 3:
                    decodeStart.displayId = ProtoSkipper.readString(protoReader2);
                    break;
                case 4:
                    // The avatar is a nested message; a repeated tag 4 replaces the earlier image
                    // with a new object.
                    decodeStart.avatarThumb = _ImageModel_ProtoDecoder.read(protoReader2);
                    break;
                case 5:
                    // roomId is the only numeric id here and is read as a 64-bit long.
                    decodeStart.roomId = protoReader2.readLong();
                    break;
                case 6:
                    decodeStart.linkmicIdStr = ProtoSkipper.readString(protoReader2);
                    break;
                case 7:
                    decodeStart.isEnigma = ProtoSkipper.readBool(protoReader2);
                    break;
                default:
                    // Any tag outside 1 to 7 is consumed without being stored.
                    ProtoSkipper.skipField(protoReader2);
                    break;
            }
        }
    }

    @Override
    public final Object decode(ProtoReader2 protoReader2) {
        return read(protoReader2);
    }

    @Override // app.ui.ProtoAdapter2
    public final void decodeInto(ProtoReader2 protoReader2, Object obj, List list) {
    }

    @Override // app.ui.ProtoAdapter2
    public final void prepare(Object obj) {
        // When tag 4 never arrived the avatar is null, and the default fill is skipped.
        ImageModel imageModel = ((GuestUserInfo) obj).avatarThumb;
        if (imageModel != null) {
            _ImageModel_ProtoDecoder.fillDefaults(imageModel);
        }
    }
}
