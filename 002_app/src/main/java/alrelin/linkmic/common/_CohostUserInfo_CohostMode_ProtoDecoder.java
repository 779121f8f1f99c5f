/*
 * Decodes the nested CohostUserInfo.CohostMode message. Tag 1 fills isTakeTheStageV2Supported as a
 * bool, tag 2 fills highestTakeTheStageVersionSupported as a long, and other tags are skipped.
 * _CohostUserInfo_ProtoDecoder calls the static read for its field 8, and decode delegates to
 * read.
 */
package alrelin.linkmic.common;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import java.util.List;

public final class _CohostUserInfo_CohostMode_ProtoDecoder implements ProtoAdapter2 {
    public static CohostUserInfo.CohostMode read(ProtoReader2 protoReader2) {
        CohostUserInfo.CohostMode decodeStart = new CohostUserInfo.CohostMode();
        // The token from beginMessage goes back to endMessage when nextTag returns -1.
        long beginMessage = protoReader2.beginMessage();
        while (true) {
            switch (protoReader2.nextTag()) {
                case -1:
                    protoReader2.endMessage(beginMessage);
                    return decodeStart;
                case 1:
                    decodeStart.isTakeTheStageV2Supported = ProtoSkipper.readBool(protoReader2);
                    break;
                case 2:
                    // The version is read as a 64-bit long, so values beyond the int range are
                    // kept intact.
                    decodeStart.highestTakeTheStageVersionSupported = protoReader2.readLong();
                    break;
                default:
                    // Unknown tags are skipped rather than rejected, so extra fields in the input
                    // do not stop decoding.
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
    }
}
