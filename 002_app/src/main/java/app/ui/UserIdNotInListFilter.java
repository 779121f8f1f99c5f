/*
 * The constructor stores the caller's list reference without copying it, so later changes to that
 * list change which shares pass. Lookup cost grows with the list's length.
 */
package app.ui;

import com.bytedance.sdk.account.otl.OneTapLoginShareInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Keeps shares whose uid is not in the given list. */
public final class UserIdNotInListFilter extends LambdaBase implements Function1<Object, Boolean> {
    public final List<String> userIds;

    @Override
    public Boolean invoke(Object shareInfo) {
        OneTapLoginShareInfo info = (OneTapLoginShareInfo) shareInfo;
        return !this.userIds.contains(info.userId);
    }

    public UserIdNotInListFilter(List<String> userIds) {
        super(1);
        this.userIds = userIds;
    }
}
