/*
 * Reorders a four-user list so two chosen users sit at positions 0 and 2; every other list, or any
 * list where either user is missing, comes back unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class LinkUserPairFilter implements LinkUserFilter {
    @Override
    public List filter(List list, long firstUserId, long secondUserId) {
        List result;
        // Only lists of exactly four entries are rearranged; any other size is returned as the
        // same list object.
        if (list.size() != 4) {
            result = list;
        } else {
            // Takes the first entry whose non-null userId equals firstUserId; entries with a null
            // userId never match.
            Object firstTarget = null;
            for (Object item : list) {
                if (((LinkUser) item).userId != null && ((LinkUser) item).userId.longValue() == firstUserId) {
                    firstTarget = item;
                    break;
                }
            }

            Object secondTarget = null;
            for (Object item : list) {
                if (((LinkUser) item).userId != null && ((LinkUser) item).userId.longValue() == secondUserId) {
                    secondTarget = item;
                    break;
                }
            }

            boolean missingTarget = firstTarget == null || secondTarget == null;
            result = list;
            if (!missingTarget) {
                // Removal runs on a copy so the caller's list is not modified; if both ids resolve
                // to the same sole entry, the second remove fails and the input list is returned.
                List tempList = new ArrayList(list);

                if (!tempList.remove(firstTarget)) {
                    result = list;
                } else if (!tempList.remove(secondTarget)) {
                    result = list;
                } else if (tempList.size() != 2) {
                    result = list;
                } else {
                    // Places the two targets at positions 0 and 2, the others in between
                    result = ListFactory.listOf(new LinkUser[]{
                            (LinkUser) firstTarget,
                            (LinkUser) ListProtector.get(tempList, 0),
                            (LinkUser) secondTarget,
                            (LinkUser) ListProtector.get(tempList, 1)
                    });
                }
            }
        }
        return result;
    }
}
