/*
 * Decodes a GroupChannelAllUser message: a group channel id, a repeated list of GroupChannelUser
 * entries and a content version. read starts with an empty user list and appends one entry for
 * each tag 2, in wire order. prepare runs fillDefaults, which makes sure the list is non-null and
 * fills defaults inside each user's nested AllListUser.
 */
package alrelin.linkmic.common;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import com.bytedance.android.livesdk.model.message.linkcore._AllListUser_ProtoDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class _GroupChannelAllUser_ProtoDecoder implements ProtoAdapter2 {
    public static GroupChannelAllUser read(ProtoReader2 protoReader2) {
        GroupChannelAllUser decodeStart = new GroupChannelAllUser();
        // The list is created before the loop because each tag 2 appends to it, so a message with
        // no users still gives an empty, non-null list.
        decodeStart.user = new ArrayList();
        long beginMessage = protoReader2.beginMessage();
        while (true) {
            switch (protoReader2.nextTag()) {
                case -1:
                    protoReader2.endMessage(beginMessage);
                    return decodeStart;
                case 1:
                    decodeStart.groupChannelId = protoReader2.readLong();
                    break;
                case 2:
                    // Each occurrence decodes one whole user and appends it; three tag 2 fields
                    // give a list of size 3 in arrival order.
                    decodeStart.user.add(_GroupChannelUser_ProtoDecoder.read(protoReader2));
                    break;
                case 3:
                    decodeStart.contentVersion = protoReader2.readLong();
                    break;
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

    // Replaces a null user list with an empty one and fills defaults of nested users.
    public static void fillDefaults(GroupChannelAllUser groupChannelAllUser) {
        List list = groupChannelAllUser.user;
        // read always sets the list, so this branch covers objects whose list was set to null some
        // other way.
        if (list == null) {
            groupChannelAllUser.user = new ArrayList();
        } else if (!list.isEmpty()) {
            // An empty list is skipped; otherwise every entry is visited.
            Iterator it = groupChannelAllUser.user.iterator();
            while (it.hasNext()) {
                GroupChannelUser groupChannelUser = (GroupChannelUser) it.next();
                // Null entries and users without an allUser are passed over, so only present
                // AllListUser objects get defaults.
                if (groupChannelUser != null) {
                    if (groupChannelUser.allUser != null) {
                        _AllListUser_ProtoDecoder.fillDefaults(groupChannelUser.allUser);
                    }
                }
            }
        }
    }

    @Override // app.ui.ProtoAdapter2
    public final void decodeInto(ProtoReader2 protoReader2, Object obj, List list) {
    }

    @Override // app.ui.ProtoAdapter2
    public final void prepare(Object obj) {
        // The cast means prepare accepts only a GroupChannelAllUser; any other type throws
        // ClassCastException.
        fillDefaults((GroupChannelAllUser) obj);
    }
}
