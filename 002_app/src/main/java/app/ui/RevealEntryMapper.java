/*
 * Picks the reveal entry style for an eligible User from how many reveal display users it carries.
 * Zero or one user gives the basic entry, two give a dual avatar, and three or more give a triple
 * avatar. Non-User input and ineligible users give null.
 */
package app.ui;

import X._02td;
import X._038C;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class RevealEntryMapper implements EntryStateMapper {
    @Override
    public final EntryState map(Object data) {
        if (data instanceof User) {
            User user = (User) data;
            if (user != null && AuthorList.isEligible(user)) {
                List followedList = user.getRevealDisplayUsers();
                // A missing list is replaced by _02td.INSTANCE before it is counted.
                if (followedList == null) {
                    followedList = _02td.INSTANCE;
                }
                int count = followedList.size();
                if (count == 0) {
                    return new BasicEntryState();
                }
                // A single user still gets the basic entry, the same as an empty list.
                if (count == 1) {
                    return new BasicEntryState();
                }
                if (count == 2) {
                    return new DualAvatar(followedList);
                }
                // Any count of three or more lands here, for example five users. The list passes
                // through _038C.LL with 3 before it reaches TripleAvatar.
                return new TripleAvatar(_038C.LL(followedList, 3));
            }
        }
        return null;
    }
}
