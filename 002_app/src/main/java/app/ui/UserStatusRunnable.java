/*
 * Within a trace section, requests the member's user status for the model's room through
 * PublicScreenApi. The resulting subscription is stored on the model. Results go to
 * ActionConsumer3 and errors to ErrorReportConsumer.
 */
package app.ui;

import Y.ActionConsumer3;
import Y.ErrorReportConsumer;

import com.bytedance.android.live.publicscreen.impl.api.PublicScreenApi;

// 定义UserStatusRunnable类，实现Runnable接口
public final class UserStatusRunnable implements Runnable {

    public final MemberMessageModel model;

    public UserStatusRunnable(MemberMessageModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        MemberMessageModel model = this.model;
        // This throws early on a null model, before the trace section opens.
        model.getClass();

        TraceLogger.begin("MemberMessageModel@4074.onConsume$1L");
        // This throws NullPointerException if getInstance() returns null, before any request is
        // made.
        ServiceLocator9.getInstance().getClass();
        // The subscription is kept in userStatusDisposable, where other code holding the model can
        // reach it.
        model.userStatusDisposable = (Disposable) ((PublicScreenApi)
                ServiceLocator9.getService(
                        PublicScreenApi.class))
                .getUserStatus(model.roomInfo.
                        roomId, model.getUserId())
                .compose(new EmptyObserver<>())
                .subscribe(
                        new ActionConsumer3(
                                model, 214),
                        new ErrorReportConsumer(2));
        TraceLogger.end("MemberMessageModel@4074.onConsume$1L");
    }
}
