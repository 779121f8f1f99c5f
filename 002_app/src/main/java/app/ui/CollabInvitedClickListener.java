/*
 * On a bubble click in a collab-invited feed cell, gathers tracking fields and sends a
 * show_collabed_user event. The fields come from the cell's extra params and its
 * CollabInvitedListItem. Each string falls back to empty when any link in its chain is null, so
 * the event is built from non-null strings.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedInvitedCell;

import java.util.Map;

import kotlin.Unit;

public final class CollabInvitedClickListener implements BubbleClickListener {

    public final CollabFeedInvitedCell cell;

    public CollabInvitedClickListener(CollabFeedInvitedCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onBubbleClick(View view, String text) {
        // A missing extra holder or params map yields an empty map, so the later lookups of
        // enter_from and user_type never run on null.
        ExtraHolder extraHolder = this.cell.getExtra().extraHolder;
        Map<String, String> map;
        if (extraHolder == null || (map = extraHolder.params) == null) {
            map = MapUtils2.emptyMap();
        }
        String str = map.get("enter_from");
        if (str == null) {
            str = "";
        }
        // The item is fetched anew for each field; a null item gives an empty author uid, aid and
        // user uid.
        CollabInvitedListItem collabInvitedListItem = (CollabInvitedListItem) this.cell.getItem();
        Aweme aweme;
        String authorUid;
        if (collabInvitedListItem == null || (aweme = collabInvitedListItem.aweme) == null || (authorUid = AwemeExtKt.getAuthorUid(aweme)) == null) {
            authorUid = "";
        }
        CollabInvitedListItem collabInvitedListItem2 = (CollabInvitedListItem) this.cell.getItem();
        Aweme aweme2;
        String aid;
        if (collabInvitedListItem2 == null || (aweme2 = collabInvitedListItem2.aweme) == null || (aid = aweme2.getAid()) == null) {
            aid = "";
        }
        CollabInvitedListItem collabInvitedListItem3 = (CollabInvitedListItem) this.cell.getItem();
        User author;
        String userUid;
        if (collabInvitedListItem3 == null || (author = collabInvitedListItem3.author) == null || (userUid = author.getUid()) == null) {
            userUid = "";
        }
        CollabInvitedListItem collabInvitedListItem4 = (CollabInvitedListItem) this.cell.getItem();
        // Complete is 1 unless an item exists and is pending; a null item counts as complete, so
        // it sends 1.
        boolean isCollabComplete = !(collabInvitedListItem4 != null && collabInvitedListItem4.isPending);
        String str2 = map.get("user_type");
        String userType = str2 == null ? "" : str2;
        Object result;
        // Any throwable from building or sending the event is caught and wrapped, so a tracking
        // failure does not escape the click handler.
        try {
            EventSender.send("show_collabed_user", new ShowCollabedUserEvent(str, aid, authorUid, userUid, isCollabComplete ? 1 : 0, userType));
            result = Unit.INSTANCE;
            RunResult.constructor_impl(result);
        } catch (Throwable th) {
            result = new RunFailure(th);
            RunResult.constructor_impl(result);
        }
        // Nothing further is done with a captured failure; the click handling ends here.
        RunResult.exceptionOrNull_impl(result);
    }
}
