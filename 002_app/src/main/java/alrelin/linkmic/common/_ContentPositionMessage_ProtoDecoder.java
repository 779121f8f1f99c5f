/*
 * Decodes a ContentPositionMessage with two fields: a string contentID at tag 1 and an int
 * contentType at tag 2. Anything else is skipped until the end-of-message tag, and decode
 * delegates to the static read.
 */
package alrelin.linkmic.common;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import java.util.List;

public final class _ContentPositionMessage_ProtoDecoder implements ProtoAdapter2 {
    public static ContentPositionMessage read(ProtoReader2 protoReader2) {
        ContentPositionMessage decodeStart = new ContentPositionMessage();
        // beginMessage's token is returned through endMessage when nextTag gives -1.
        long beginMessage = protoReader2.beginMessage();
        while (true) {
            switch (protoReader2.nextTag()) {
                case -1:
                    protoReader2.endMessage(beginMessage);
                    return decodeStart;
                case 1:
                    // Strings are read through ProtoSkipper.readString rather than the reader
                    // directly.
                    decodeStart.contentID = ProtoSkipper.readString(protoReader2);
                    break;
                case 2:
                    decodeStart.contentType = protoReader2.readInt();
                    break;
                default:
                    // Any tag other than 1 or 2 is consumed without being stored, which keeps the
                    // reader aligned for the next tag.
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
