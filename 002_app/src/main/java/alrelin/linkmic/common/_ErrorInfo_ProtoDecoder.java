/*
 * Decodes an ErrorInfo message into a long errCode at tag 1 and three strings, errMessage,
 * starlingKey and toast, at tags 2 to 4. Other tags are skipped, and decode delegates to the
 * static read.
 */
package alrelin.linkmic.common;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import java.util.List;

public final class _ErrorInfo_ProtoDecoder implements ProtoAdapter2 {
    public static ErrorInfo read(ProtoReader2 protoReader2) {
        ErrorInfo decodeStart = new ErrorInfo();
        // The token from beginMessage is passed to endMessage when nextTag returns -1, closing the
        // message.
        long beginMessage = protoReader2.beginMessage();
        while (true) {
            switch (protoReader2.nextTag()) {
                case -1:
                    protoReader2.endMessage(beginMessage);
                    return decodeStart;
                case 1:
                    // errCode is read as a long, so codes beyond the int range decode without
                    // truncation.
                    decodeStart.errCode = protoReader2.readLong();
                    break;
                case 2:
                    decodeStart.errMessage = ProtoSkipper.readString(protoReader2);
                    break;
                case 3:
                    decodeStart.starlingKey = ProtoSkipper.readString(protoReader2);
                    break;
                case 4:
                    // Each string field is independent, so a message may carry any subset of them;
                    // absent ones keep their constructor values.
                    decodeStart.toast = ProtoSkipper.readString(protoReader2);
                    break;
                default:
                    // Unknown tags are consumed and dropped, which keeps the following fields
                    // readable.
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
