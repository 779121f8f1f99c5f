/*
 * Decodes a CohostUserInfo message by sending each tag to a primitive read or to a nested decoder.
 * Field 6 goes to the CohostStreamConfig decoder, field 8 to the CohostMode decoder and field 13
 * to the ImageModel decoder. The field numbers jump from 8 to 11, so tags 9 and 10 fall to the
 * skip branch like any other unlisted number. After decoding, prepare fills defaults inside the
 * avatar image when it is present.
 */
package alrelin.linkmic.common;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model._ImageModel_ProtoDecoder;

import java.util.List;

public final class _CohostUserInfo_ProtoDecoder implements ProtoAdapter2 {
    public static CohostUserInfo read(ProtoReader2 protoReader2) {
        CohostUserInfo decodeStart = new CohostUserInfo();
        // The token from beginMessage must reach endMessage when nextTag returns -1, closing this
        // message before the object is returned.
        long beginMessage = protoReader2.beginMessage();
        while (true) {
            switch (protoReader2.nextTag()) {
                case -1:
                    protoReader2.endMessage(beginMessage);
                    return decodeStart;
                case 1:
                    decodeStart.permissionType = protoReader2.readLong();
                    break;
                case 2:
                    decodeStart.sourceType = protoReader2.readInt();
                    break;
                case 3:
                    decodeStart.isLowVersion = ProtoSkipper.readBool(protoReader2);
                    break;
                case 4:
                    decodeStart.bestTeammateUid = protoReader2.readLong();
                    break;
                case 5:
                    decodeStart.hasTopicPerm = ProtoSkipper.readBool(protoReader2);
                    break;
                case 6:
                    // Each nested read returns a new object that is assigned to the field, so a
                    // repeated field 6 replaces the earlier value instead of merging with it.
                    decodeStart.streamConfig = _CohostStreamConfig_ProtoDecoder.read(protoReader2);
                    break;
                case 7:
                    decodeStart.inDifferentInviteTypeControlGroup = ProtoSkipper.readBool(protoReader2);
                    break;
                case 8:
                    // The CohostMode sub-message is decoded by its own static read and stored as a
                    // whole.
                    decodeStart.cohostMode = _CohostUserInfo_CohostMode_ProtoDecoder.read(protoReader2);
                    break;
                case 11:
                    // Tags 9 and 10 have no case and reach the default skip; numbering resumes
                    // here at 11.
                    decodeStart.nickname = ProtoSkipper.readString(protoReader2);
                    break;
                case 12:
                    decodeStart.displayId = ProtoSkipper.readString(protoReader2);
                    break;
                case 13:
                    // The avatar is a nested ImageModel; it stays null unless tag 13 appears.
                    decodeStart.avatarThumb = _ImageModel_ProtoDecoder.read(protoReader2);
                    break;
                case 14:
                    decodeStart.followStatus = protoReader2.readLong();
                    break;
                case 15:
                    decodeStart.userIdStr = ProtoSkipper.readString(protoReader2);
                    break;
                case 16:
                    decodeStart.isEnigma = ProtoSkipper.readBool(protoReader2);
                    break;
                default:
                    // Any unlisted tag, including 9, 10 or anything above 16, is consumed and
                    // dropped.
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
        // avatarThumb is null when field 13 never arrived, so the null check skips the default
        // fill in that case.
        ImageModel imageModel = ((CohostUserInfo) obj).avatarThumb;
        if (imageModel != null) {
            _ImageModel_ProtoDecoder.fillDefaults(imageModel);
        }
    }
}
