/*
 * Immutable snapshot of a link's participant lists and chat groups, plus three flags saying
 * whether applying, inviting and changing the layout are allowed.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.util.List;

public final class LinkPlayerLists {
    public final boolean allowApply;
    public final boolean allowInvite;
    public final boolean allowLayoutChange;
    public final List<ListByTypeResponse.ChatGroupInfo> chatGroups;
    public final List<LinkPlayerInfo> guestList;
    public final List<LinkPlayerInfo> invitedList;
    public final List<LinkPlayerInfo> moderatorList;
    public final List<LinkPlayerInfo> pendingList;
    public final List<LinkPlayerInfo> pkList;
    public final List<LinkPlayerInfo> speakerList;
    public final List<LinkPlayerInfo> linkedList;
    public final List<LinkPlayerInfo> audienceList;

    /**
     * Parameters are raw Lists, so element types are not checked at compile time. The order is
     * guest, pending, invited, speaker, PK, moderator, chat groups, linked, audience, then the
     * apply, invite and layout flags, which differs from the field declaration order.
     */
    public LinkPlayerLists(List list, List list2, List list3, List list4, List list5, List list6, List list7, List list8, List list9, boolean z, boolean z2, boolean z3) {
        this.guestList = list;
        this.pendingList = list2;
        this.invitedList = list3;
        this.speakerList = list4;
        this.pkList = list5;
        this.moderatorList = list6;
        this.chatGroups = list7;
        this.linkedList = list8;
        this.audienceList = list9;
        this.allowApply = z;
        this.allowInvite = z2;
        this.allowLayoutChange = z3;
    }
}
