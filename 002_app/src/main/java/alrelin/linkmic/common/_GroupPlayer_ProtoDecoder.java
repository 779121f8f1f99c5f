/*
 * Decodes a GroupPlayer message, which pairs a long channel id at tag 1 with a Player read at tag
 * 2 by the linkcore Player decoder. Other tags are skipped. decode delegates to the static read,
 * which _GroupChannelUser_ProtoDecoder calls for its owner field.
 */
package alrelin.linkmic.common;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import com.bytedance.android.livesdk.model.message.linkcore._Player_ProtoDecoder;

import java.util.List;

public final class _GroupPlayer_ProtoDecoder implements ProtoAdapter2 {
    public static GroupPlayer read(ProtoReader2 protoReader2) {
        GroupPlayer decodeStart = new GroupPlayer();
        // The token from beginMessage is given back to endMessage when nextTag returns -1.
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
                    // A second tag 2 replaces the first player, because read returns a new object
                    // and the field is simply reassigned.
                    decodeStart.user = _Player_ProtoDecoder.read(protoReader2);
                    break;
                default:
                    // Unknown tags are skipped whole so decoding continues.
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
        GroupPlayer groupPlayer = (GroupPlayer) obj;
    }
}
