/*
 * Runnable that, if the presenter still has a view, publishes BottomMessageUiSpec with the session
 * id on the data channel and then calls onFinish on that view.
 */
package app.ui;

// 处理底部消息的任务
public final class BottomMessageTask implements Runnable {
    
    public final PublicScreenPresenter presenter;
    
    public BottomMessageTask(PublicScreenPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        TraceLogger.begin("PublicScreenPresenter@c5a7.handleBottomMessage$1L");
        if (presenter.mView != null) {
            GuideDataChannelHelper.INSTANCE.publish(
                    presenter.dataChannel,
                    BottomMessageUiSpec.INSTANCE,
                    presenter.sessionId,
                    null
            );
            // The cast happens after the publish, so a view that is not a LikeWidgetView throws
            // ClassCastException once the publish has already been done.
            var mView = (LikeWidgetView) presenter.mView;
            mView.onFinish();
        }
        TraceLogger.end("PublicScreenPresenter@c5a7.handleBottomMessage$1L");
    }
}
