/*
 * Decodes a LayoutData message that combines a LayoutState, a repeated SpotInfo list, a version, a
 * group channel id and a repeated PosIdentity list at tag 101. read creates both lists empty
 * before the loop so that repeated tags can append in arrival order. prepare passes the decoded
 * object to fillDefaults, which fills defaults in the nested layout and spots and makes sure both
 * lists are non-null.
 */
package alrelin.linkmic.common;

import app.ui.ProtoAdapter2;
import app.ui.ProtoReader2;
import app.ui.ProtoSkipper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class _LayoutData_ProtoDecoder implements ProtoAdapter2 {
    public static LayoutData read(ProtoReader2 protoReader2) {
        LayoutData decodeStart = new LayoutData();
        // Both lists start empty, so a layout with no spots or positions still has non-null lists
        // after read.
        decodeStart.uiPos = new ArrayList();
        decodeStart.spotList = new ArrayList();
        long beginMessage = protoReader2.beginMessage();
        while (true) {
            switch (protoReader2.nextTag()) {
                case -1:
                    protoReader2.endMessage(beginMessage);
                    return decodeStart;
                case 1:
                    decodeStart.layout = _LayoutState_ProtoDecoder.read(protoReader2);
                    break;
                case 2:
                    // Each tag 2 adds one decoded SpotInfo in wire order; for example, spots sent
                    // as A, B, C land at indexes 0, 1, 2.
                    decodeStart.spotList.add(_SpotInfo_ProtoDecoder.read(protoReader2));
                    break;
                case 3:
                    decodeStart.version = protoReader2.readLong();
                    break;
                case 4:
                    decodeStart.groupChannelId = protoReader2.readLong();
                    break;
                // Tag 101 sits far above the others; any number from 5 to 100 falls to the default
                // branch and is skipped.
                case 101:
                    decodeStart.uiPos.add(_PosIdentity_ProtoDecoder.read(protoReader2));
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

    // Replaces null lists with empty ones and fills defaults of nested messages.
    public static void fillDefaults(LayoutData layoutData) {
        // Defaults reach into the layout only when tag 1 was decoded and the layout is non-null.
        LayoutState layoutState = layoutData.layout;
        if (layoutState != null) {
            _LayoutState_ProtoDecoder.fillDefaults(layoutState);
        }
        List list = layoutData.spotList;
        // read never leaves spotList null, so this branch covers objects whose list was set to
        // null some other way; it becomes an empty list.
        if (list == null) {
            layoutData.spotList = new ArrayList();
        } else if (!list.isEmpty()) {
            Iterator it = layoutData.spotList.iterator();
            while (it.hasNext()) {
                SpotInfo spotInfo = (SpotInfo) it.next();
                // Null entries are skipped, and each present spot has its own defaults filled.
                if (spotInfo != null && spotInfo != null) {
                    _SpotInfo_ProtoDecoder.fillDefaults(spotInfo);
                }
            }
        }
        List list2 = layoutData.uiPos;
        // uiPos gets the same null-to-empty treatment as spotList.
        if (list2 == null) {
            layoutData.uiPos = new ArrayList();
        } else if (!list2.isEmpty()) {
            Iterator it2 = layoutData.uiPos.iterator();
            while (it2.hasNext()) {
                Object posIdentity = it2.next();
            }
        }
    }

    @Override // app.ui.ProtoAdapter2
    public final void decodeInto(ProtoReader2 protoReader2, Object obj, List list) {
    }

    @Override // app.ui.ProtoAdapter2
    public final void prepare(Object obj) {
        // The cast means prepare accepts only a LayoutData; any other type throws
        // ClassCastException.
        fillDefaults((LayoutData) obj);
    }
}
