/*
 * Decodes a CohostTypeSpotExtra message by scanning tags: field 1 sets isEnlarged, field 2 sets
 * contentType and field 3 sets preEnlargeSpotId, and any other tag is skipped. The static read
 * does the work and can be called directly, while decode is the adapter entry that delegates to
 * it.
 */
package alrelin.linkmic.common;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import java.util.List;

public final class _CohostTypeSpotExtra_ProtoDecoder implements ProtoAdapter2 {
    public static CohostTypeSpotExtra read(ProtoReader2 protoReader2) {
        CohostTypeSpotExtra decodeStart = new CohostTypeSpotExtra();
        // The token from beginMessage must be passed back to endMessage when nextTag returns -1,
        // before the object is returned.
        long beginMessage = protoReader2.beginMessage();
        while (true) {
            switch (protoReader2.nextTag()) {
                case -1:
                    protoReader2.endMessage(beginMessage);
                    return decodeStart;
                case 1:
                    // If a field repeats, it is simply reassigned, so the last occurrence wins.
                    decodeStart.isEnlarged = ProtoSkipper.readBool(protoReader2);
                    break;
                case 2:
                    decodeStart.contentType = protoReader2.readInt();
                    break;
                case 3:
                    decodeStart.preEnlargeSpotId = protoReader2.readInt();
                    break;
                // Unlisted tags are consumed without being stored, so later known fields are still
                // found.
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
    }
}
