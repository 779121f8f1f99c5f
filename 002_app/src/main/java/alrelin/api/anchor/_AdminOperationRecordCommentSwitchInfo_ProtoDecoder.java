/*
 * Decodes an AdminOperationRecordCommentSwitchInfo by reading tags until nextTag yields -1. Only
 * tag 1 is kept, read as a bool into isOpen, and every other tag goes to ProtoSkipper.skip. The
 * start value from beginMessage is handed back to endMessage after the loop, and decodeObject just
 * calls decode.
 */
package alrelin.api.anchor;

import X.ProtoAdapter2;
import X.ProtoReader2;
import X.ProtoSkipper;

import java.util.List;

public final class _AdminOperationRecordCommentSwitchInfo_ProtoDecoder implements ProtoAdapter2 {
    @Override
    public final void applyDefaults(Object obj) {

    }

    @Override
    public final void decodeInto(ProtoReader2 reader2, Object obj, List list) {

    }

    @Override
    public final Object decodeObject(ProtoReader2 reader2) {
        return decode(reader2);
    }

    public static AdminOperationRecordCommentSwitchInfo decode(ProtoReader2 reader2) {
        AdminOperationRecordCommentSwitchInfo adminOperationRecordCommentSwitchInfo = new AdminOperationRecordCommentSwitchInfo();
        long start = reader2.beginMessage();
        while (true) {
            int tag = reader2.nextTag();
            if (tag == -1) {
                break;
            } else if (tag != 1) {
                ProtoSkipper.skip(reader2);
            } else {
                // A repeated tag 1 overwrites isOpen, so the last occurrence in the input wins.
                adminOperationRecordCommentSwitchInfo.isOpen = ProtoSkipper.readBool(reader2);
            }
        }
        reader2.endMessage(start);
        return adminOperationRecordCommentSwitchInfo;
    }
}
