/*
 * Receives the user from a query by params map. It publishes the user on the center's subject,
 * then records it as the current user, with both steps traced under one section name.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class UserCenterParamsUserHandler implements ValueConsumer {
    public final UserCenter userCenter;

    public UserCenterParamsUserHandler(UserCenter userCenter) {
        this.userCenter = userCenter;
    }

    @Override
    public final void accept(Object it) {
        UserCenter center = this.userCenter;
        User user = (User) it;
        SectionTracer.begin("UserCenter@ffac.queryUserWithParamsMap$2L");
        center.userSubject.onNext(user);
        center.updateCurrentUser(user);
        SectionTracer.end("UserCenter@ffac.queryUserWithParamsMap$2L");
    }
}
