/*
 * Debounced click that hands the stored User to the callback and ignores the clicked view. It
 * passes 2000L to the base constructor, and the callback must be non-null because it is invoked
 * without a check.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.jvm.functions.Function1;

public final class DebouncedUserClick extends DebouncedClickListener {
    public final Function1 callback;
    public final User user;

    public DebouncedUserClick(Function1 callback, User user) {
        super(2000L);
        this.callback = callback;
        this.user = user;
    }

    @Override
    public void onDebouncedClick(View view) {
        callback.invoke(user);
    }
}
