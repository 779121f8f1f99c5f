/*
 * Decodes the parameters for updating guest settings. Tags 1 to 7 are 32-bit integer settings and
 * tag 8 is the preview effect id string. Tags 1001 to 1004 carry channel, room, live and anchor
 * ids as 64-bit values, and tag 1005 carries the update scene as a 32-bit value. Any other tag is
 * skipped, and resolve has no nested values to process.
 */
package com.bytedance.android.live.liveinteract.multilive.model;

import app.ui.ProtoAdapter2;
import proto.ProtoReader2;
import proto.ProtoSkipper;

import java.util.List;

public final class _UpdateGuestSettingParams_ProtoDecoder implements ProtoAdapter2 {
    
    @Override
    public Object decode(ProtoReader2 reader) {
        // The token ties this message's start to the endMessage call after the loop.
        long token = reader.beginMessage();
        
        UpdateGuestSettingParams object = new UpdateGuestSettingParams();
        int nextTag;
        while ((nextTag = reader.nextTag()) != -1) {
            switch (nextTag) {
                case 1:
                    // Each setting keeps the object's initial value when its tag is absent, and
                    // the last occurrence wins when a tag repeats.
                    object.flowDistribute = reader.readInt32();
                    break;
                case 2:
                    object.rankListShowAction = reader.readInt32();
                    break;
                case 3:
                    object.guestCameraStatus = reader.readInt32();
                    break;
                case 4:
                    object.distributionStatus = reader.readInt32();
                    break;
                case 5:
                    object.guestCameraMirrorStatus = reader.readInt32();
                    break;
                case 6:
                    object.guestHearYourVoiceStatus = reader.readInt32();
                    break;
                case 7:
                    object.guestPreviewCameraStatus = reader.readInt32();
                    break;
                case 8:
                    // Tag 8 is the only string field in the first range.
                    object.guestPreviewUsedEffectId = ProtoSkipper.readString(reader);
                    break;
                default:
                    // Tags outside 1 to 8 reach this second switch: tag 1002 reads roomId as
                    // int64, while tag 9 falls through to skipField.
                    switch (nextTag) {
                        case 1001:
                            object.channelId = reader.readInt64();
                            break;
                        case 1002:
                            object.roomId = reader.readInt64();
                            break;
                        case 1003:
                            object.liveId = reader.readInt64();
                            break;
                        case 1004:
                            object.anchorId = reader.readInt64();
                            break;
                        case 1005:
                            // Unlike 1001 to 1004, tag 1005 is read as a 32-bit value.
                            object.updateGuestSettingScene = reader.readInt32();
                            break;
                        default:
                            // Unknown tags are consumed so that the next nextTag call starts on a
                            // real tag.
                            ProtoSkipper.skipField(reader);
                            break;
                    }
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
