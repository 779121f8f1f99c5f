/*
 * Decodes an AdminOperationRecordKeywordsInfo, collecting every tag 1 string into keywords and
 * reading tag 2 as the isRemove flag, with other tags skipped. applyDefaults only replaces a null
 * keywords with an empty list.
 */
package alrelin.api.anchor;

import X.ProtoAdapter2;
import X.ProtoReader2;
import X.ProtoSkipper;

import java.util.ArrayList;
import java.util.List;

public final class _AdminOperationRecordKeywordsInfo_ProtoDecoder implements ProtoAdapter2 {
    @Override
    public final void applyDefaults(Object object) {
        AdminOperationRecordKeywordsInfo obj = (AdminOperationRecordKeywordsInfo) object;
        if (obj.keywords == null) {
            obj.keywords = new ArrayList();
        }
    }

    @Override
    public final void decodeInto(ProtoReader2 reader2, Object obj, List list) {

    }

    @Override
    public final Object decodeObject(ProtoReader2 reader2) {
        return decode(reader2);
    }

   public static AdminOperationRecordKeywordsInfo decode(ProtoReader2 reader2) {
        AdminOperationRecordKeywordsInfo adminOperationRecordKeywordsInfo = new AdminOperationRecordKeywordsInfo();
        // Creates the list before reading so that tag 1 can append to it at once; with no tag 1
        // the result still holds an empty list, not null.
        adminOperationRecordKeywordsInfo.keywords = new ArrayList();
        long start = reader2.beginMessage();
        while (true) {
            int tag = reader2.nextTag();
            if (tag == -1) {
                break;
            } else if (tag != 1) {
                if (tag != 2) {
                    ProtoSkipper.skip(reader2);
                } else {
                    adminOperationRecordKeywordsInfo.isRemove = ProtoSkipper.readBool(reader2);
                }
            } else {
                // Unlike the scalar fields, repeated tag 1 entries accumulate: two keywords in the
                // input give a list of size two, in input order.
                adminOperationRecordKeywordsInfo.keywords.add(ProtoSkipper.readString(reader2));
            }
        }
        reader2.endMessage(start);
        return adminOperationRecordKeywordsInfo;
    }
}
