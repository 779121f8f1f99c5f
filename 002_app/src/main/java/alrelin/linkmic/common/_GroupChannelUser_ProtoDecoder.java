/*
 * Decodes a GroupChannelUser message with eight fields: a channel id, status and type ints, a
 * nested AllListUser, join and linked times, an owner GroupPlayer and a group linkmic id string.
 * Nested messages are read by the linkcore AllListUser decoder and by
 * _GroupPlayer_ProtoDecoder.read. _GroupChannelAllUser_ProtoDecoder calls this read for each
 * element of its repeated user field.
 */
package alrelin.linkmic.common;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import com.bytedance.android.livesdk.model.message.linkcore.AllListUser;
import com.bytedance.android.livesdk.model.message.linkcore._AllListUser_ProtoDecoder;

import java.util.List;

public final class _GroupChannelUser_ProtoDecoder implements ProtoAdapter2 {
    public static GroupChannelUser read(ProtoReader2 protoReader2) {
        GroupChannelUser decodeStart = new GroupChannelUser();
        // The token from beginMessage is returned through endMessage when nextTag gives -1.
        long beginMessage = protoReader2.beginMessage();
        while (true) {
            switch (protoReader2.nextTag()) {
                case -1:
                    protoReader2.endMessage(beginMessage);
                    return decodeStart;
                case 1:
                    decodeStart.channelId = protoReader2.readLong();
                    break;
                case 2:
                    // status and type are stored as raw ints with no range check, so unexpected
                    // values pass through unchanged.
                    decodeStart.status = protoReader2.readInt();
                    break;
                case 3:
                    decodeStart.type = protoReader2.readInt();
                    break;
                case 4:
                    decodeStart.allUser = _AllListUser_ProtoDecoder.read(protoReader2);
                    break;
                case 5:
                    // joinTime and linkedTime are both stored exactly as read, as 64-bit longs.
                    decodeStart.joinTime = protoReader2.readLong();
                    break;
                case 6:
                    decodeStart.linkedTime = protoReader2.readLong();
                    break;
                case 7:
                    // The owner is a nested GroupPlayer decoded whole; a repeated tag 7 replaces
                    // the earlier one.
                    decodeStart.ownerUser = _GroupPlayer_ProtoDecoder.read(protoReader2);
                    break;
                case 8:
                    decodeStart.groupLinkmicId = ProtoSkipper.readString(protoReader2);
                    break;
                default:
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
        // allUser is null when tag 4 was absent, so the check avoids filling defaults on a missing
        // object. This matches the per-user check in the list-level fillDefaults.
        AllListUser allListUser = ((GroupChannelUser) obj).allUser;
        if (allListUser != null) {
            _AllListUser_ProtoDecoder.fillDefaults(allListUser);
        }
    }
}
