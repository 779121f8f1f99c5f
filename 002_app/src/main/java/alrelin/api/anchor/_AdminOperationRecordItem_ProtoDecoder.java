/*
 * Decodes an AdminOperationRecordItem whose six fields are each a nested record, dispatching by
 * tag to the matching sibling decoder on the same reader and skipping tags outside 1 to 6.
 * applyDefaults walks an item, filling User defaults inside commonInfo and giving keywordsInfo an
 * empty keywords list when it has none. decodeObject forwards to decode, and decodeInto does
 * nothing.
 */
package alrelin.api.anchor;

import X.ProtoAdapter2;
import X.ProtoReader2;
import X.ProtoSkipper;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.base.model.user._User_ProtoDecoder;

import java.util.ArrayList;
import java.util.List;

public final class _AdminOperationRecordItem_ProtoDecoder implements ProtoAdapter2 {
    @Override
    public final void applyDefaults(Object object) {
        AdminOperationRecordKeywordsInfo adminOperationRecordKeywordsInfo;
        AdminOperationRecordItem obj = (AdminOperationRecordItem) object;
        // Repeats the user-default steps of
        // _AdminOperationRecordCommonInfo_ProtoDecoder.applyDefaults inline instead of calling it;
        // a null commonInfo is left null.
        AdminOperationRecordCommonInfo adminOperationRecordCommonInfo = obj.commonInfo;
        if (adminOperationRecordCommonInfo != null) {
            User user = adminOperationRecordCommonInfo.operator;
            if (user != null) {
                _User_ProtoDecoder.fillDefaults(user);
            }
            User user2 = adminOperationRecordCommonInfo.targetUser;
            if (user2 != null) {
                _User_ProtoDecoder.fillDefaults(user2);
            }
        }
        // Assigns keywordsInfo and tests it in one condition; a list is created only when
        // keywordsInfo exists and its keywords is null, so an existing list is kept as it is.
        if ((adminOperationRecordKeywordsInfo = obj.keywordsInfo) != null && adminOperationRecordKeywordsInfo.keywords == null) {
            adminOperationRecordKeywordsInfo.keywords = new ArrayList();
        }
    }

    @Override
    public final void decodeInto(ProtoReader2 reader2, Object obj, List list) {

    }

    @Override
    public final Object decodeObject(ProtoReader2 reader2) {
        return decode(reader2);
    }

    public static AdminOperationRecordItem decode(ProtoReader2 reader2) {
        AdminOperationRecordItem adminOperationRecordItem = new AdminOperationRecordItem();
        long start = reader2.beginMessage();
        while (true) {
            int tag = reader2.nextTag();
            if (tag == -1) {
                break;
            }
            // Each case reads a whole nested message and assigns it, so a repeated tag replaces
            // the earlier sub-record instead of merging with it.
            switch (tag) {
                case 1:
                    adminOperationRecordItem.commonInfo = _AdminOperationRecordCommonInfo_ProtoDecoder.decode(reader2);
                    break;
                case 2:
                    adminOperationRecordItem.commentSwitchInfo = _AdminOperationRecordCommentSwitchInfo_ProtoDecoder.decode(reader2);
                    break;
                case 3:
                    adminOperationRecordItem.blockInfo = _AdminOperationRecordBlockInfo_ProtoDecoder.decode(reader2);
                    break;
                case 4:
                    adminOperationRecordItem.muteInfo = _AdminOperationRecordMuteInfo_ProtoDecoder.decode(reader2);
                    break;
                case 5:
                    adminOperationRecordItem.keywordsInfo = _AdminOperationRecordKeywordsInfo_ProtoDecoder.decode(reader2);
                    break;
                case 6:
                    adminOperationRecordItem.pinCommentInfo = _AdminOperationRecordPinCommentInfo_ProtoDecoder.decode(reader2);
                    break;
                default:
                    ProtoSkipper.skip(reader2);
                    break;
            }
        }
        reader2.endMessage(start);
        return adminOperationRecordItem;
    }
}
