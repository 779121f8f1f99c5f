/*
 * Decodes an AdminOperationRecordBlockInfo from a ProtoReader2 by looping over field tags between
 * beginMessage and endMessage. Tag 1 sets duration through readLong, tag 2 sets isCancel through
 * ProtoSkipper.readBool, and any other tag goes to ProtoSkipper.skip. decodeObject forwards to the
 * static decode, while applyDefaults and decodeInto have empty bodies.
 */
package alrelin.api.anchor;

import X.ProtoAdapter2;
import X.ProtoReader2;
import X.ProtoSkipper;

import java.util.List;

public final class _AdminOperationRecordBlockInfo_ProtoDecoder implements ProtoAdapter2 {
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

    public static AdminOperationRecordBlockInfo decode(ProtoReader2 reader2) {
        AdminOperationRecordBlockInfo adminOperationRecordBlockInfo = new AdminOperationRecordBlockInfo();
        long start = reader2.beginMessage();
        while (true) {
            int tag = reader2.nextTag();
            // nextTag returns -1 once the message has no more fields, and this is the loop's only
            // exit.
            if (tag == -1) {
                break;
            } else if (tag != 1) {
                if (tag != 2) {
                    ProtoSkipper.skip(reader2);
                } else {
                    adminOperationRecordBlockInfo.isCancel = ProtoSkipper.readBool(reader2);
                }
            } else {
                adminOperationRecordBlockInfo.duration = reader2.readLong();
            }
        }
        reader2.endMessage(start);
        return adminOperationRecordBlockInfo;
    }
}
