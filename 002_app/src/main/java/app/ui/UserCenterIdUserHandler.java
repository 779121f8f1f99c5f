/*
 * Receives the user returned by a query by id. It pushes the user to the user center's subject and
 * then stores it as the current user, inside a named trace section.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class UserCenterIdUserHandler implements ValueConsumer {
    public final UserCenter userCenter;

    public UserCenterIdUserHandler(UserCenter userCenter) {
        this.userCenter = userCenter;
    }

    @Override
    public final void accept(Object it) {
        UserCenter center = this.userCenter;
        User user = (User) it;
        SectionTracer.begin("UserCenter@ffac.queryUserWithId$1L");
        center.userSubject.onNext(user);
        center.updateCurrentUser(user);
        SectionTracer.end("UserCenter@ffac.queryUserWithId$1L");
    }
}
