/*
 * Decodes a ContentPosition message. It holds the content's id and type, a nested position read by
 * the linkcore MicPositionData decoder, a content linkmic id string and a start time. It uses the
 * same tags 1 and 2 as ContentPositionMessage and adds tags 3 to 5. decode delegates to the static
 * read.
 */
package alrelin.linkmic.common;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import com.bytedance.android.livesdk.model.message.linkcore._MicPositionData_ProtoDecoder;

import java.util.List;

public final class _ContentPosition_ProtoDecoder implements ProtoAdapter2 {
    public static ContentPosition read(ProtoReader2 protoReader2) {
        ContentPosition decodeStart = new ContentPosition();
        // The token from beginMessage is handed back to endMessage when nextTag returns -1.
        long beginMessage = protoReader2.beginMessage();
        while (true) {
            switch (protoReader2.nextTag()) {
                case -1:
                    protoReader2.endMessage(beginMessage);
                    return decodeStart;
                case 1:
                    decodeStart.contentID = ProtoSkipper.readString(protoReader2);
                    break;
                case 2:
                    decodeStart.contentType = protoReader2.readInt();
                    break;
                case 3:
                    // pos is assigned only when tag 3 appears, so a message without it leaves pos
                    // at its constructor value; a repeated tag 3 replaces it.
                    decodeStart.pos = _MicPositionData_ProtoDecoder.read(protoReader2);
                    break;
                case 4:
                    decodeStart.contentLinkmicID = ProtoSkipper.readString(protoReader2);
                    break;
                case 5:
                    // startTimeNano is read as a full 64-bit long.
                    decodeStart.startTimeNano = protoReader2.readLong();
                    break;
                default:
                    // Unlisted tags are skipped whole so the remaining fields still decode.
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
        ContentPosition contentPosition = (ContentPosition) obj;
    }
}
