/*
 * Receives a user from a query by id. It emits the user on the center's subject and then updates
 * the current user, bracketed by begin and end trace calls.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class UserCenterUserHandler implements ValueConsumer {
    public final UserCenter userCenter;

    public UserCenterUserHandler(UserCenter userCenter) {
        this.userCenter = userCenter;
    }

    @Override
    public final void accept(Object value) {
        UserCenter center = this.userCenter;
        User user = (User) value;
        SectionTracer.begin("UserCenter@ffac.queryUserWithId$2L");
        center.userSubject.onNext(user);
        center.updateCurrentUser(user);
        SectionTracer.end("UserCenter@ffac.queryUserWithId$2L");
    }
}
