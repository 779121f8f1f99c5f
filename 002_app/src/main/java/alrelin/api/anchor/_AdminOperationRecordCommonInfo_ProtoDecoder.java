/*
 * Decodes an AdminOperationRecordCommonInfo field by field and fills defaults on its two nested
 * User objects. decode maps tags 1 and 4 to the long id and operationTime, tag 3 to the int
 * operationType, and tags 2 and 5 to operator and targetUser through _User_ProtoDecoder.decode,
 * skipping other tags. applyDefaults runs _User_ProtoDecoder.fillDefaults on each User that is
 * present.
 */
package alrelin.api.anchor;

import X.ProtoAdapter2;
import X.ProtoReader2;
import X.ProtoSkipper;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.base.model.user._User_ProtoDecoder;

import java.util.List;

public final class _AdminOperationRecordCommonInfo_ProtoDecoder implements ProtoAdapter2 {
    @Override
    public final void applyDefaults(Object object) {
        AdminOperationRecordCommonInfo obj = (AdminOperationRecordCommonInfo) object;
        User user = obj.operator;
        // Skips fillDefaults for a missing user, so a null operator or targetUser is left null
        // rather than created.
        if (user != null) {
            _User_ProtoDecoder.fillDefaults(user);
        }
        User user2 = obj.targetUser;
        if (user2 != null) {
            _User_ProtoDecoder.fillDefaults(user2);
        }
    }

    @Override
    public final void decodeInto(ProtoReader2 reader2, Object obj, List list) {

    }

    @Override
    public final Object decodeObject(ProtoReader2 reader2) {
        return decode(reader2);
    }

    public static AdminOperationRecordCommonInfo decode(ProtoReader2 reader2) {
        AdminOperationRecordCommonInfo adminOperationRecordCommonInfo = new AdminOperationRecordCommonInfo();
        long start = reader2.beginMessage();
        while (true) {
            int tag = reader2.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                adminOperationRecordCommonInfo.id = reader2.readLong();
            } else if (tag == 2) {
                // Decodes the nested User by calling _User_ProtoDecoder.decode on the same reader;
                // a second tag 2 replaces the earlier operator.
                adminOperationRecordCommonInfo.operator = _User_ProtoDecoder.decode(reader2);
            } else if (tag == 3) {
                adminOperationRecordCommonInfo.operationType = reader2.readInt();
            } else if (tag == 4) {
                adminOperationRecordCommonInfo.operationTime = reader2.readLong();
            } else if (tag != 5) {
                ProtoSkipper.skip(reader2);
            } else {
                adminOperationRecordCommonInfo.targetUser = _User_ProtoDecoder.decode(reader2);
            }
        }
        reader2.endMessage(start);
        return adminOperationRecordCommonInfo;
    }
}
