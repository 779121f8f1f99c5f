/*
 * Receives a single user lookup result and pushes its follow push status into the end fragment's
 * follow animation.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class FollowStatusObserver implements ResultObserver {
    public final EndPageCallback callback;

    public FollowStatusObserver(FragmentEndPageCallback endPageCallback) {
        this.callback = endPageCallback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to User. A null callback, user or follow info skips the update, and
        // the long push status is narrowed to int.
        User user = (User) result;
        EndPageCallback endPageCallback = this.callback;
        if (endPageCallback != null) {
            FragmentEndPageCallback fragmentCallback = (FragmentEndPageCallback) endPageCallback;
            if (user != null && user.getFollowInfo() != null) {
                fragmentCallback.fragment.updateFollowTranslationAnimation((int) user.getFollowInfo().getPushStatus());
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        // A failed refresh leaves the follow state unchanged.
    }
}
