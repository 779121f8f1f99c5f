/*
 * Static helpers that derive skylight numbers and text from a SkylightCoordinator's current result
 * and from SkylightCacheManager. The two counters filter the result's items down to following-user
 * entries. buildRedDotText combines the coordinator's red-dot count with cached counts to pick a
 * plural string.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserRedDot;
import com.ss.android.ugc.aweme.model.SkylightFollowingUserItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SkylightFollowingUtils {
    public static String buildRedDotText(SkylightCoordinator skylightCoordinator, Context context) {
        int recordCount;
        SkylightCacheManager.INSTANCE.getClass();
        // A missing record counts as zero rather than failing.
        SkylightRecord record = SkylightCacheManager.getRecord(2);
        if (record != null) {
            recordCount = record.count;
        } else {
            recordCount = 0;
        }
        int redDotCount = skylightCoordinator.getRedDotCount();
        int cachedCount = SkylightCacheManager.getCount(2);
        // For example, a record count of 2, a red-dot count of 1 and a cached count of 0 give a
        // total of 3, so the plural string is picked for 3 and formatted with "3".
        int total = recordCount + redDotCount + cachedCount;
        if (recordCount > 0 || redDotCount > 0 || cachedCount > 0) {
            return context.getResources().getQuantityString(2131755351, total, String.valueOf(total));
        }
        // When all three sources are zero or negative, the string is picked for quantity 0 and
        // gets no number.
        return context.getResources().getQuantityString(2131755351, 0, "");
    }

    public static int countFollowingUsers(SkylightCoordinator skylightCoordinator) {
        List<ListItem> list;
        SkylightResult2<? extends List<ListItem>> resultState = skylightCoordinator.getResultState();
        // A null result or null items counts as zero following users.
        if (resultState == null || (list = (List) resultState.items) == null) {
            return 0;
        }
        ArrayList followingUsers = new ArrayList();
        for (ListItem listItem : list) {
            if (listItem instanceof SkylightFollowingUserItem) {
                followingUsers.add(listItem);
            }
        }
        return followingUsers.size();
    }

    public static int countRedDotUsers(SkylightCoordinator skylightCoordinator) {
        List<ListItem> list;
        SkylightResult2<? extends List<ListItem>> resultState = skylightCoordinator.getResultState();
        if (resultState == null || (list = (List) resultState.items) == null) {
            return 0;
        }
        ArrayList followingUsers = new ArrayList();
        for (ListItem listItem : list) {
            if (listItem instanceof SkylightFollowingUserItem) {
                followingUsers.add(listItem);
            }
        }
        ArrayList redDotUsers = new ArrayList();
        Iterator iterator = followingUsers.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            SkylightFollowingUserRedDot redDot = ((SkylightFollowingUserItem) item).redDot;
            if (redDot != null) {
                Integer status = redDot.status;
                // Only users whose red dot exists and whose status is exactly 1 count. For
                // example, one user with status 1, one with status 0, one with no red dot and one
                // non-user item give 1.
                if (status != null && status.intValue() == 1) {
                    redDotUsers.add(item);
                }
            }
        }
        return redDotUsers.size();
    }
}
