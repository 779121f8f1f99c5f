/*
 * Predicate over a StoryUserWrapper: true when the user's uid is in the captured set, with a null
 * uid tested as the empty string.
 */
package app.ui;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class UidSetFilter extends LambdaBase implements Function1 {
    public final Set<String> uids;
    public UidSetFilter(Set<String> s) { super(1); uids = s; }

    @Override
    public Object invoke(Object o) {
        StoryUserWrapper wrapper = (StoryUserWrapper) o;
        Set<String> set = uids; String uid = wrapper.user.getUid();
        if (uid == null) uid = "";
        return set.contains(uid);
    }
}
