/*
 * Set-based counterpart of the list filter. invoke casts its argument to OneTapLoginShareInfo and
 * returns true when the set lacks its user id. The caller's set is stored as given, so later
 * changes affect results.
 */
package app.ui;

import com.bytedance.sdk.account.otl.OneTapLoginShareInfo;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Keeps shares whose uid is not in the given set. */
public final class UserIdNotInSetFilter extends LambdaBase implements Function1<Object, Boolean> {
    public final Set<String> userIds;

    @Override
    public Boolean invoke(Object shareInfo) {
        OneTapLoginShareInfo info = (OneTapLoginShareInfo) shareInfo;
        return !this.userIds.contains(info.userId);
    }

    public UserIdNotInSetFilter(Set<String> userIds) {
        super(1);
        this.userIds = userIds;
    }
}
