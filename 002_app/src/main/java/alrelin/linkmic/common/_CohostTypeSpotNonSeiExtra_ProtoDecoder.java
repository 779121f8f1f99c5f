/*
 * Decodes a CohostTypeSpotNonSeiExtra message that has no known fields. Each field is skipped
 * until the end marker, so the result keeps only its constructor values.
 */
package alrelin.linkmic.common;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import java.util.List;

public final class _CohostTypeSpotNonSeiExtra_ProtoDecoder implements ProtoAdapter2 {
    @Override
    public final Object decode(ProtoReader2 protoReader2) {
        CohostTypeSpotNonSeiExtra decodeStart = new CohostTypeSpotNonSeiExtra();
        // The token from beginMessage is passed to endMessage when nextTag returns -1, which
        // closes the message before returning.
        long beginMessage = protoReader2.beginMessage();
        while (true) {
            switch (protoReader2.nextTag()) {
                case -1:
                    protoReader2.endMessage(beginMessage);
                    return decodeStart;
                default:
                    // No tag is recognised, so each field is skipped whole to keep the reader
                    // positioned at the next tag.
                    ProtoSkipper.skipField(protoReader2);
                    break;
            }
        }
    }

    @Override // app.ui.ProtoAdapter2
    public final void decodeInto(ProtoReader2 protoReader2, Object obj, List list) {
    }

    @Override // app.ui.ProtoAdapter2
    public final void prepare(Object obj) {
    }
}
